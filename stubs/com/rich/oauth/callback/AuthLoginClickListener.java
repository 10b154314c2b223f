// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// taps on the auth page login button.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface AuthLoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
