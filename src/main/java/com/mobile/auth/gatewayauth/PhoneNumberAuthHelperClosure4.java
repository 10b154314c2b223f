/*
 * Callback for a token request. On success it records the result's e() value, converted to a
 * string, as the monitor's cache value, then passes the result's d() to access$12400 along with
 * requestId, the CacheKey and a true flag. On error it records "false" and the result's d() as
 * carrier failure data, then reports the error's b() and c() through access$12700. Both handlers
 * act only when the guard's d() check passes.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.base.d;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelperClosure4 implements RequestCallback {
    final PhoneNumberAuthHelper helper;
    final c guard;
    final MonitorStruct monitorStruct;
    final String requestId;
    final CacheKey cacheKey;
    final ResultCodeProcessor processor;
    final TokenResultListener listener;
    final String sessionId;

    PhoneNumberAuthHelperClosure4(PhoneNumberAuthHelper phoneNumberAuthHelper, c guard, MonitorStruct monitorStruct, String requestId, CacheKey cacheKey, ResultCodeProcessor resultCodeProcessor, TokenResultListener tokenResultListener, String sessionId) {
        this.helper = phoneNumberAuthHelper;
        this.guard = guard;
        this.monitorStruct = monitorStruct;
        this.requestId = requestId;
        this.cacheKey = cacheKey;
        this.processor = resultCodeProcessor;
        this.listener = tokenResultListener;
        this.sessionId = sessionId;
    }

    @Override // com.mobile.auth.gatewayauth.manager.RequestCallback
    public void onSuccess(Object obj) {
        try {
            // Unlike Closure16 and Closure18, the success payload here is a d rather than a
            // String. Any other type throws ClassCastException, which is caught and handed to a.a.
            handleSuccess((d) obj);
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

    public void handleSuccess(d result) {
        try {
            if (this.guard.d()) {
                this.monitorStruct.setCache(String.valueOf(result.e()));
                PhoneNumberAuthHelper.access$12400(this.helper, this.requestId, this.cacheKey, true, this.processor, this.monitorStruct, result.d(), this.listener);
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
                // The error path reports with sessionId, while the success path passes requestId.
                PhoneNumberAuthHelper.access$12700(this.helper, result.b(), result.c(), this.sessionId, this.listener, this.processor, this.monitorStruct);
            }
        } catch (Throwable e) {
            a.a(e);
        }
    }
}
