/*
 * Stand-in for WeChat's two OAuth calls that LoginActivity makes (sns/oauth2/access_token and
 * sns/userinfo), written for this project: WeChat's servers are a sign-in service and are not
 * rebuilt. Tests and the start command run it on 127.0.0.1 and point the "wxApi" setting at it.
 */
package com.lansario.wz.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers a code that the WeChat app issued with an access_token and openid, and that token with
 * the account's profile. Tests put each code and the account it stands for into {@link #codes}.
 * Errors are {"errcode":...,"errmsg":...}, as WeChat replies them.
 */
public class StandInWeChat {

    /** 微信账号 */
    public static class Account {
        public String openid, unionid, nickname, headimgurl;
    }

    /** 微信 app 发出的 code -> 它代表的账号；每个 code 只能换一次 token */
    public Map<String, Account> codes = new HashMap<>();
    /** access_token -> 账号 */
    private final Map<String, Account> tokens = new HashMap<>();
    private HttpServer http;

    public static StandInWeChat start() {
        try {
            StandInWeChat weChat = new StandInWeChat();
            weChat.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            weChat.http.createContext("/", weChat::handle);
            weChat.http.start();
            return weChat;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        switch (ex.getRequestURI().getPath()) {
            case "/sns/oauth2/access_token": {
                Account a = codes.remove(String.valueOf(q.get("code")));
                if (a == null) {
                    reply.put("errcode", 40029);
                    reply.put("errmsg", "invalid code");
                    break;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, a);
                reply.put("access_token", token);
                reply.put("expires_in", 7200);
                reply.put("openid", a.openid);
                reply.put("scope", "snsapi_userinfo");
                break;
            }
            case "/sns/userinfo": {
                Account a = tokens.get(String.valueOf(q.get("access_token")));
                if (a == null || !a.openid.equals(q.get("openid"))) {
                    reply.put("errcode", 40001);
                    reply.put("errmsg", "invalid credential");
                    break;
                }
                reply.put("openid", a.openid);
                reply.put("nickname", a.nickname);
                reply.put("headimgurl", a.headimgurl);
                reply.put("unionid", a.unionid);
                break;
            }
            default:
                reply.put("errcode", 404);
                reply.put("errmsg", "not found");
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
