/*
 * Callback for a login-phone request that carries a start time and a CacheKey. On success the
 * returned string becomes the monitor's cache value, and access$12100 is called with the time, the
 * key, requestId and a true flag. On error the monitor gets "false" and the carrier failure data,
 * access$13700 reports the error's code and message, and the error object is logged as JSON
 * through fastjson. Nothing happens unless the guard's d() check passes.
 */
package com.mobile.auth.gatewayauth;

import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.base.d;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelperClosure18 implements RequestCallback {
    final PhoneNumberAuthHelper helper;
    final c guard;
    final MonitorStruct monitorStruct;
    /**
     * Captured when the request is built and handed unchanged to access$12100; this class never
     * reads or compares it itself.
     */
    final long timeMillis;
    final CacheKey cacheKey;
    final String requestId;
    final ResultCodeProcessor processor;
    final TokenResultListener listener;

    PhoneNumberAuthHelperClosure18(PhoneNumberAuthHelper phoneNumberAuthHelper, c guard, MonitorStruct monitorStruct, long timeMillis, CacheKey cacheKey, String requestId, ResultCodeProcessor resultCodeProcessor, TokenResultListener tokenResultListener) {
        this.helper = phoneNumberAuthHelper;
        this.guard = guard;
        this.monitorStruct = monitorStruct;
        this.timeMillis = timeMillis;
        this.cacheKey = cacheKey;
        this.requestId = requestId;
        this.processor = resultCodeProcessor;
        this.listener = tokenResultListener;
    }

    @Override // com.mobile.auth.gatewayauth.manager.RequestCallback
    public void onSuccess(Object obj) {
        try {
            // onSuccess expects a String and onError expects a d. A payload of the wrong type
            // raises ClassCastException, which is caught and passed to a.a without any report.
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
                PhoneNumberAuthHelper.access$12100(this.helper, this.timeMillis, this.cacheKey, this.requestId, true, this.processor, this.monitorStruct, this.listener);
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
                PhoneNumberAuthHelper.access$13700(this.helper, result.b(), result.c(), this.requestId, this.listener, this.processor, this.monitorStruct);
                // Logging follows reporting, so a Throwable from access$13700 leaves the failure
                // unlogged.
                PhoneNumberAuthHelper.access$13000(this.helper).e("justGetLoginPhone failed!", JSONObject.toJSONString(result));
            }
        } catch (Throwable e) {
            a.a(e);
        }
    }
}
