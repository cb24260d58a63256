// Stand-in backend of the app, not the real server: home page (banners, news, notices, version, parcels).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.o;
import static backend.Backend.s;

final class Home {
    private Home() {
    }

    static void register(Backend b) {
        b.on("api/user/Index/banner_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : b.all("banners", x -> true)) l.add(o("id", x.get("id"), "title", s(x, "title"), "img", b.abs(s(x, "img")), "url", s(x, "url")));
            return b.list(l, r);
        });
        b.on("api/user/Index/news_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : b.all("news", x -> true)) l.add(o("id", x.get("id"), "name", s(x, "name"), "create_time", x.get("create_time"), "url", b.url() + "api/Web/news_detail?id=" + s(x, "id")));
            return b.list(l, r);
        });
        b.on("api/Base/notice_list", r -> {
            JsonObject u = r.user();
            String type = r.p("type");
            List<JsonObject> l = new ArrayList<>();
            int unread = 0;
            for (JsonObject x : b.all("notices", x -> type.isEmpty() || s(x, "type").equals(type))) {
                String read = read(u).contains(x.get("id")) ? "1" : "0";
                if (read.equals("0")) unread++;
                l.add(0, o("id", x.get("id"), "title", s(x, "title"), "content", s(x, "content"), "create_time", x.get("create_time"), "read_status", read));
            }
            JsonObject d = b.list(l, r);
            d.addProperty("unread_number", unread);
            return d;
        });
        b.on("api/Base/read_notice", r -> {
            JsonObject u = r.user();
            JsonObject n = b.find("notices", r.need("id", "消息id"));
            if (n == null) throw new Backend.Fail("消息不存在");
            if (!read(u).contains(n.get("id"))) read(u).add(n.get("id"));
            r.msg = "已读";
            return null;
        });
        b.on("api/Base/app_version", r -> {
            r.user();
            JsonObject v = b.db.getAsJsonObject("version");
            return o("data_info", o("title", s(v, "title"), "version", s(v, "version"), "version_code", v.get("version_code"),
                    "content", s(v, "content"), "download_url", b.abs(s(v, "download_url"))));
        });
        b.on("api/Base/express_list", r -> {
            String q = r.p("search_val");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : b.all("couriers", x -> s(x, "name").contains(q))) l.add(o("id", x.get("id"), "name", s(x, "name"), "sn", s(x, "sn")));
            return b.list(l, r);
        });
        b.on("api/Base/express_query", r -> {
            String sn = r.need("sn", "快递公司");
            String num = r.need("num", "快递单号");
            List<JsonObject> ps = b.all("parcels", x -> s(x, "sn").equals(sn) && s(x, "num").equals(num));
            if (ps.isEmpty()) throw new Backend.Fail("未查询到该快递信息");
            JsonObject p = ps.get(0);
            long base = p.has("time") ? p.get("time").getAsLong() : Backend.now();
            List<JsonObject> traces = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("traces")) {
                long t = base - e.getAsJsonObject().get("h").getAsLong() * 3600;
                if (t <= Backend.now()) traces.add(0, o("time", Backend.time(t), "text", s(e.getAsJsonObject(), "text")));
            }
            String name = b.all("couriers", x -> s(x, "sn").equals(sn)).stream().map(x -> s(x, "name")).findFirst().orElse(sn);
            return o("sn", sn, "name", name, "num", num, "traces", traces);
        });
    }

    private static JsonArray read(JsonObject u) {
        if (!u.has("read_notices")) u.add("read_notices", new JsonArray());
        return u.getAsJsonArray("read_notices");
    }

    static void addParcel(Backend b, String sn, String num) {
        JsonArray traces = new JsonArray();
        traces.add(o("h", 0, "text", "商家已发货，快件已揽收"));
        traces.add(o("h", -24, "text", "快件正在派送中"));
        b.arr("parcels").add(o("sn", sn, "num", num, "time", Backend.now(), "traces", traces));
    }
}
