/*
 * Reuses ForgetPayPsdActivity's SMS-code form and request flow for the login password. Only the
 * title, the code type and the reset request change.
 */
package com.alrilia.user.module.setting.activity;

import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Resets a forgotten login password by an SMS code (the form of ForgetPayPsdActivity).
 */
public class ForgetPasswordActivity extends ForgetPayPsdActivity {
    @Override
    protected String getTitleText() {
        return "忘记密码";
    }

    @Override
    protected String getCodeType() {
        // Sent as the type of the SMS-code request in the parent's getCode().
        return "2";
    }

    /**
     * Unlike the parent's request, this one has no type field. It sends password and re_password,
     * both MD5 hashed, to forgetPassword.
     */
    @Override
    protected Observable<ResultBean> reset(String phone, String code, String password, String confirmPassword) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("message_code", code);
        jsonObject.addProperty("password", md5(password));
        jsonObject.addProperty("re_password", md5(confirmPassword));
        return service.forgetPassword(RequestBodyUtils.getBody(jsonObject.toString()));
    }
}
