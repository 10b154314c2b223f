/*
 * Runnable that reports the fixed code "600015" with a fixed message to the TokenResultListener
 * through the helper's access$13700. It passes its captured request id, processor and monitor
 * unchanged, and unlike Closure3 and Closure15 it writes no log line.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelperClosure17 implements Runnable {
    final PhoneNumberAuthHelper helper;
    final String requestId;
    final TokenResultListener listener;
    final ResultCodeProcessor processor;
    final MonitorStruct monitorStruct;

    PhoneNumberAuthHelperClosure17(PhoneNumberAuthHelper phoneNumberAuthHelper, String requestId, TokenResultListener tokenResultListener, ResultCodeProcessor resultCodeProcessor, MonitorStruct monitorStruct) {
        this.helper = phoneNumberAuthHelper;
        this.requestId = requestId;
        this.listener = tokenResultListener;
        this.processor = resultCodeProcessor;
        this.monitorStruct = monitorStruct;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // A Throwable from access$13700 is caught and handed to a.a, so it does not propagate
            // out of run().
            PhoneNumberAuthHelper.access$13700(this.helper, "600015", "\u8bf7\u6c42\u8d85\u65f6", this.requestId, this.listener, this.processor, this.monitorStruct);
        } catch (Throwable e) {
            a.a(e);
        }
    }
}
