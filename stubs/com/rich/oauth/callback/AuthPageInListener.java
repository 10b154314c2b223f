// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// whether the auth page opened.
package com.rich.oauth.callback;

public interface AuthPageInListener {
    void onAuthPageInSuccess(String result);

    void onAuthPageInFailure(String result);
}
