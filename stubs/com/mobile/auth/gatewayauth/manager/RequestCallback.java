// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: the callback of one carrier request.
package com.mobile.auth.gatewayauth.manager;

public interface RequestCallback {
    void onSuccess(Object result);

    void onError(Object error);
}
