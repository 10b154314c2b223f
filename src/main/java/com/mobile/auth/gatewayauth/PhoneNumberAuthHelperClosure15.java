/*
 * Runnable that, when run, reports a failure to the given TokenResultListener through the helper's
 * access$13500, using the fixed code "600015" and a fixed message. It then logs the same code and
 * message together with the monitor's action. The captured request id, processor and monitor are
 * passed through unchanged.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelperClosure15 implements Runnable {
    final PhoneNumberAuthHelper helper;
    final String requestId;
    final TokenResultListener listener;
    final ResultCodeProcessor processor;
    final MonitorStruct monitorStruct;

    PhoneNumberAuthHelperClosure15(PhoneNumberAuthHelper phoneNumberAuthHelper, String requestId, TokenResultListener tokenResultListener, ResultCodeProcessor resultCodeProcessor, MonitorStruct monitorStruct) {
        this.helper = phoneNumberAuthHelper;
        this.requestId = requestId;
        this.listener = tokenResultListener;
        this.processor = resultCodeProcessor;
        this.monitorStruct = monitorStruct;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Reporting comes before logging, so if access$13500 throws, the log line is skipped
            // and the Throwable is handed to a.a instead of leaving run().
            PhoneNumberAuthHelper.access$13500(this.helper, "600015", "\u8bf7\u6c42\u8d85\u65f6", this.requestId, this.listener, this.processor, this.monitorStruct);
            PhoneNumberAuthHelper.access$13000(this.helper).e("justPreLogin errorCode = ", "600015", "; errorMsg = ", "\u8bf7\u6c42\u8d85\u65f6", "; action = ", this.monitorStruct.getAction());
        } catch (Throwable e) {
            a.a(e);
        }
    }
}
