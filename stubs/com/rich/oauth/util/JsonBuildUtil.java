// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the JSON text of an error the SDK reports ({"code": ..., "msg": ...}).
package com.rich.oauth.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuildUtil {
    private JsonBuildUtil() {
    }

    public static String getJsonString(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
