package com.talderex.book.reader.service.push.resolver

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.util.SparseIntArray
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksMessageEvent
import com.talderex.book.reader.event.WorksMessageLifeCycleEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.helper.DebugHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.util.NotificationUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

object MessageResolver {
    /**
     * Unread message count per works id; SparseIntArray.get returns 0 for a missing key, so the
     * first message counts as 1.
     */
    private val countMap = SparseIntArray()
    internal var currentOpeningWorks: Int = 0

    init {
        // Registering in init means the lifecycle events only arrive once this object has first
        // been touched.
        EventBusUtils.register(this)
    }

    fun resolveOpenPage(value: String, nid: Long, type: String, msg: String,
                        badgeCount: Int, extra: JsonRequestParam, taskId: String, messageId: String, context: Context) {
        val json = JSONObject(value)
        val title: String = json.optString("title")
        val url: String = json.optString("url")

        extra.appendIfNotEmpty("uri", url)

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            putExtra(Browser.EXTRA_APPLICATION_ID, app.packageName)
        }
        // msg.hashCode() is the notification id, so two pushes with the same text replace each
        // other.
        NotificationUtils.showPushMessage(type, nid, title, msg, intent, badgeCount, taskId, messageId, msg.hashCode(), context)

        DebugHelper.saveDebuggingLog("[Push] open page msg:$msg\ntype:$type,url:$url")
    }

    fun resolveWorksMessage(value: String, nid: Long, type: String, msg: String, badgeCount: Int, taskId: String, messageId: String, context: Context) {
        val json = JSONObject(value)
        val title: String = json.optString("title")
        val worksId = json.optInt("id")
        val uri = AppUri.worksMessage(worksId, title, json.optInt("message_id"))

        val titleMessageHint = "作品会话 - " + title
        val tag = type + "_" + worksId

        doAsync {
            val newMsgCount = addMessage(worksId)
            // With 3 unread messages the ticker reads "[3]" followed by msg.
            val tickerText = if (newMsgCount > 1) "[$newMsgCount]$msg" else msg
            EventBusUtils.post(WorksMessageEvent(worksId))

            // No notification while that works' message page is open; the count and event still go
            // out first.
            if (currentOpeningWorks == worksId) {
                Logger.d("作者消息页已打开")
                return@doAsync
            }

            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                putExtra(Browser.EXTRA_APPLICATION_ID, app.packageName)
            }
            uiThread {
                // worksId is the notification id, so new messages for one works replace its
                // earlier notification.
                NotificationUtils.showPushMessage(tag, nid, titleMessageHint, tickerText, intent, badgeCount, taskId, messageId, worksId, context)
            }
        }
    }

    internal fun addMessage(worksId: Int): Int {
        synchronized(countMap) {
            val newCount = countMap.get(worksId) + 1
            countMap.put(worksId, newCount)
            return newCount
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksMessageLifeCycleEvent) {
        // Opening or closing a works page resets its count to 0; closing sets currentOpeningWorks
        // to 0, meaning no page is open.
        synchronized(countMap) { countMap.put(event.worksId, 0) }
        currentOpeningWorks = if (event.pageOpened) event.worksId else 0
    }
}
