package com.talderex.book.reader.service.push

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.service.push.resolver.MessageResolver
import com.talderex.book.reader.util.Analysis
import org.json.JSONObject

/**
 * Receives the push SDK's pass-through messages. A payload is a JSON object: `type` picks the
 * MessageResolver job (`open_page`, `works_message`), `value` is that job's own JSON, `nid` the
 * notification id, `msg` the text shown and `badge` the app icon's count. Other types are ignored.
 */
class ArkPushIntentService : GTIntentService() {
    override fun onReceiveMessageData(context: Context, message: GTTransmitMessage) {
        val payload = JSONObject(String(message.payload))
        val type = payload.optString("type")
        val value = payload.optString("value")
        val nid = payload.optLong("nid")
        val msg = payload.optString("msg")
        val badgeCount = payload.optInt("badge")
        when (type) {
            "open_page" -> {
                val extra = RequestParam.json().append("nid", nid)
                MessageResolver.resolveOpenPage(value, nid, type, msg, badgeCount, extra, message.taskId, message.messageId, context)
                Analysis.sendEventWithExtra("Push", "RECEIVE", extra.jsonObject)
            }
            "works_message" -> MessageResolver.resolveWorksMessage(value, nid, type, msg, badgeCount, message.taskId, message.messageId, context)
        }
    }
}
