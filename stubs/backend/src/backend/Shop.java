// Stand-in backend of the app, not the real server: parts shop (goods, cart, addresses, shop orders).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.o;
import static backend.Backend.s;

final class Shop {
    private static final String[] ADDRESS = {"name", "mobile", "province", "city", "area", "address"};

    private Shop() {
    }

    static void register(Backend b) {
        b.on("api/user/Shop/category_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : b.all("categories", x -> true)) l.add(o("id", x.get("id"), "name", s(x, "name"), "img", b.abs(s(x, "img"))));
            return b.list(l, r);
        });
        b.on("api/user/Shop/goods_list", r -> {
            String cid = r.p("cid"), q = r.p("search_val").trim(), hot = r.p("hot_status"), order = r.p("order");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : b.all("goods", g -> (cid.isEmpty() || s(g, "cid").equals(cid)) && s(g, "name").contains(q)
                    && (hot.isEmpty() || s(g, "hot_status").equals(hot)))) {
                l.add(o("id", g.get("id"), "cid", g.get("cid"), "name", s(g, "name"), "price", s(g, "price"), "original_price", s(g, "original_price"),
                        "img", b.abs(s(g, "img")), "stock", g.get("stock"), "sales", g.get("sales")));
            }
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> Double.parseDouble(s(g, "price")));
            if (order.equals("1")) l.sort(byPrice);
            if (order.equals("2")) l.sort(byPrice.reversed());
            if (order.equals("3")) l.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
            return b.list(l, r);
        });
        b.on("api/user/Shop/goods_info", r -> {
            JsonObject d = goods(b, r.p("id")).deepCopy();
            d.addProperty("img", b.abs(s(d, "img")));
            JsonArray images = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("images")) images.add(o("url", b.abs(e.getAsString())));
            d.add("images", images);
            return o("data_info", d);
        });
        b.on("api/user/Shop/cart_add", r -> {
            JsonObject u = r.user();
            JsonObject g = goods(b, r.need("id", "商品id"));
            int num = count(r.p("num").isEmpty() ? "1" : r.p("num"));
            List<JsonObject> had = b.all("carts", c -> Backend.own(c, u) && s(c, "goods_id").equals(s(g, "id")));
            JsonObject c = had.isEmpty() ? o("id", b.nextId(), "uid", u.get("id"), "goods_id", g.get("id"), "goods_num", 0) : had.get(0);
            stock(g, c.get("goods_num").getAsInt() + num);
            c.addProperty("goods_num", c.get("goods_num").getAsInt() + num);
            if (had.isEmpty()) b.arr("carts").add(c);
            r.msg = "添加成功";
            return o("data", c.get("id"));
        });
        b.on("api/user/Shop/cart_list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : b.all("carts", c -> Backend.own(c, u))) {
                JsonObject g = goods(b, s(c, "goods_id"));
                l.add(o("id", c.get("id"), "goods_id", g.get("id"), "goods_num", c.get("goods_num"), "goods_name", s(g, "name"), "price", s(g, "price"),
                        "original_price", s(g, "original_price"), "goods_img", b.abs(s(g, "img")), "stock", g.get("stock")));
            }
            return b.list(l, r);
        });
        b.on("api/user/Shop/cart_edit", r -> {
            JsonObject c = b.mine("carts", r.need("id", "购物车id"), r.user());
            int num = count(r.p("num"));
            stock(goods(b, s(c, "goods_id")), num);
            c.addProperty("goods_num", num);
            r.msg = "修改成功";
            return null;
        });
        b.on("api/user/Shop/cart_delete", r -> {
            JsonObject u = r.user();
            for (String id : r.need("id", "购物车id").split(",")) b.arr("carts").remove(b.mine("carts", id.trim(), u));
            r.msg = "删除成功";
            return null;
        });
        b.on("api/user/User/address_list", r -> {
            JsonObject u = r.user();
            return b.list(b.all("addresses", a -> Backend.own(a, u)), r);
        });
        b.on("api/user/User/address_add", r -> {
            JsonObject u = r.user();
            JsonObject a = o("id", b.nextId(), "uid", u.get("id"), "is_default", "0");
            address(b, r, u, a);
            b.arr("addresses").add(a);
            r.msg = "添加成功";
            return o("data", a.get("id"));
        });
        b.on("api/user/User/address_edit", r -> {
            JsonObject u = r.user();
            address(b, r, u, b.mine("addresses", r.need("id", "地址id"), u));
            r.msg = "修改成功";
            return null;
        });
        b.on("api/user/User/address_delete", r -> {
            JsonObject u = r.user();
            JsonObject a = b.mine("addresses", r.need("id", "地址id"), u);
            b.arr("addresses").remove(a);
            List<JsonObject> rest = b.all("addresses", x -> Backend.own(x, u));
            if (s(a, "is_default").equals("1") && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
            r.msg = "删除成功";
            return null;
        });
        b.on("api/user/User/address_info", r -> o("data_info", Backend.view(b.mine("addresses", r.need("id", "地址id"), r.user()))));
        b.on("api/user/Shop/order_create", r -> {
            JsonObject u = r.user();
            JsonObject a = b.mine("addresses", r.need("address_id", "收货地址"), u);
            String[] ids = r.need("goods_ids", "商品").split(","), nums = r.need("goods_nums", "商品数量").split(",");
            if (ids.length != nums.length) throw new Backend.Fail("商品数量不匹配");
            JsonArray lines = new JsonArray();
            double total = 0;
            for (int i = 0; i < ids.length; i++) {
                JsonObject g = goods(b, ids[i].trim());
                int n = count(nums[i]);
                stock(g, n);
                total += Double.parseDouble(s(g, "price")) * n;
                lines.add(o("goods_id", g.get("id"), "name", s(g, "name"), "price", s(g, "price"), "num", n, "img", s(g, "img")));
            }
            double off = 0;
            if (!r.p("coupon_id").isEmpty()) off = Coupon.check(b, u, r.p("coupon_id"), "2", total);
            for (JsonElement e : lines) {
                JsonObject g = goods(b, s(e.getAsJsonObject(), "goods_id"));
                int n = e.getAsJsonObject().get("num").getAsInt();
                g.addProperty("stock", g.get("stock").getAsInt() - n);
                g.addProperty("sales", g.get("sales").getAsInt() + n);
            }
            if (!r.p("cart_ids").isEmpty()) for (String id : r.p("cart_ids").split(",")) b.arr("carts").remove(b.mine("carts", id.trim(), u));
            JsonObject addr = new JsonObject();
            for (String k : ADDRESS) addr.addProperty(k, s(a, k));
            JsonObject x = o("id", b.nextId(), "uid", u.get("id"), "order_sn", b.sn(), "status", 1, "total_price", Backend.fmt(total),
                    "coupon_id", r.p("coupon_id"), "coupon_money", Backend.fmt(off), "order_price", Backend.fmt(Math.max(0, total - off)),
                    "remark", r.p("remark"), "address_info", addr, "goods_list", lines, "create_time", Backend.now(), "deliver_time", 0,
                    "deliver_info", o("sn", "", "name", "", "express_num", ""));
            b.arr("shop_orders").add(x);
            r.msg = "下单成功";
            return o("data", x.get("id"));
        });
        b.on("api/user/User/shop_order_list", r -> {
            JsonObject u = r.user();
            String st = r.p("status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : b.all("shop_orders", x -> Backend.own(x, u) && (st.isEmpty() || s(x, "status").equals(st)))) l.add(0, view(b, x));
            return b.list(l, r);
        });
        b.on("api/user/User/shop_order_info", r -> o("data_info", view(b, b.mine("shop_orders", r.need("id", "订单id"), r.user()))));
        b.on("api/user/User/shop_order_receive", r -> {
            JsonObject x = b.mine("shop_orders", r.need("id", "订单id"), r.user());
            if (x.get("status").getAsInt() != 3) throw new Backend.Fail("当前订单不能确认收货");
            x.addProperty("status", 4);
            x.addProperty("receive_time", Backend.now());
            r.msg = "确认成功";
            return null;
        });
    }

    private static JsonObject view(Backend b, JsonObject x) {
        JsonObject d = Backend.view(x);
        for (JsonElement e : d.getAsJsonArray("goods_list")) e.getAsJsonObject().addProperty("img", b.abs(s(e.getAsJsonObject(), "img")));
        return d;
    }

    private static JsonObject goods(Backend b, String id) {
        JsonObject g = b.find("goods", id);
        if (g == null) throw new Backend.Fail("商品不存在");
        return g;
    }

    private static int count(String v) {
        int n = Backend.toInt(v, 0);
        if (n < 1) throw new Backend.Fail("商品数量不正确");
        return n;
    }

    private static void stock(JsonObject g, int n) {
        if (n > g.get("stock").getAsInt()) throw new Backend.Fail("库存不足");
    }

    private static void address(Backend b, Backend.Req r, JsonObject u, JsonObject a) {
        for (String k : ADDRESS) {
            String v = r.p(k).trim();
            if (v.isEmpty() && !s(a, k).isEmpty()) continue;
            a.addProperty(k, k.equals("area") ? v : r.need(k, "完整地址信息"));
        }
        List<JsonObject> mine = b.all("addresses", x -> Backend.own(x, u) && x != a);
        if (r.p("is_default").equals("1") || mine.isEmpty()) {
            for (JsonObject x : mine) x.addProperty("is_default", "0");
            a.addProperty("is_default", "1");
        } else if (r.p("is_default").equals("0")) {
            a.addProperty("is_default", "0");
        }
    }

    static boolean ship(Backend b, String id) {
        JsonObject x = b.find("shop_orders", id);
        if (x == null || x.get("status").getAsInt() != 2) return false;
        JsonObject c = b.arr("couriers").get(0).getAsJsonObject();
        String num = "SO" + s(x, "order_sn");
        x.add("deliver_info", o("sn", s(c, "sn"), "name", s(c, "name"), "express_num", num));
        x.addProperty("deliver_time", Backend.now());
        x.addProperty("status", 3);
        Home.addParcel(b, s(c, "sn"), num);
        return true;
    }
}
