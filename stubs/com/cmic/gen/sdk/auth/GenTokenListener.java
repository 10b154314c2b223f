// Stands in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk), which no registry serves:
// the result of a request (resultCode 103000 is success).
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
