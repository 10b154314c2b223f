/*
 * Adapts a TokenResultListener callback to a PreLoginResultListener. Either outcome forwards the
 * stored requestId, not the token result, to the pre-login listener, then calls the helper's
 * access$10200 with null.
 */
package com.mobile.auth.gatewayauth;

class PhoneNumberAuthHelperClosure14 implements TokenResultListener {
    final PhoneNumberAuthHelper helper;
    final PreLoginResultListener listener;
    final String requestId;

    PhoneNumberAuthHelperClosure14(PhoneNumberAuthHelper phoneNumberAuthHelper, PreLoginResultListener preLoginResultListener, String vendorKey) {
        this.helper = phoneNumberAuthHelper;
        this.listener = preLoginResultListener;
        // The constructor's vendorKey argument is the value every callback later reports as the
        // request id.
        this.requestId = vendorKey;
    }

    @Override // com.mobile.auth.gatewayauth.TokenResultListener
    public void onTokenSuccess(String result) {
        try {
            // The incoming result string is dropped. If the listener throws, access$10200 is
            // skipped and the Throwable is handed to a.a.
            this.listener.onTokenSuccess(this.requestId);
            PhoneNumberAuthHelper.access$10200(this.helper, null);
        } catch (Throwable e) {
            a.a(e);
        }
    }

    @Override // com.mobile.auth.gatewayauth.TokenResultListener
    public void onTokenFailed(String result) {
        try {
            this.listener.onTokenFailed(this.requestId, result);
            PhoneNumberAuthHelper.access$10200(this.helper, null);
        } catch (Throwable e) {
            a.a(e);
        }
    }
}
