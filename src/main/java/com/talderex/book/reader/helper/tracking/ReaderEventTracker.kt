/*
 * Sends reader-screen analytics. Each method puts the works id, plus whatever the action needs,
 * into a payload and hands it to Analysis.sendEventWithExtra under a fixed event name. Payloads
 * take several shapes: a serialized settings event, a string map turned into JSON, a single
 * key-value pair, or a typed map. As a result, values arrive as strings in some events and as
 * numbers or booleans in others. The object keeps no state, and beyond its arguments it reads only
 * the current reader theme and the current speech player.
 */
package com.talderex.book.reader.helper.tracking

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.manager.speech.worksData
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.JsonUtils
import org.json.JSONException

object ReaderEventTracker {
    /**
     * Unlike trackOnDestroy this catches nothing, so a JSONException from serializing or from put
     * reaches the caller; the annotation declares it for Java callers.
     */
    @Throws(JSONException::class)
    fun trackSettingChanged(event: ReaderSettingChangedEvent, worksId: Int) {
        val json = JsonUtils.toJsonObj(event)
        json.put("works_id", worksId)
        Analysis.sendEventWithExtra(
            "change_reader_setting",
            null,
            json
        )
    }

    fun trackClick(action: String, worksId: Int) {
        // Both values are stringified, so works_id 42 is sent here as the text 42.
        val data = hashMapOf("works_id" to worksId.toString(), "action" to action)
        Analysis.sendEventWithExtra(
            "click_reader_action",
            null,
            JsonUtils.toJson(data)
        )
    }

    fun trackOnDestroy(bookId: Int, pagingFinished: Boolean) {
        // Failures are logged instead of thrown, and is_ready carries pagingFinished as the text
        // true or false.
        runCatching {
            val data = hashMapOf(
                "works_id" to bookId.toString(),
                "is_ready" to pagingFinished.toString()
            )
            Analysis.sendEventWithExtra(
                "close_reader",
                "",
                JsonUtils.toJson(data)
            )
        }.onFailure { Logger.e(it) }
    }

    fun sendBookOpenAnalysis(bookId: Int, mWorks: BaseWorks?) {
        val params: MutableMap<String, String> = HashMap()
        params["works_id"] = bookId.toString()

        // With null works only works_id and theme are sent; has_subscribed is added only when the
        // works is a column or serial.
        if (null != mWorks) {
            //不是所有图书都有购买项
            params["has_owed"] = mWorks.hasOwned.toString()

            if (mWorks.isColumnOrSerial) {
                params["has_subscribed"] = mWorks.hasSubscribed.toString()
            }
        }

        params["theme"] = Theme.getCurrentNameReader()
        val json = JsonUtils.toJsonObj(params)
        Analysis.sendEventWithExtra(
            "open_works_in_reader",
            "",
            json
        )
        // A separate read record, keyed by the book id as text, follows the open event.
        AnalysisUtils.sendOnRead(bookId.toString())
    }

    fun sendPageChangedAnalysisData(page: Int, method: Int, book: Book?) {
        // Without a book there is no page info to report, so no event is sent.
        if (null == book) {
            return
        }

        // The page's package, paragraph ids and offsets are sent as given; text_count is measured
        // from the text in the page's computed range.
        val info = book.getPageInfo(page)
        val params: MutableMap<String, String> = HashMap()
        params["works_id"] = book.bookId.toString()
        params["package_id"] = info.packageId.toString()
        params["start_paragraph_id"] = info.startParaId.toString()
        params["end_paragraph_id"] = info.endParaId.toString()
        params["start_offset"] = info.startOffset.toString()
        params["end_offset"] = info.endOffset.toString()
        params["method"] = method.toString()

        val range = info.calculateRange()
        val text = book.getTextWithFallback(range, false)

        // If no text is found, text_count is an empty string rather than 0; a five-character range
        // gives 5.
        params["text_count"] = if (text == null) "" else text.length.toString()

        // playing_works_id is added only when a player exists, is speaking and holds works data;
        // otherwise the key is absent.
        BookPlayerManager.getCurrentPlayer()?.takeIf { it.isSpeaking() }?.let { player ->
            player.worksData.value?.let {
                params["playing_works_id"] = it.worksId.toString()
            }
        }

        val json = JsonUtils.toJson(params)

        Analysis.sendEventWithExtra(
            "reader_page_change",
            "",
            json
        )
    }

    /**
     * Uses the single key-value overload, so works_id stays an Int.
     */
    fun onOpenSearchInReader(worksId: Int) {
        Analysis.sendEventWithExtra(
            "reader_open_search",
            null,
            "works_id", worksId
        )
    }

    /**
     * The named extra map keeps value types, sending works_id as an Int and keyword as the raw
     * search text.
     */
    fun onSearchInReader(worksId: Int, keyword: String) {
        Analysis.sendEventWithExtra(
            "reader_search",
            extra = mapOf("works_id" to worksId, "keyword" to keyword)
        )
    }

    fun onOpenShare(worksId: Int) {
        Analysis.sendEventWithExtra(
            "reader_open_share",
            null,
            "works_id", worksId
        )
    }

    fun onClickShareTo(worksId: Int, target: String) {
        Analysis.sendEventWithExtra(
            "reader_share",
            extra = mapOf("works_id" to worksId, "target" to target)
        )
    }

    fun onClickAddToDesktop(worksId: Int) {
        Analysis.sendEventWithExtra(
            "reader_add_to_desktop",
            null,
            "works_id", worksId
        )
    }

    fun onToggleDiscussionVisibility(worksId: Int, hide: Boolean) {
        Analysis.sendEventWithExtra(
            "reader_hide_discussion",
            extra = mapOf("works_id" to worksId, "value" to hide)
        )
    }

    fun onReaderSelectText(worksId: Int, action: String) {
        Analysis.sendEventWithExtra(
            "reader_select_text",
            extra = mapOf("works_id" to worksId, "action" to action)
        )
    }

    /**
     * works_id is put after the caller's pairs, so it overrides any works_id among them;
     * sendEventWithExtra(7, "x", "works_id" to 1) sends 7.
     */
    fun sendEventWithExtra(worksId: Int, eventName: String, vararg extra: Pair<String, Any>) {
        val data = extra.toMap().toMutableMap().apply {
            put("works_id", worksId)
        }
        Analysis.sendEventWithExtra(
            eventName,
            extra = data
        )
    }

    /**
     * Sends reader_appear with only works_id; onWorksInvisible below sends the matching
     * reader_disappear with the same single key.
     */
    fun onWorksVisible(worksId: Int) {
        Analysis.sendEventWithExtra(
            "reader_appear",
            extra = mapOf("works_id" to worksId)
        )
    }

    fun onWorksInvisible(worksId: Int) {
        Analysis.sendEventWithExtra(
            "reader_disappear",
            extra = mapOf("works_id" to worksId)
        )
    }
}
