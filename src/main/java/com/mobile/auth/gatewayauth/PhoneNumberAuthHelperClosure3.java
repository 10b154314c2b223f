/*
 * Runnable that reports the fixed code "600015" with a fixed message to the TokenResultListener
 * through the helper's access$12700, then logs "justGetToken Timeout!". The request id, processor
 * and monitor it passes are the ones captured at construction.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelperClosure3 implements Runnable {
    final PhoneNumberAuthHelper helper;
    final String requestId;
    final TokenResultListener listener;
    final ResultCodeProcessor processor;
    final MonitorStruct monitorStruct;

    PhoneNumberAuthHelperClosure3(PhoneNumberAuthHelper phoneNumberAuthHelper, String requestId, TokenResultListener tokenResultListener, ResultCodeProcessor resultCodeProcessor, MonitorStruct monitorStruct) {
        this.helper = phoneNumberAuthHelper;
        this.requestId = requestId;
        this.listener = tokenResultListener;
        this.processor = resultCodeProcessor;
        this.monitorStruct = monitorStruct;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // If access$12700 throws, the log call is skipped and the Throwable goes to a.a.
            PhoneNumberAuthHelper.access$12700(this.helper, "600015", "\u8bf7\u6c42\u8d85\u65f6", this.requestId, this.listener, this.processor, this.monitorStruct);
            PhoneNumberAuthHelper.access$13000(this.helper).e("justGetToken Timeout!");
        } catch (Throwable e) {
            a.a(e);
        }
    }
}
