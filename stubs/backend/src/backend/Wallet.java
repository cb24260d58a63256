// Stand-in backend of the app, not the real server: wallet (balance, records, top-up, cash-out, paying, pay password).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.o;
import static backend.Backend.s;

final class Wallet {
    private Wallet() {
    }

    static void register(Backend b) {
        b.on("api/Base/get_money", r -> {
            JsonObject u = r.user();
            return o("data_info", o("money", s(u, "money"), "pay_pass", s(u, "pay_pass").equals("0") ? "0" : "1"));
        });
        b.on("api/Base/money_log_list", r -> {
            JsonObject u = r.user();
            String type = r.p("type");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : b.all("money_logs", x -> Backend.own(x, u) && (type.isEmpty() || s(x, "type").equals(type)))) l.add(0, x);
            return b.list(l, r);
        });
        b.on("api/Base/money_recharge", r -> {
            JsonObject u = r.user();
            double num = Backend.amount(r.need("num", "充值金额"), "充值金额");
            JsonObject x = o("id", b.nextId(), "uid", u.get("id"), "order_sn", b.sn(), "num", Backend.fmt(num), "status", 1, "create_time", Backend.now());
            b.arr("recharges").add(x);
            r.msg = "充值订单已生成";
            return o("data", x.get("id"));
        });
        b.on("api/Base/calculate_server_money", r -> fee(r.user(), r.need("num", "提现金额")));
        b.on("api/Base/money_withdrawal", r -> {
            JsonObject u = r.user();
            String account = r.need("alipay_account", "支付宝账号");
            JsonObject f = fee(u, r.need("num", "提现金额")).getAsJsonObject("data_info");
            double num = Double.parseDouble(s(f, "num"));
            change(b, u, -num, "提现到支付宝" + account + "（手续费¥" + s(f, "service_money") + "）");
            b.arr("withdrawals").add(o("id", b.nextId(), "uid", u.get("id"), "num", s(f, "num"), "service_money", s(f, "service_money"),
                    "actual_money", s(f, "actual_money"), "alipay_account", account, "create_time", Backend.now()));
            r.msg = "提现申请已提交";
            return null;
        });
        b.on("api/Base/set_pay_pass", r -> {
            JsonObject u = r.user();
            u.addProperty("pay_pass", same(r, "pay_pass", "re_pass"));
            r.msg = "设置成功";
            return null;
        });
        b.on("api/Base/update_pay_pass", r -> {
            JsonObject u = r.user();
            hasPass(u);
            if (!s(u, "pay_pass").equals(r.need("old_pass", "原支付密码"))) throw new Backend.Fail("原支付密码错误");
            u.addProperty("pay_pass", same(r, "pay_pass", "re_pass"));
            r.msg = "修改成功";
            return null;
        });
        b.on("api/Base/check_pay_pass", r -> {
            JsonObject u = r.user();
            hasPass(u);
            if (!s(u, "pay_pass").equals(r.need("pay_pass", "支付密码"))) throw new Backend.Fail("支付密码错误");
            r.msg = "验证成功";
            return null;
        });
        b.on("api/Base/reset_pay_pass", r -> {
            JsonObject u = r.user();
            String mobile = r.need("mobile", "手机号");
            if (!mobile.equals(s(u, "mobile"))) throw new Backend.Fail("请填写本账号绑定的手机号");
            String pass = same(r, "pay_pass", "re_pass");
            b.checkCode(mobile, "4", r.need("message_code", "验证码"));
            u.addProperty("pay_pass", pass);
            r.msg = "重置成功";
            return null;
        });
        b.on("api/Base/order_pay", r -> {
            JsonObject u = r.user();
            String type = r.need("order_type", "订单类型"), method = r.need("pay_method", "支付方式");
            JsonObject x;
            double price;
            if (type.equals("1")) {
                x = b.mine("recharges", r.need("order_id", "订单id"), u);
                if (x.get("status").getAsInt() != 1) throw new Backend.Fail("该充值订单已支付");
                if (method.equals("1")) throw new Backend.Fail("充值不能使用余额支付");
                price = Double.parseDouble(s(x, "num"));
            } else if (type.equals("2")) {
                x = b.mine("orders", r.need("order_id", "订单id"), u);
                if (x.get("status").getAsInt() != 3) throw new Backend.Fail("当前工单不能支付");
                price = Repair.payPrice(x);
            } else if (type.equals("3")) {
                x = b.mine("shop_orders", r.need("order_id", "订单id"), u);
                if (x.get("status").getAsInt() != 1) throw new Backend.Fail("当前订单不能支付");
                price = Double.parseDouble(s(x, "order_price"));
            } else {
                throw new Backend.Fail("订单类型不正确");
            }
            String amount = Backend.fmt(price);
            if (method.equals("2")) {
                r.msg = "请在支付宝完成支付";
                return o("data", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + java.net.URLEncoder.encode(
                        "{\"out_trade_no\":\"" + s(x, "order_sn") + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"订单支付\"}",
                        java.nio.charset.StandardCharsets.UTF_8) + "&sign=stand-in");
            }
            if (method.equals("5")) {
                r.msg = "请在微信完成支付";
                String prepay = "wx" + s(x, "order_sn");
                return o("data", prepay, "data_info", o("appId", "wx0000000000000000", "partnerId", "1000000000", "prepay_id", prepay,
                        "package", "Sign=WXPay", "nonceStr", Long.toHexString(System.nanoTime()), "timeStamp", String.valueOf(Backend.now()), "sign", "stand-in"));
            }
            if (!method.equals("1")) throw new Backend.Fail("不支持的支付方式");
            hasPass(u);
            if (price > Double.parseDouble(s(u, "money"))) throw new Backend.Fail("余额不足");
            Coupon.use(b, u, s(x, "coupon_id"));
            change(b, u, -price, type.equals("2") ? "工单支付 " + s(x, "order_sn") : "商城订单支付 " + s(x, "order_sn"));
            x.addProperty("status", type.equals("2") ? 4 : 2);
            x.addProperty("pay_time", Backend.now());
            x.addProperty("pay_method", method);
            r.msg = "支付成功";
            return o("data", x.get("id"));
        });
    }

    private static JsonObject fee(JsonObject u, String v) {
        double num = Backend.amount(v, "提现金额");
        if (num > Double.parseDouble(s(u, "money"))) throw new Backend.Fail("余额不足");
        double service = Math.max(10, Math.ceil(num) * 0.01);
        if (num <= service) throw new Backend.Fail("提现金额需大于手续费¥" + Backend.fmt(service));
        return o("data_info", o("num", Backend.fmt(num), "service_money", Backend.fmt(service), "service_rate", "1%", "actual_money", Backend.fmt(num - service)));
    }

    private static void change(Backend b, JsonObject u, double delta, String reason) {
        double money = Double.parseDouble(s(u, "money")) + delta;
        if (money < 0) throw new Backend.Fail("余额不足");
        u.addProperty("money", Backend.fmt(money));
        b.arr("money_logs").add(o("id", b.nextId(), "uid", u.get("id"), "change_time", Backend.now(), "reason", reason,
                "num", Backend.fmt(Math.abs(delta)), "type", delta >= 0 ? "1" : "2"));
    }

    private static void hasPass(JsonObject u) {
        if (s(u, "pay_pass").equals("0")) throw new Backend.Fail("请先设置支付密码");
    }

    private static String same(Backend.Req r, String k1, String k2) {
        String p = r.need(k1, "支付密码");
        if (!p.equals(r.p(k2))) throw new Backend.Fail("两次密码不一致");
        return p;
    }
}
