/*
 * Callback for a pre-login request. On success it stores the returned string as the monitor's
 * cache value, sets the auth SDK code converted from "8000", and reports success through
 * access$11700. On error it stores "false" and the error's carrier failure data, then reports the
 * error's code and message through access$13500. Neither path does anything unless the guard's d()
 * check passes, and each Throwable is caught and sent to a.a.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.d;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelperClosure16 implements RequestCallback {
    final PhoneNumberAuthHelper helper;
    final c guard;
    final MonitorStruct monitorStruct;
    final ResultCodeProcessor processor;
    final String requestId;
    final TokenResultListener listener;
    final String sessionId;

    PhoneNumberAuthHelperClosure16(PhoneNumberAuthHelper phoneNumberAuthHelper, c guard, MonitorStruct monitorStruct, ResultCodeProcessor resultCodeProcessor, String requestId, TokenResultListener tokenResultListener, String sessionId) {
        this.helper = phoneNumberAuthHelper;
        this.guard = guard;
        this.monitorStruct = monitorStruct;
        this.processor = resultCodeProcessor;
        this.requestId = requestId;
        this.listener = tokenResultListener;
        this.sessionId = sessionId;
    }

    @Override // com.mobile.auth.gatewayauth.manager.RequestCallback
    public void onSuccess(Object obj) {
        try {
            // The success payload must be a String; any other type throws ClassCastException,
            // which the catch absorbs, so no result is reported.
            handleSuccess((String) obj);
        } catch (Throwable e) {
            a.a(e);
        }
    }

    @Override // com.mobile.auth.gatewayauth.manager.RequestCallback
    public void onError(Object obj) {
        try {
            handleError((d) obj);
        } catch (Throwable e) {
            a.a(e);
        }
    }

    public void handleSuccess(String cache) {
        try {
            if (this.guard.d()) {
                this.monitorStruct.setCache(cache);
                this.monitorStruct.setAuthSdkCode(this.processor.convertCode("8000"));
                PhoneNumberAuthHelper.access$11700(this.helper, true, true, this.requestId, this.monitorStruct, this.listener);
            }
        } catch (Throwable e) {
            a.a(e);
        }
    }

    public void handleError(d result) {
        try {
            if (this.guard.d()) {
                this.monitorStruct.setCache("false");
                this.monitorStruct.setCarrierFailedResultData(result.d());
                // The error path reports with sessionId, whereas the success path passes
                // requestId.
                PhoneNumberAuthHelper.access$13500(this.helper, result.b(), result.c(), this.sessionId, this.listener, this.processor, this.monitorStruct);
            }
        } catch (Throwable e) {
            a.a(e);
        }
    }
}
