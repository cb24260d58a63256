// Stand-in for the payment SDK's pay call (billing is another company's): it always answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test hook only (set by reflection from test code): the status answered; production never changes it. */
    static String answerStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = answerStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{}" : "");
        result.put("memo", "9000".equals(status) ? "" : "支付未完成");
        return result;
    }
}
