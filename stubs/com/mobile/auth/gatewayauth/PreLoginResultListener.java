// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: the listener of accelerateLoginPage (pre-login) results.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
