// A plain stand-in for the sign-in server, not the real service: it keeps accounts, tickets and
// real-name records in memory and answers the library's form POSTs with one JSON object each.
// Run alone: java stubs/signin/SignInServer.java PORT name:password:userid ...
package signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SignInServer {
	private final Map<String, String[]> accounts = new HashMap<>(); // name -> password, userid
	private final Map<String, String> tgts = new HashMap<>(); // tgt -> userid
	private final Map<String, String[]> sts = new HashMap<>(); // st -> userid, realm
	private final Map<String, String> records = new HashMap<>(); // userid -> name and ID number
	private final HttpServer server;

	/** Serves on the loopback port (0 for a free one); each account is name:password:userid. */
	public SignInServer(int port, String... accountSpecs) throws IOException {
		for (String spec : accountSpecs) {
			String[] parts = spec.split(":", 3);
			accounts.put(parts[0], new String[] {parts[1], parts[2]});
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				fields.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		byte[] answer = answer(exchange.getRequestURI().getPath(), fields).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private synchronized String answer(String path, Map<String, String> f) {
		String[] ticket = sts.get(f.getOrDefault("st", ""));
		boolean realmOk = ticket != null && ticket[1].equals(f.get("realm"));
		switch (path) {
		case "/login":
			String[] account = accounts.get(f.getOrDefault("name", ""));
			if (account == null) {
				return error("unknown_name", "No such account");
			}
			if (!account[0].equals(f.get("password"))) {
				return error("wrong_password", "Wrong password");
			}
			String tgt = "TGT-" + UUID.randomUUID();
			tgts.put(tgt, account[1]);
			return "{\"tgt\":" + quote(tgt) + ",\"userid\":" + quote(account[1]) + ",\"name\":" + quote(f.get("name")) + "}";
		case "/st":
			String userId = tgts.get(f.getOrDefault("tgt", ""));
			if (userId == null) {
				return error("unknown_tgt", "Unknown ticket-granting ticket");
			}
			String st = "ST-" + UUID.randomUUID();
			sts.put(st, new String[] {userId, f.get("realm")});
			return "{\"st\":" + quote(st) + "}";
		case "/userid":
			return realmOk ? "{\"userid\":" + quote(ticket[0]) + "}" : error("unknown_st", "Unknown service ticket");
		case "/realauth/info":
			return verified(f.get("userid"));
		case "/realauth/check":
			if (ticket == null || !ticket[0].equals(f.get("userid"))) {
				return error("wrong_user", "The ticket is not this user's");
			}
			return verified(f.get("userid"));
		case "/realauth/regist":
			if (f.getOrDefault("name", "").isEmpty() || f.getOrDefault("idno", "").isEmpty()) {
				return error("empty_field", "Name and ID number are needed");
			}
			if (!realmOk) {
				return error("unknown_st", "Unknown service ticket");
			}
			records.put(ticket[0], f.get("name") + " " + f.get("idno"));
			return verified(ticket[0]);
		default:
			return error("unknown_path", "No such path: " + path);
		}
	}

	private String verified(String userId) {
		return "{\"verified\":" + records.containsKey(userId) + "}";
	}

	private static String error(String code, String message) {
		return "{\"error\":" + quote(code) + ",\"message\":" + quote(message) + "}";
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws IOException {
		String[] specs = java.util.Arrays.copyOfRange(args, 1, args.length);
		System.out.println("sign-in stand-in at " + new SignInServer(Integer.parseInt(args[0]), specs).getUrl());
	}
}
