package com.fentenix.ui;

public final class R {

    public static final class style {
        public static final int MaxTextDeepStyle = 0x7f040001;

        public static final int com_lenovo_lsf_Translucent_NoTitle_Dialog = 0x7f040000;
    }

    public static final class string {
        public static final int app_name = 0x7f05000e;

        public static final int com_lenovo_lsf_activity_title_name = 0x7f050005;

        public static final int com_lenovo_lsf_close_text = 0x7f050004;

        public static final int com_lenovo_lsf_enter_forum_text = 0x7f050002;

        public static final int com_lenovo_lsf_pay_network_unconnent = 0x7f050000;

        public static final int com_lenovo_lsf_quit_text = 0x7f050001;

        public static final int com_lenovo_lsf_quit_title_name = 0x7f050006;

        public static final int com_lenovo_lsf_watch_text = 0x7f050003;

        public static final int com_lenovo_pop_active_get_faile = 0x7f050008;

        public static final int com_lenovo_pop_active_get_success = 0x7f050007;

        public static final int com_lenovo_pop_vb_get_active = 0x7f05000d;

        public static final int com_lenovo_pop_vb_get_faile = 0x7f050009;

        public static final int com_lenovo_pop_vb_get_repeat = 0x7f05000b;

        public static final int com_lenovo_pop_vb_get_success = 0x7f05000a;

        public static final int com_lenovo_pop_vb_get_vb = 0x7f05000c;
    }

    public static final class layout {
        public static final int com_lenovo_lsf_activity_flexible = 0x7f030000;
        public static final int fentenix_weixin_web = 0x7f030001;
        public static final int introduce_one_key_download_grid_item = 0x7f030002;
    }

    public static final class id {
        public static final int applist = 0x7f070007;
        public static final int btn_close = 0x7f070006;
        public static final int btn_close_quit = 0x7f07000a;
        public static final int category_icon = 0x7f07000d;
        public static final int category_label = 0x7f07000e;
        public static final int common_list_item_real_dash_other0 = 0x7f070009;
        public static final int common_title_layout = 0x7f070001;
        public static final int commont_login_layout = 0x7f070000;
        public static final int content = 0x7f070003;
        public static final int item = 0x7f07000c;
        public static final int iv_advertise = 0x7f070005;
        public static final int iv_cha = 0x7f070002;
        public static final int layout_btn_watch = 0x7f070008;
        public static final int select_icon = 0x7f07000f;
        public static final int tuwen = 0x7f070004;
        public static final int webView = 0x7f07000b;
    }

    public static final class drawable {
        public static final int com_lenovo_ad_bg = 0x7f020000;
        public static final int com_lenovo_lsf_activity_bg = 0x7f020001;
        public static final int com_lenovo_lsf_activity_login = 0x7f020002;
        public static final int com_lenovo_lsf_ad_button_bg = 0x7f020003;
        public static final int com_lenovo_lsf_ad_cha = 0x7f020004;
        public static final int com_lenovo_lsf_btn_register_selector = 0x7f020005;
        public static final int com_lenovo_lsf_btn_startgame_selector = 0x7f020006;
        public static final int com_lenovo_lsf_loginacitity_title = 0x7f020007;
        public static final int com_lenovo_lsf_quit_default = 0x7f020008;
        public static final int com_lenovo_lsf_register_btn_focus = 0x7f020009;
        public static final int com_lenovo_lsf_register_btn_normal = 0x7f02000a;
        public static final int com_lenovo_lsf_register_btn_press = 0x7f02000b;
        public static final int com_lenovo_lsf_startgame_btn_disable = 0x7f02000c;
        public static final int com_lenovo_lsf_startgame_btn_focus = 0x7f02000d;
        public static final int com_lenovo_lsf_startgame_btn_normal = 0x7f02000e;
        public static final int com_lenovo_lsf_startgame_btn_press = 0x7f02000f;
        public static final int com_lenovo_pop_icon_close = 0x7f020010;
        public static final int com_lenovo_pop_icon_close_normal = 0x7f020011;
        public static final int com_lenovo_pop_icon_close_pressed = 0x7f020012;
        public static final int com_lenovo_toolbar_icon_close_normal = 0x7f020013;
        public static final int common_list_item_download_bg = 0x7f020014;
        public static final int common_white_bg_gray_edge_style = 0x7f020015;
        public static final int ic_launcher = 0x7f020016;
        public static final int icon_default = 0x7f020018;
        public static final int item_focused = 0x7f020019;
        public static final int item_pressed = 0x7f02001a;
        public static final int item_selector = 0x7f02001b;
    }

    public static final class dimen {
        public static final int com_lenovo_lsf_ad_btn_text_size = 0x7f060001;
        public static final int common_dash_height = 0x7f060000;
        public static final int common_list_dash_height = 0x7f060002;
    }
}
