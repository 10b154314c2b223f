// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the result of exchanging a carrier token.
package com.rich.oauth.callback;

public interface TokenResultCallback {
    void getTokenSuccess(String token);

    void getTokenFailure(String result);
}
