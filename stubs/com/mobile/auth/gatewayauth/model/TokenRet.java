// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: a token result as the listeners receive it (JSON text).
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one token result; fromJson parses JSON text (null if it cannot be parsed; a missing token
 * stays null, other missing fields become empty) and toJsonString writes it back.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;
    private String requestId;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject obj = new JSONObject(json);
            ret.code = obj.optString("code");
            ret.msg = obj.optString("msg");
            ret.token = obj.optString("token", null);
            ret.requestId = obj.optString("requestId");
        } catch (JSONException e) {
            return null;
        }
        return ret;
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("token", token)
                    .put("requestId", requestId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static TokenRet of(String code, String msg, String token, String requestId) {
        TokenRet ret = new TokenRet();
        ret.code = code;
        ret.msg = msg;
        ret.token = token;
        ret.requestId = requestId;
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getRequestId() {
        return requestId;
    }
}
