/*
 * Stands in for the headlines server that the app's http.RetrofitService calls (it can't be had):
 * news and video channels, a channel's news and videos paged by page and size, search in titles,
 * comments newest first (posting needs a logged-in user's token), phone login with a code made by
 * sendSms, and the app's information. Its data is headlines.json beside this file; comments,
 * users and codes live in memory. JDK HttpServer on 127.0.0.1 only, on the port given (0: one the
 * system picks). There is no SMS gateway: the code is written to the server's log (smsCode()).
 */
package com.wy.headlines.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HeadlinesServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    private HeadlinesServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text;
        try (InputStream in = HeadlinesServer.class.getResourceAsStream("headlines.json")) {
            text = new String(read(in), StandardCharsets.UTF_8);
        }
        data = new JsonParser().parse(text.replace("{server}", url())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public static HeadlinesServer start(int port) throws IOException {
        return new HeadlinesServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The code the SMS to this phone would carry (null if none is pending). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        HeadlinesServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("headlines server at " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (this) {
                answer = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), q, body, ex.getRequestHeaders().getFirst("token"));
            }
        } catch (RuntimeException e) {
            answer = fail(400, "请求有误: " + e.getMessage());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String method, String path, Map<String, String> q, String body, String token) {
        String[] p = path.split("/");
        boolean get = method.equals("GET");
        if (get && path.equals("/newsChannel")) return ok(data.get("newsChannels"));
        if (get && path.equals("/videoChannel")) return ok(data.get("videoChannels"));
        if (get && path.equals("/appInfo")) return ok(data.get("appInfo"));
        if (get && p.length == 4 && p[2].equals("channelName") && (p[1].equals("news") || p[1].equals("video"))) {
            return channel(p[1], p[3], num(q, "page"), num(q, "size"));
        }
        if (get && p.length == 3 && p[2].equals("search") && (p[1].equals("news") || p[1].equals("video"))) {
            return search(p[1], q.get("keyword"), num(q, "page"), num(q, "size"));
        }
        if (p.length == 3 && p[1].equals("comment") && (p[2].equals("news") || p[2].equals("video"))) {
            int id = num(q, p[2] + "Id");
            if (item(p[2], id) == null) return fail(404, "内容不存在");
            if (get) return comments(p[2], id, num(q, "page"), num(q, "size"));
            if (method.equals("POST")) return postComment(p[2], id, body, token);
        }
        if (get && p.length == 3 && p[1].equals("sendSms")) return sendSms(p[2]);
        if (get && path.equals("/login/phone")) return login(q.get("phone"), q.get("code"));
        return fail(404, "没有这个接口");
    }

    private JsonObject channel(String kind, String name, int page, int size) {
        boolean known = false;
        for (JsonElement c : data.getAsJsonArray(kind + "Channels")) {
            known |= c.getAsJsonObject().get("name").getAsString().equals(name);
        }
        if (!known) return fail(404, "频道不存在");
        JsonArray found = new JsonArray();
        for (JsonElement e : items(kind)) {
            if (e.getAsJsonObject().get("channel").getAsString().equals(name)) found.add(e);
        }
        return ok(page(found, page, size));
    }

    private JsonObject search(String kind, String keyword, int page, int size) {
        if (keyword == null || keyword.trim().isEmpty()) return fail(400, "请输入关键词");
        JsonArray found = new JsonArray();
        for (JsonElement e : items(kind)) {
            String title = e.getAsJsonObject().getAsJsonObject(kind).get("title").getAsString();
            if (title.toLowerCase().contains(keyword.trim().toLowerCase())) found.add(e);
        }
        return ok(page(found, page, size));
    }

    private JsonObject comments(String kind, int id, int page, int size) {
        JsonArray found = new JsonArray();
        JsonArray all = data.getAsJsonArray("comments");
        // Stored oldest first, answered newest first.
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (c.get("type").getAsString().equals(kind) && c.get("targetId").getAsInt() == id) found.add(c);
        }
        return ok(page(found, page, size));
    }

    private JsonObject postComment(String kind, int id, String body, String token) {
        JsonObject user = null;
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonElement t = u.getAsJsonObject().get("token");
            if (token != null && t != null && t.getAsString().equals(token)) user = u.getAsJsonObject();
        }
        if (user == null) return fail(401, "请先登录");
        JsonElement content = new JsonParser().parse(body.isEmpty() ? "{}" : body).getAsJsonObject().get("content");
        if (content == null || content.getAsString().trim().isEmpty()) return fail(400, "评论内容不能为空");
        JsonArray all = data.getAsJsonArray("comments");
        JsonObject c = new JsonObject();
        c.addProperty("id", all.size() + 1);
        c.addProperty("type", kind);
        c.addProperty("targetId", id);
        c.addProperty("content", content.getAsString());
        c.addProperty("createdAt", System.currentTimeMillis());
        c.add("userName", user.has("nickName") ? user.get("nickName") : user.get("phone"));
        if (user.has("avatar")) c.add("avatar", user.get("avatar"));
        all.add(c);
        JsonObject item = item(kind, id);
        item.addProperty("commentCount", item.get("commentCount").getAsInt() + 1);
        return ok(c);
    }

    private JsonObject sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) return fail(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok(gson.toJsonTree("验证码已发送"));
    }

    private JsonObject login(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return fail(400, "验证码错误");
        smsCodes.remove(phone);
        long now = System.currentTimeMillis();
        JsonObject user = null;
        JsonArray users = data.getAsJsonArray("users");
        for (JsonElement u : users) {
            if (u.getAsJsonObject().get("phone").getAsString().equals(phone)) user = u.getAsJsonObject();
        }
        if (user == null) {
            // A phone seen for the first time registers a new user.
            user = new JsonObject();
            user.addProperty("id", users.size() + 1);
            user.addProperty("username", phone);
            user.addProperty("phone", phone);
            user.addProperty("createdAt", now);
            user.addProperty("lastPasswordResetDate", now);
            user.addProperty("enabled", true);
            users.add(user);
        }
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("updatedAt", now);
        return ok(user);
    }

    private JsonArray items(String kind) {
        return data.getAsJsonArray(kind.equals("news") ? "news" : "videos");
    }

    private JsonObject item(String kind, int id) {
        for (JsonElement e : items(kind)) {
            if (e.getAsJsonObject().getAsJsonObject(kind).get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page, 0) * size; size > 0 && i < all.size() && i < (page + 1) * size; i++) out.add(all.get(i));
        return out;
    }

    private static int num(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) throw new IllegalArgumentException("缺少参数 " + name);
        return Integer.parseInt(v);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
