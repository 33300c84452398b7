/*
 * Stand-in for the app's backend server (bases/BaseManage), written for this project: tests and
 * the start command run it on 127.0.0.1.
 */
package com.lansario.wz.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansario.wz.bases.AesTool;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend server, written for this project (test use only). It serves the
 * BaseManage endpoints the app calls, on 127.0.0.1, with its state in memory, seeded from
 * /standin-seed.json. Tests may change the public state directly between requests.
 * Every reply is {"code":0,"message":...,"data":...}, or another code with a message on error.
 */
public class StandInServer {

    /** 每页视频条数 */
    public static final int PAGE_SIZE = 5;

    /** 用户 */
    public static class User {
        public int id;
        public String phone, token, name, sex;
        public Integer age;
        /** 秘币（健康币） */
        public int coins;
        /** 可提现余额、已提现金额（元） */
        public double balance, withdrawn;
        /** 用户自己的邀请码 */
        public String invite_code;
        /** 所属门店或部门的 ruishopId，0 为无 */
        public int store_id;
        public String unionid, openid, nick_name, avatar;
        /** 点赞过的视频 id */
        public Set<Integer> likes = new HashSet<>();
        /** 已领过秘币的视频 id */
        public Set<Integer> paid = new HashSet<>();
        /** 开机上报的设备信息 */
        public Map<String, String> device = new HashMap<>();
        /** 提现记录，按时间先后 */
        public List<LogEntry> logs = new ArrayList<>();
    }

    /** 门店（5 位邀请码）或部门（8 位部门码） */
    public static class Store {
        public String code, name, province_name, city_name, county_name, user_shopowner_userid, user_shopowner_name;
        public int ruishopId;
    }

    public static class Video {
        public int id, coin, zan_num, share_num;
        public String title, nick_name, video_url, video_other_url;
    }

    /** 提现记录，billType 0 为支出 */
    public static class LogEntry {
        public String title, createTime;
        public int billType;
        /** 金额（元） */
        public String number;
    }

    public static class Agreement {
        public String title, content, userContent;
    }

    public static class Version {
        public String versionNum, description, appUrl;
    }

    public List<User> users = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public Agreement agreement;
    public Version version;
    /** 手机号 -> 已发送的验证码 */
    public Map<String, String> smsCodes = new HashMap<>();

    private transient HttpServer http;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();

    /** 业务错误，作为 code/message 回给 app */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static StandInServer start() {
        return start(0);
    }

    /** Binds 127.0.0.1 on the given port (0 = any free port) and seeds the state. */
    public static StandInServer start(int port) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin-seed.json")) {
            StandInServer server = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), StandInServer.class);
            server.http = listen(port, server::handle);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Serves every path with the handler on 127.0.0.1 and the given port (0 = any free port). */
    static HttpServer listen(int port, HttpHandler handler) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", handler);
        http.start();
        return http;
    }

    /** Replies 200 with the reply as JSON. */
    static void send(HttpExchange ex, Object reply) throws IOException {
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) buf.write(chunk, 0, n);
            String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            // 声明为JSON的请求体必须是JSON，像真实服务器一样不按表单去读
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/json") && !body.trim().startsWith("{")) throw new Fail(400, "请求体不是JSON");
            JsonObject p = params(body);
            String token = ex.getRequestHeaders().getFirst("token");
            Object[] result = route(ex.getRequestURI().getPath().substring(1), token, p);
            reply.put("code", 0);
            reply.put("message", result[0]);
            reply.put("data", result[1]);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("message", f.getMessage());
        }
        send(ex, reply);
    }

    /** 按请求体本身的格式读参数：JSON、multipart（边界取自第一行）或表单 */
    static JsonObject params(String body) throws IOException {
        String b = body.trim();
        if (b.startsWith("{")) return JsonParser.parseString(b).getAsJsonObject();
        JsonObject p = new JsonObject();
        if (b.startsWith("--")) {
            String boundary = b.substring(0, b.indexOf('\n')).trim();
            Pattern name = Pattern.compile("name=\"([^\"]*)\"");
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = name.matcher(part);
                if (split < 0 || !m.find() || m.start() > split) continue;
                String value = part.substring(split + 4);
                p.addProperty(m.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        } else if (!b.isEmpty()) {
            for (String pair : b.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject p, String key, int def) {
        String s = str(p, key);
        if (s == null || s.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数错误: " + key);
        }
    }

    /** The app sends the text "null" for a missing unionid. */
    private static String present(String s) {
        return s == null || s.isEmpty() || s.equals("null") ? null : s;
    }

    /** @return {message, data} */
    private Object[] route(String path, String token, JsonObject p) {
        switch (path) {
            case "login/sendSms": {
                String phone = str(p, "phone");
                if (phone == null || phone.isEmpty()) throw new Fail(1, "手机号不能为空");
                String code = String.format("%04d", RANDOM.nextInt(10000));
                smsCodes.put(phone, code);
                return ok("发送成功", code);
            }
            case "login/login": {
                String phone = str(p, "phone");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(str(p, "verifyCode"))) throw new Fail(10001, "验证码错误");
                smsCodes.remove(phone);
                User u = userBy(x -> phone.equals(x.phone));
                if (u != null) return ok("登录成功", loginBean(u));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("isRegist", 0);
                m.put("bindWx", 0);
                m.put("phone", phone);
                return ok("未注册", m);
            }
            case "login/findDeptByCode": {
                String code = str(p, "inviteCode");
                Store s = storeBy(x -> x.code.equals(code));
                if (s == null) throw new Fail(1, "邀请码不存在");
                return ok("查询成功", s);
            }
            case "login/register":
                return ok("注册成功", loginBean(register(p)));
            case "login/wxLogin":
                return ok("登录成功", loginBean(wxLogin(p)));
            case "login/agreement":
                return ok("查询成功", agreement);
            case "appversion/getAppVersion":
                return ok("查询成功", version);
            default:
                return routeUser(path, auth(token), p);
        }
    }

    /** 需要登录的接口 */
    private Object[] routeUser(String path, User u, JsonObject p) {
        switch (path) {
            case "appversion/updateAppEquipment":
                for (String key : new String[]{"systemModel", "deviceBrand", "systemVersion"}) {
                    if (str(p, key) != null) u.device.put(key, str(p, key));
                }
                return ok("上报成功", null);
            case "video/getVideo": {
                int current = num(p, "current_id", 0);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Video v : videos.stream().sorted(Comparator.comparingInt(v -> v.id)).collect(Collectors.toList())) {
                    if (v.id <= current || list.size() == PAGE_SIZE) continue;
                    list.add(videoItem(v, u));
                    current = v.id;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("current_id", current);
                m.put("list", list);
                return ok("查询成功", m);
            }
            case "video/likeArticle": {
                Video v = video(num(p, "id", 0));
                if (u.likes.add(v.id)) v.zan_num++;
                return ok("点赞成功", v.zan_num);
            }
            case "video/cancelLikeArticle": {
                Video v = video(num(p, "id", 0));
                if (u.likes.remove(v.id)) v.zan_num--;
                return ok("取消成功", v.zan_num);
            }
            case "video/insertArticleView": {
                Video v = video(num(p, "videoId", 0));
                int sendCoin = 0;
                if (num(p, "isScanOver", 0) == 1 && u.paid.add(v.id)) {
                    sendCoin = v.coin;
                    u.coins += sendCoin;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sendCoin", sendCoin);
                return ok("成功", m);
            }
            case "video/appShareArticle": {
                String id = str(p, "id") == null ? null : AesTool.decrypt(str(p, "id"));
                if (id == null || !id.trim().matches("\\d+")) throw new Fail(1, "参数错误: id");
                Video v = video(Integer.parseInt(id.trim()));
                return ok("成功", url() + "share/" + v.id);
            }
            case "video/shareArticle": {
                Video v = video(num(p, "id", 0));
                v.share_num++;
                return ok("分享成功", v.share_num);
            }
            case "me/getUserInfo":
                return ok("查询成功", userInfo(u));
            case "me/updateUser":
                if (str(p, "name") != null) u.name = str(p, "name");
                if (str(p, "sex") != null) u.sex = str(p, "sex");
                if (str(p, "age") != null) u.age = num(p, "age", 0);
                return ok("修改成功", "修改成功");
            case "me/getRankingByShop":
                return ok("查询成功", ranking(u, x -> u.store_id != 0 && x.store_id == u.store_id, p));
            case "me/getRankingByCity": {
                Store own = storeBy(s -> s.ruishopId == u.store_id);
                return ok("查询成功", ranking(u, x -> {
                    Store s = storeBy(t -> t.ruishopId == x.store_id);
                    return own != null && s != null && own.city_name.equals(s.city_name);
                }, p));
            }
            case "me/withdrawal": {
                int money = num(p, "money", 0);
                if (u.balance < money) throw new Fail(1, "余额不足");
                u.balance -= money;
                u.withdrawn += money;
                LogEntry log = new LogEntry();
                log.title = "提现到微信";
                log.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                log.billType = 0;
                log.number = String.valueOf(money);
                u.logs.add(log);
                return ok("提现成功", "提现成功，" + money + "元将到账微信零钱");
            }
            case "me/getWithdrawlog": {
                int page = Math.max(1, num(p, "page", 1)), size = num(p, "pagesize", 10);
                List<LogEntry> list = new ArrayList<>();
                for (int i = u.logs.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) list.add(u.logs.get(i));
                return ok("查询成功", list);
            }
            default:
                throw new Fail(404, "接口不存在: " + path);
        }
    }

    private static Object[] ok(String message, Object data) {
        return new Object[]{message, data};
    }

    private User auth(String token) {
        User u = token == null ? null : userBy(x -> token.equals(x.token));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private User userBy(java.util.function.Predicate<User> test) {
        return users.stream().filter(test).findFirst().orElse(null);
    }

    private Store storeBy(java.util.function.Predicate<Store> test) {
        return stores.stream().filter(test).findFirst().orElse(null);
    }

    private Video video(int id) {
        for (Video v : videos) if (v.id == id) return v;
        throw new Fail(1, "视频不存在");
    }

    private User newUser() {
        User u = new User();
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.invite_code = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
        users.add(u);
        return u;
    }

    /** 注册：补全手机号或 unionid 已有的未注册用户，否则新建 */
    private User register(JsonObject p) {
        String phone = str(p, "phone"), unionid = present(str(p, "unionid"));
        if (phone == null || phone.isEmpty()) throw new Fail(1, "请输入手机号");
        User u = userBy(x -> phone.equals(x.phone));
        if (u != null && u.name != null) throw new Fail(1, "该手机号已注册");
        if (u == null && unionid != null) u = userBy(x -> unionid.equals(x.unionid));
        String code = str(p, "invite_code"), storeId = present(str(p, "store_id"));
        Store s = storeBy(x -> x.code.equals(code));
        if (s == null && storeId != null) s = storeBy(x -> String.valueOf(x.ruishopId).equals(storeId));
        if (s == null) throw new Fail(1, "邀请码不存在");
        if (u == null) u = newUser();
        u.phone = phone;
        u.name = str(p, "name");
        u.sex = str(p, "sex");
        u.age = num(p, "age", 0);
        u.store_id = s.ruishopId;
        if (u.unionid == null) u.unionid = unionid;
        return u;
    }

    /** 微信登录：按 unionid 找用户；带 phone 时把微信绑定到该手机号的用户；都没有则新建 */
    private User wxLogin(JsonObject p) {
        String unionid = present(str(p, "unionid")), phone = present(str(p, "phone"));
        if (unionid == null) throw new Fail(1, "微信授权失败");
        User u = userBy(x -> unionid.equals(x.unionid));
        if (u == null && phone != null) u = userBy(x -> phone.equals(x.phone));
        if (u == null) u = newUser();
        u.unionid = unionid;
        if (u.openid == null) u.openid = str(p, "openid");
        if (u.nick_name == null) u.nick_name = str(p, "nickname");
        if (u.avatar == null) u.avatar = str(p, "headimgurl");
        return u;
    }

    private Map<String, Object> loginBean(User u) {
        Store s = storeBy(x -> x.ruishopId == u.store_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", u.token);
        m.put("isRegist", u.name != null ? 1 : 0);
        m.put("bindWx", u.unionid != null ? 1 : 0);
        m.put("unionid", u.unionid);
        m.put("nick_name", u.nick_name);
        m.put("phone", u.phone);
        m.put("name", u.name);
        m.put("sex", u.sex);
        m.put("age", u.age);
        m.put("store_id", u.store_id);
        m.put("invite_code", s == null ? null : s.code);
        return m;
    }

    private Map<String, Object> userInfo(User u) {
        Store s = storeBy(x -> x.ruishopId == u.store_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", u.avatar);
        m.put("name", u.name);
        m.put("phone", u.phone);
        m.put("sex", u.sex);
        m.put("age", u.age);
        m.put("integral", u.coins);
        m.put("money", u.balance);
        m.put("txMoney", u.withdrawn);
        m.put("appInviteCode", u.invite_code);
        if (s != null) {
            m.put("storeName", s.name);
            m.put("provideName", s.province_name);
            m.put("cityName", s.city_name);
            m.put("countyName", s.county_name);
            m.put("userShopownerName", s.user_shopowner_name);
        }
        return m;
    }

    private Map<String, Object> videoItem(Video v, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("title", v.title);
        m.put("nick_name", v.nick_name);
        m.put("video_url", v.video_url);
        m.put("video_other_url", v.video_other_url);
        m.put("coin", v.coin);
        m.put("zan_num", v.zan_num);
        m.put("share_num", v.share_num);
        m.put("is_zan", u.likes.contains(v.id) ? 1 : 0);
        return m;
    }

    /** 按看完领币的视频量从高到低排名：mynums 为当前用户的名次，list 为所请求的一页 */
    private Map<String, Object> ranking(User u, java.util.function.Predicate<User> scope, JsonObject p) {
        List<User> ranked = users.stream().filter(scope)
                .sorted(Comparator.comparingInt((User x) -> -x.paid.size()).thenComparingInt(x -> x.id))
                .collect(Collectors.toList());
        int page = Math.max(1, num(p, "page", 1)), size = num(p, "pagesize", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mynums = null;
        for (int i = 0; i < ranked.size(); i++) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("ranking", i + 1);
            entry.put("name", ranked.get(i).name != null ? ranked.get(i).name : ranked.get(i).nick_name);
            entry.put("nums", ranked.get(i).paid.size());
            if (ranked.get(i) == u) mynums = entry;
            if (i >= (page - 1) * size && list.size() < size) list.add(entry);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mynums", mynums);
        m.put("list", list);
        return m;
    }
}
