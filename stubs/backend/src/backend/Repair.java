// Stand-in backend of the app, not the real server: repair orders, brands, equipment, engineer position.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.o;
import static backend.Backend.s;

final class Repair {
    private Repair() {
    }

    static void register(Backend b) {
        b.on("api/user/Index/order_add3", r -> {
            JsonObject u = r.user();
            String address = r.need("address", "地址");
            String contact = r.need("contact", "联系人");
            String mobile = r.need("mobile", "联系电话");
            double lat = coord(r.p("lat")), lng = coord(r.p("lng"));
            String imgs = b.checkFiles(r.p("bug_images"), "图片");
            if (imgs.trim().isEmpty() && r.p("content").trim().isEmpty()) throw new Backend.Fail("图片和文字请至少上传一种");
            JsonObject brand = b.find("brands", r.p("brand_id"));
            JsonObject x = o("id", b.nextId(), "uid", u.get("id"), "order_sn", b.sn(), "status", 1, "address", address, "lat", lat, "lng", lng,
                    "equipment_id", r.p("equipment_id"), "brand_id", brand == null ? "" : s(brand, "id"), "brand_name", brand == null ? "" : s(brand, "name"),
                    "contact", contact, "mobile", mobile, "content", r.p("content").trim(), "bug_images", imgs,
                    "guarantee_status", r.p("guarantee_status").equals("0") ? "0" : "1", "top_status", r.p("top_status").equals("1") ? "1" : "0",
                    "want_status", r.p("want_status").equals("1") ? "1" : "0", "want_time", Backend.toInt(r.p("want_time"), 0),
                    "create_time", Backend.now(), "grab_time", 0, "complete_time", 0, "total_price", "0", "coupon_id", "", "coupon_money", "0",
                    "engineer_name", "", "engineer_mobile", "");
            b.arr("orders").add(x);
            r.msg = "提交成功";
            return o("data", x.get("id"));
        });
        b.on("api/user/User/order_list2", r -> {
            JsonObject u = r.user();
            String st = r.p("status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : b.all("orders", x -> Backend.own(x, u) && (st.isEmpty() || s(x, "status").equals(st)))) {
                l.add(0, o("id", x.get("id"), "order_sn", s(x, "order_sn"), "status", x.get("status"), "create_time", x.get("create_time"),
                        "grab_time", x.get("grab_time"), "complete_time", x.get("complete_time"), "brand_name", s(x, "brand_name"),
                        "address", s(x, "address"), "total_price", s(x, "total_price")));
            }
            return b.list(l, r);
        });
        b.on("api/user/User/order_info", r -> {
            JsonObject x = b.mine("orders", r.need("id", "工单id"), r.user());
            JsonObject d = Backend.view(x);
            d.add("bug_file_list", Backend.GSON.toJsonTree(b.fileUrls(s(x, "bug_images"))));
            d.addProperty("pay_price", Backend.fmt(payPrice(x)));
            return o("data_info", d);
        });
        b.on("api/user/User/order_cancel", r -> {
            JsonObject x = b.mine("orders", r.need("id", "工单id"), r.user());
            int st = x.get("status").getAsInt();
            if (st != 1 && st != 2) throw new Backend.Fail("当前工单状态不能取消");
            x.addProperty("status", 6);
            r.msg = "取消成功";
            return null;
        });
        b.on("api/user/User/get_engineer_postion", r -> {
            JsonObject x = b.mine("orders", r.need("id", "工单id"), r.user());
            if (x.get("status").getAsInt() != 2) throw new Backend.Fail("工程师未在服务中");
            double olat = x.get("lat").getAsDouble(), olng = x.get("lng").getAsDouble();
            double lat = x.get("e_lat").getAsDouble(), lng = x.get("e_lng").getAsDouble();
            double km = distance(lat, lng, olat, olng);
            x.addProperty("e_lat", lat + (olat - lat) * 0.2);
            x.addProperty("e_lng", lng + (olng - lng) * 0.2);
            return o("data_info", o("lat", lat, "lng", lng, "distance", km < 1 ? Math.round(km * 1000) + "米" : String.format("%.1f公里", km)));
        });
        b.on("api/user/User/comment_send", r -> {
            JsonObject u = r.user();
            boolean shop = r.p("type").equals("2");
            JsonObject x = b.mine(shop ? "shop_orders" : "orders", r.need("id", "订单id"), u);
            if (x.get("status").getAsInt() != 4) throw new Backend.Fail("当前订单不能评价");
            String content = r.p("content").trim();
            if (content.isEmpty()) throw new Backend.Fail("请填写评价内容");
            x.add("comment", o("content", content, "star", Backend.toInt(r.p("star"), 5), "img", b.checkFiles(r.p("img"), "图片"), "time", Backend.now()));
            x.addProperty("status", 5);
            r.msg = "评价成功";
            return null;
        });
        b.on("api/Base/brand_list", r -> {
            String q = r.p("search_val");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : b.all("brands", x -> s(x, "name").contains(q))) l.add(o("id", x.get("id"), "name", s(x, "name")));
            return b.list(l, r);
        });
    }

    static double payPrice(JsonObject x) {
        return Math.max(0, Double.parseDouble(s(x, "total_price")) - Double.parseDouble(s(x, "coupon_money")));
    }

    private static double coord(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            throw new Backend.Fail("定位失败，请重新获取定位信息");
        }
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static boolean engineer(Backend b, String id, String action, String price) {
        JsonObject x = b.find("orders", id);
        if (x == null) return false;
        int st = x.get("status").getAsInt();
        if (action.equals("accept") && st == 1) {
            JsonObject e = b.db.getAsJsonObject("engineer");
            x.addProperty("status", 2);
            x.addProperty("grab_time", Backend.now());
            x.addProperty("engineer_name", s(e, "name"));
            x.addProperty("engineer_mobile", s(e, "mobile"));
            x.addProperty("e_lat", x.get("lat").getAsDouble() + 0.02);
            x.addProperty("e_lng", x.get("lng").getAsDouble() + 0.02);
            return true;
        }
        if (action.equals("finish") && st == 2) {
            x.addProperty("status", 3);
            x.addProperty("total_price", Backend.fmt(Backend.amount(price == null ? "" : price, "价格")));
            x.addProperty("complete_time", Backend.now());
            return true;
        }
        return false;
    }
}
