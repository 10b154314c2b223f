// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the result of the SDK init request.
package com.rich.oauth.callback;

import com.rich.oauth.bean.InitBean;

public interface InitResultCallback {
    void initResultSuccess(InitBean initBean);

    void initFailure(String result);
}
