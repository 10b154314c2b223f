// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// a login tap while unchecked, answered by the app own agreement dialog.
package com.rich.oauth.callback;

import android.content.Context;

import com.cmic.gen.sdk.view.AuthLoginCallBack;

public interface UnCheckDialogAuthLoginListener {
    void onUncheckedAuthLoginListener(Context context, AuthLoginCallBack callBack);
}
