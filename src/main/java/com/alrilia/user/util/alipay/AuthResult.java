/*
 * Fills the fields from an auth call's raw map; with a null map or a null result string, the
 * fields left unset stay null.
 */
package com.alrilia.user.util.alipay;

import java.util.Map;

/**
 * The answer of an auth call: resultStatus, and result_code read from the result's key=value pairs.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Every pair is checked, so with two result_code pairs the last one wins;
        // a=1&result_code="200" with removeBrackets gives 200.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                // The length() > 1 test keeps a lone quote, which both starts and ends with a
                // quote, from reaching an invalid substring.
                if (removeBrackets && resultCode.startsWith("\"") && resultCode.endsWith("\"") && resultCode.length() > 1) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
