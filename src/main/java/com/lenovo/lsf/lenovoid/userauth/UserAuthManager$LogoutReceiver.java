package com.lenovo.lsf.lenovoid.userauth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lenovo.lsf.lenovoid.data.DataCache;
import com.lenovo.lsf.lenovoid.utility.LogUtil;

public class UserAuthManager$LogoutReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if ("android.intent.action.LENOVOUSER_STATUS".equals(intent.getAction()))
    {
      // A missing or non-numeric status becomes -1, which matches no case.
      int status = parseStatus(intent.getStringExtra("status"));
      LogUtil.i("UserAuthManager", status + "--state");
      if (status == 1)
      {
        // 由ISDK登录的用户注销后清除缓存的用户名
        String fromApkLogIn = DataCache.getInstance().getString(context, "login_in_username_from");
        // Only a login recorded as coming from the apk clears the cached name, and the match
        // ignores case.
        if (fromApkLogIn != null && "login_in_username_from_apk".equalsIgnoreCase(fromApkLogIn))
        {
          DataCache.getInstance().putString(context, "login_in_new_username", "");
        }
      }
    }
  }

  private static int parseStatus(String value)
  {
    if (value == null)
    {
      return -1;
    }
    try
    {
      return Integer.parseInt(value.trim());
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }
}
