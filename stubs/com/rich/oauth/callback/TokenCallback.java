// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the result of RichAuth.login: the carrier token or why there is none.
package com.rich.oauth.callback;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String error);
}
