/*
 * Wraps the SDK's BaseResp response object in a public field.
 */
package com.talderex.book.reader.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayEvent {

    public BaseResp mResp;

    public WXPayEvent(BaseResp resp) {
        this.mResp = resp;
    }

}
