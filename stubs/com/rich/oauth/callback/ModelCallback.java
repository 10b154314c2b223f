// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the results of a carrier model, each with the carrier flag of AuthConst.
package com.rich.oauth.callback;

public interface ModelCallback {
    void onPreLoginSuccessResult(String result, int flag);

    void onPreLoginFailuresResult(String result, int flag);

    void onSuccessResult(String result, int flag);

    void onFailureResult(String result, int flag);

    void onGetAccessCodeSuccessResult(String result, int flag);

    void onGetAccessCodeFailureResult(String result, int flag);
}
