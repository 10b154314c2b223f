// Stands in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk), which no registry serves:
// a login tap while unchecked, which the app answers through the AuthLoginCallBack.
package com.cmic.gen.sdk.view;

import android.content.Context;

public interface GenAuthLoginListener {
    void onAuthLoginListener(Context context, AuthLoginCallBack callBack);
}
