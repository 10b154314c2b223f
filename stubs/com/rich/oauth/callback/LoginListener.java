// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the results the presenter passes on, each with the carrier flag of AuthConst.
package com.rich.oauth.callback;

public interface LoginListener {
    void onPreLoginSuccessListener(String result, int flag);

    void onPreLoginFailureListener(String result, int flag);

    void onLoginSuccessListener(String result, int flag);

    void onLoginFailureListener(String result, int flag);

    void onAccesscodeSuccessListener(String result, int flag);

    void onAccesscodeFailureListener(String result, int flag);
}
