// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the result of RichAuth.preLogin (the carrier check before the auth page).
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String error);
}
