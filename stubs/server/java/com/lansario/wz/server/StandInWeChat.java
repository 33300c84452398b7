/*
 * Stand-in for WeChat's two OAuth calls that LoginActivity makes (sns/oauth2/access_token and
 * sns/userinfo), written for this project: WeChat's servers are a sign-in service and are not
 * rebuilt. Tests and the start command run it on 127.0.0.1 and point the "wxApi" setting at it.
 */
package com.lansario.wz.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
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
            weChat.http = StandInServer.listen(0, weChat::handle);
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
        String query = ex.getRequestURI().getRawQuery();
        JsonObject q = StandInServer.params(query == null ? "" : query);
        Map<String, Object> reply = new LinkedHashMap<>();
        switch (ex.getRequestURI().getPath()) {
            case "/sns/oauth2/access_token": {
                Account a = codes.remove(StandInServer.str(q, "code"));
                if (a == null) {
                    reply.put("errcode", 40029);
                    reply.put("errmsg", "invalid code");
                    break;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, a);
                reply.put("access_token", token);
                reply.put("openid", a.openid);
                break;
            }
            case "/sns/userinfo": {
                Account a = tokens.get(StandInServer.str(q, "access_token"));
                if (a == null || !a.openid.equals(StandInServer.str(q, "openid"))) {
                    reply.put("errcode", 40001);
                    reply.put("errmsg", "invalid credential");
                    break;
                }
                reply.put("openid", a.openid);
                reply.put("nickname", a.nickname);
                reply.put("headimgurl", a.headimgurl);
                reply.put("unionid", a.unionid);
            }
        }
        StandInServer.send(ex, reply);
    }
}
