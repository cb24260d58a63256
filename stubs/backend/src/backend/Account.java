// Stand-in backend of the app, not the real server: accounts, login, profile, real-name check, feedback.
package backend;

import com.google.gson.JsonObject;

import static backend.Backend.o;
import static backend.Backend.s;

final class Account {
    private Account() {
    }

    static void register(Backend b) {
        b.on("api/Login/register_account", r -> {
            String mobile = r.need("mobile", "手机号");
            String password = r.need("password", "密码");
            if (b.userByMobile(mobile) != null) throw new Backend.Fail("该手机号已注册");
            b.checkCode(mobile, "1", r.need("message_code", "验证码"));
            JsonObject u = o("id", b.nextId(), "mobile", mobile, "password", password, "money", "0", "pay_pass", "0",
                    "head_img", "", "authentication_status", 0, "create_time", Backend.now());
            b.arr("users").add(u);
            r.msg = "注册成功";
            return o("id", u.get("id"));
        });
        b.on("api/Login/account_login", r -> {
            JsonObject u = b.userByMobile(r.need("mobile", "手机号"));
            if (u == null || !s(u, "password").equals(r.need("password", "密码"))) throw new Backend.Fail("手机号或密码错误");
            r.msg = "登录成功";
            return o("token", b.login(u));
        });
        b.on("api/Login/message_code_login", r -> {
            String mobile = r.need("mobile", "手机号");
            JsonObject u = b.userByMobile(mobile);
            if (u == null) throw new Backend.Fail("该手机号未注册");
            b.checkCode(mobile, "3", r.need("message_code", "验证码"));
            r.msg = "登录成功";
            return o("token", b.login(u));
        });
        b.on("api/Login/password_reset", r -> {
            String mobile = r.need("mobile", "手机号");
            JsonObject u = b.userByMobile(mobile);
            if (u == null) throw new Backend.Fail("该手机号未注册");
            String pwd = r.need("password", "新密码");
            if (!r.p("re_password").isEmpty() && !r.p("re_password").equals(pwd)) throw new Backend.Fail("两次密码不一致");
            b.checkCode(mobile, "2", r.need("message_code", "验证码"));
            u.addProperty("password", pwd);
            r.msg = "密码重置成功";
            return null;
        });
        b.on("api/Login/password_change", r -> {
            JsonObject u = r.user();
            if (!s(u, "password").equals(r.need("original_password", "原密码"))) throw new Backend.Fail("原密码错误");
            String pwd = r.need("new_password", "新密码");
            if (!pwd.equals(r.p("new_pass"))) throw new Backend.Fail("两次密码不一致");
            u.addProperty("password", pwd);
            r.msg = "修改成功";
            return null;
        });
        b.on("api/Login/logout", r -> {
            r.user();
            b.logout(r.token);
            r.msg = "退出成功";
            return null;
        });
        b.on("api/user/User/user_info", r -> {
            JsonObject u = r.user();
            return o("data_info", o("id", u.get("id"), "mobile", s(u, "mobile"), "head_img", b.fileUrl(s(u, "head_img")),
                    "money", s(u, "money"), "authentication_status", u.get("authentication_status"),
                    "authentication", o("true_name", s(u, "true_name"), "id_sn", s(u, "id_sn"))));
        });
        b.on("api/Base/head_img", r -> {
            JsonObject u = r.user();
            u.addProperty("head_img", b.checkFiles(r.need("head_img", "头像"), "头像"));
            r.msg = "上传成功";
            return null;
        });
        b.on("api/user/User/authentication", r -> {
            JsonObject u = r.user();
            if (u.get("authentication_status").getAsInt() == 2) throw new Backend.Fail("您已经进行过实名认证");
            String name = r.need("true_name", "真实姓名");
            String idSn = r.need("id_sn", "身份证号");
            if (!idSn.matches("\\d{17}[\\dXx]")) throw new Backend.Fail("身份证号格式不正确");
            for (String k : new String[]{"id_front", "id_back", "id_hand"}) b.checkFiles(r.need(k, "证件照片"), "证件照片");
            u.addProperty("true_name", name);
            u.addProperty("id_sn", idSn);
            u.addProperty("authentication_status", 1);
            r.msg = "提交成功，请等待审核";
            return null;
        });
        b.on("api/Base/advise", r -> {
            JsonObject u = r.user();
            String content = r.need("content", "反馈内容");
            b.arr("advises").add(o("id", b.nextId(), "uid", u.get("id"), "content", content,
                    "img", b.checkFiles(r.p("img"), "图片"), "create_time", Backend.now()));
            r.msg = "提交成功";
            return null;
        });
    }
}
