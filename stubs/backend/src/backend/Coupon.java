// Stand-in backend of the app, not the real server: coupons (claim, list, attach to an order).
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Backend.o;
import static backend.Backend.s;

final class Coupon {
    private Coupon() {
    }

    static void register(Backend b) {
        b.on("api/user/Index/coupon_list", r -> {
            JsonObject u = r.user();
            String type = r.p("type");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : b.all("coupons", c -> type.isEmpty() || s(c, "type").equals(type))) {
                l.add(o("id", c.get("id"), "name", s(c, "name"), "content", s(c, "content"), "money", s(c, "money"), "threshold", s(c, "threshold"),
                        "type", s(c, "type"), "receive_status", claimedToday(b, u, s(c, "type")) ? "1" : "0"));
            }
            return b.list(l, r);
        });
        b.on("api/user/Index/coupon_receive", r -> {
            JsonObject u = r.user();
            JsonObject c = b.find("coupons", r.need("id", "优惠券id"));
            if (c == null) throw new Backend.Fail("优惠券不存在");
            if (claimedToday(b, u, s(c, "type"))) throw new Backend.Fail("今日已经领取过同类优惠券");
            int now = Backend.now();
            JsonObject m = o("id", b.nextId(), "uid", u.get("id"), "cid", c.get("id"), "name", s(c, "name"), "content", s(c, "content"),
                    "money", s(c, "money"), "threshold", s(c, "threshold"), "type", s(c, "type"), "status", 1, "receive_time", now,
                    "valid_time", now + c.get("days").getAsInt() * 86400, "use_time", 0);
            b.arr("user_coupons").add(m);
            r.msg = "领取成功";
            return o("data", m.get("id"));
        });
        b.on("api/user/User/coupon_list", r -> {
            JsonObject u = r.user();
            String type = r.p("type"), st = r.p("status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : b.all("user_coupons", m -> Backend.own(m, u) && (type.isEmpty() || s(m, "type").equals(type)))) {
                int status = status(m);
                if (st.isEmpty() || (st.equals("1") ? status == 1 : status != 1)) {
                    JsonObject d = Backend.view(m);
                    d.addProperty("status", status);
                    l.add(0, d);
                }
            }
            return b.list(l, r);
        });
        b.on("api/user/User/order_coupon", r -> {
            JsonObject u = r.user();
            JsonObject x = b.mine("orders", r.need("id", "工单id"), u);
            if (x.get("status").getAsInt() != 3) throw new Backend.Fail("当前工单不能使用优惠券");
            String cid = r.p("cid").trim();
            double off = cid.isEmpty() ? 0 : check(b, u, cid, "1", Double.parseDouble(s(x, "total_price")));
            x.addProperty("coupon_id", cid);
            x.addProperty("coupon_money", Backend.fmt(off));
            r.msg = cid.isEmpty() ? "未使用优惠券" : "使用优惠券成功";
            return o("pay_price", Backend.fmt(Repair.payPrice(x)));
        });
    }

    static int status(JsonObject m) {
        int st = m.get("status").getAsInt();
        return st == 1 && m.get("valid_time").getAsInt() < Backend.now() ? 3 : st;
    }

    static double check(Backend b, JsonObject u, String id, String type, double total) {
        JsonObject m = b.mine("user_coupons", id, u);
        if (status(m) != 1) throw new Backend.Fail("优惠券已使用或已过期");
        if (!s(m, "type").equals(type)) throw new Backend.Fail("该优惠券不适用于此订单");
        if (total <= Double.parseDouble(s(m, "threshold"))) throw new Backend.Fail("不满足优惠券使用条件");
        return Double.parseDouble(s(m, "money"));
    }

    static void use(Backend b, JsonObject u, String id) {
        if (id.isEmpty()) return;
        JsonObject m = b.mine("user_coupons", id, u);
        if (status(m) != 1) throw new Backend.Fail("优惠券已使用或已过期");
        m.addProperty("status", 2);
        m.addProperty("use_time", Backend.now());
    }

    private static boolean claimedToday(Backend b, JsonObject u, String type) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        String today = day.format(new Date());
        return !b.all("user_coupons", m -> Backend.own(m, u) && s(m, "type").equals(type)
                && day.format(new Date(m.get("receive_time").getAsLong() * 1000)).equals(today)).isEmpty();
    }
}
