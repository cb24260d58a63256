// Stand-in backend of the app (tests and local runs), not the real server: core, routing, SMS, uploads, web pages.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public final class Backend {
    interface Handler {
        Object run(Req r);
    }

    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random rnd = new Random();
    private int seq = 1000;
    private HttpServer server;

    private Backend() {
        InputStream in = Backend.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IllegalStateException("backend/seed.json not on the class path");
        db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        on("api/Base/send_mobile_message", this::sendSms);
        on("api/Base/upload_file", this::upload);
        Account.register(this);
        Home.register(this);
        Repair.register(this);
        Shop.register(this);
        Coupon.register(this);
        Wallet.register(this);
    }

    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String smsCode(String mobile, String type) {
        return sms.get(mobile + "|" + type);
    }

    public synchronized boolean engineer(String id, String action, String price) {
        if (action.equals("approve")) {
            JsonObject u = userByMobile(id);
            if (u == null || u.get("authentication_status").getAsInt() != 1) return false;
            u.addProperty("authentication_status", 2);
            return true;
        }
        return action.equals("ship") ? Shop.ship(this, id) : Repair.engineer(this, id, action, price);
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + b.url());
    }

    void on(String path, Handler h) {
        routes.put(norm(path), h);
    }

    static String norm(String p) {
        p = p.replaceAll("\\s", "").replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            String raw = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + "/" : "") + uri.getRawPath();
            String path = norm(URLDecoder.decode(raw, "UTF-8"));
            Req r = new Req(ex);
            if (path.startsWith("img/")) {
                InputStream in = Backend.class.getResourceAsStream("/backend/" + path);
                if (in == null) send(ex, 404, "text/plain", "no image".getBytes());
                else send(ex, 200, "image/png", in.readAllBytes());
                return;
            }
            byte[] file;
            synchronized (this) {
                file = path.startsWith("uploads/") ? files.get(path.substring(8).replaceAll("\\..*", "")) : null;
            }
            if (file != null) {
                send(ex, 200, "image/png", file);
                return;
            }
            if (path.startsWith("download/")) {
                send(ex, 200, "application/octet-stream", "stand-in download".getBytes());
                return;
            }
            if (path.startsWith("api/web/")) {
                String html;
                synchronized (this) {
                    html = page(path.substring(8), r);
                }
                if (html == null) send(ex, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            JsonObject res = new JsonObject();
            if (h == null) {
                res.addProperty("code", 0);
                res.addProperty("msg", "接口不存在");
            } else {
                try {
                    Object data;
                    synchronized (this) {
                        data = h.run(r);
                    }
                    res.addProperty("code", 1);
                    res.addProperty("msg", r.msg);
                    res.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
                } catch (Fail f) {
                    res.addProperty("code", 0);
                    res.addProperty("msg", f.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    final class Req {
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        final String token;
        byte[] file;
        String fileName;
        String msg = "操作成功";

        Req(HttpExchange ex) throws IOException {
            token = ex.getRequestHeaders().getFirst("token");
            parseForm(ex.getRequestURI().getRawQuery(), q);
            byte[] b = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) {
                multipart(b, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (b.length > 0) {
                String s = new String(b, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) body = new JsonParser().parse(s).getAsJsonObject();
                else parseForm(s, q);
            }
        }

        private void multipart(byte[] b, String boundary) {
            String all = new String(b, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep);
                String val = part.substring(sep + 4);
                if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    file = val.getBytes(StandardCharsets.ISO_8859_1);
                    fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                } else {
                    body.addProperty(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String p(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String v = q.get(k);
            return v == null ? "" : v;
        }

        String need(String k, String label) {
            String v = p(k).trim();
            if (v.isEmpty()) throw new Fail("请填写" + label);
            return v;
        }

        JsonObject user() {
            JsonObject u = token == null ? null : tokens.get(token);
            if (u == null) throw new Fail("token验证失败");
            return u;
        }

        int page() {
            return Math.max(1, toInt(p("page"), 1));
        }

        int number() {
            return Math.max(1, toInt(p("number"), 10));
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            try {
                if (i < 0) into.put(URLDecoder.decode(kv, "UTF-8"), "");
                else into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    JsonArray arr(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    List<JsonObject> all(String key, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(key)) if (f.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String key, String id) {
        List<JsonObject> l = all(key, x -> s(x, "id").equals(id));
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject mine(String key, String id, JsonObject user) {
        JsonObject x = find(key, id);
        if (x == null || !s(x, "uid").equals(s(user, "id"))) throw new Fail("记录不存在");
        return x;
    }

    static boolean own(JsonObject x, JsonObject user) {
        return s(x, "uid").equals(s(user, "id"));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static double amount(String v, String label) {
        try {
            double d = Double.parseDouble(v.trim());
            if (d > 0 && d < 1e9) return d;
        } catch (RuntimeException ignored) {
        }
        throw new Fail(label + "格式不正确");
    }

    static String fmt(double d) {
        long l = Math.round(d * 100);
        return l % 100 == 0 ? String.valueOf(l / 100) : String.valueOf(l / 100.0);
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String time(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    int nextId() {
        return ++seq;
    }

    String sn() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (100 + rnd.nextInt(900));
    }

    JsonObject list(List<JsonObject> l, Req r) {
        int from = (r.page() - 1) * r.number();
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(l.size(), from + r.number()); i++) a.add(view(l.get(i)));
        return o("data_list", a);
    }

    static JsonObject view(JsonObject x) {
        JsonObject c = x.deepCopy();
        c.remove("uid");
        return c;
    }

    String abs(String rel) {
        return rel.isEmpty() || rel.startsWith("http") ? rel : url() + rel;
    }

    String fileUrl(String id) {
        return files.containsKey(id) ? url() + "uploads/" + id + ".png" : "";
    }

    List<String> fileUrls(String ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids.split(",")) if (!fileUrl(id.trim()).isEmpty()) l.add(fileUrl(id.trim()));
        return l;
    }

    String checkFiles(String ids, String label) {
        for (String id : ids.split(",")) if (!id.trim().isEmpty() && !files.containsKey(id.trim())) throw new Fail(label + "不存在，请重新上传");
        return ids;
    }

    JsonObject userByMobile(String mobile) {
        List<JsonObject> l = all("users", u -> s(u, "mobile").equals(mobile));
        return l.isEmpty() ? null : l.get(0);
    }

    String login(JsonObject u) {
        String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(t, u);
        return t;
    }

    void logout(String token) {
        tokens.remove(token);
    }

    void checkCode(String mobile, String type, String code) {
        String want = sms.get(mobile + "|" + type);
        if (want == null || !want.equals(code.trim())) throw new Fail("验证码错误");
        sms.remove(mobile + "|" + type);
    }

    private Object sendSms(Req r) {
        String mobile = r.need("mobile", "手机号");
        String type = r.p("type");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        boolean known = userByMobile(mobile) != null;
        if (type.equals("1") && known) throw new Fail("该手机号已注册");
        if (!type.equals("1") && !known) throw new Fail("该手机号未注册");
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(mobile + "|" + type, code);
        System.out.println("[SMS] to " + mobile + " (type " + type + "): " + code);
        r.msg = "发送成功";
        return null;
    }

    private Object upload(Req r) {
        r.user();
        if (r.file == null || r.file.length == 0) throw new Fail("请选择上传的文件");
        String id = String.valueOf(nextId());
        files.put(id, r.file);
        r.msg = "上传成功";
        return o("file_id", id, "url", fileUrl(id));
    }

    private String page(String name, Req r) {
        if (name.equals("register_licence")) return html("用户使用协议", s(db, "licence"));
        if (name.equals("news_detail")) {
            JsonObject n = find("news", r.p("id"));
            return n == null ? null : html(s(n, "name"), time(n.get("create_time").getAsLong()) + "</p><p>" + s(n, "content"));
        }
        if (name.equals("share_page")) {
            JsonObject g = find("goods", r.p("id"));
            return g == null ? null : html(s(g, "name"), "¥" + s(g, "price") + "</p><p><img src=\"" + abs(s(g, "img")) + "\"></p>" + s(g, "detail") + "<p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        String t = title.replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t + "</h3><p>" + body + "</p></body></html>";
    }
}
