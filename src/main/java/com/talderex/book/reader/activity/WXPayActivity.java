/*
 * Entry point for WeChat SDK results: each incoming intent goes to WXUtils.handleIntent with this
 * activity as the event handler, and each response is logged, republished as a WXPayEvent on the
 * event bus, and then the activity closes.
 */
package com.talderex.book.reader.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talderex.book.reader.event.EventBusUtils;
import com.talderex.book.reader.event.WXPayEvent;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.util.WXUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayActivity extends BaseBlankActivity implements IWXAPIEventHandler {

    private static final int WX_RESP_CODE_UNKNOWN = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXUtils.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an already running instance are routed the same way, since onCreate
        // does not run again for them.
        WXUtils.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are not processed; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.d("onResp %d %s", baseResp.errCode, baseResp.errStr);

        // Subscribers get the whole response, including its error code.
        EventBusUtils.post(new WXPayEvent(baseResp));

        finish();
    }
}
