// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the result of RichAuth.init.
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(String errorMsg);
}
