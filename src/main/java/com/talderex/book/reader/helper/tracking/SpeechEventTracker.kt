/*
 * Reports text-to-speech playback actions as analytics events under the "speech" category: start,
 * pause, resume, stop, next and previous paragraph, speed, voice, timer, errors, and a per-page
 * character count. Each method returns without sending anything when worksId is not positive.
 * Otherwise it builds a map of string extras, serializes it with JsonUtils and passes it to
 * Analysis.sendEventWithExtra. The object holds no state, so calls are independent and may come in
 * any order.
 */
package com.talderex.book.reader.helper.tracking

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils

object SpeechEventTracker {

    fun trackStartEvent(worksId: Int) {
        // A worksId of zero or below means there is no book to report, so no event is sent; every
        // method here uses the same guard.
        if (worksId <= 0) return
        // LinkedHashMap keeps the keys in insertion order, with works_id first in this method.
        val map = LinkedHashMap<String, String>()
        map["works_id"] = worksId.toString()
        Analysis.sendEventWithExtra("speech", "start", JsonUtils.toJsonObj(map))
    }

    fun trackPauseEvent(worksId: Int) {
        if (worksId <= 0) return
        val map = LinkedHashMap<String, String>()
        map["works_id"] = worksId.toString()
        Analysis.sendEventWithExtra("speech", "pause", JsonUtils.toJsonObj(map))
    }

    fun trackResumeEvent(worksId: Int) {
        if (worksId <= 0) return
        val map = LinkedHashMap<String, String>()
        map["works_id"] = worksId.toString()
        Analysis.sendEventWithExtra("speech", "resume", JsonUtils.toJsonObj(map))
    }

    fun trackStopEvent(trigger: String, worksId: Int) {
        if (worksId <= 0) return
        val map = LinkedHashMap<String, String>()
        // The trigger is passed through exactly as given, with no check against a set of known
        // values.
        map["trigger"] = trigger
        map["works_id"] = worksId.toString()
        Analysis.sendEventWithExtra("speech", "stop", JsonUtils.toJsonObj(map))
    }

    fun trackNextEvent(worksId: Int, pos: Position) {
        if (worksId <= 0) return
        val map = LinkedHashMap<String, String>()
        map["works_id"] = worksId.toString()
        // The Position's packageId is reported under the chapter_id key.
        map["chapter_id"] = pos.packageId.toString()
        map["paragraph_id"] = pos.paragraphId.toString()
        Analysis.sendEventWithExtra("speech", "next", JsonUtils.toJsonObj(map))
    }

    fun trackPreEvent(worksId: Int, pos: Position) {
        if (worksId <= 0) return
        val map = LinkedHashMap<String, String>()
        map["works_id"] = worksId.toString()
        map["chapter_id"] = pos.packageId.toString()
        map["paragraph_id"] = pos.paragraphId.toString()
        Analysis.sendEventWithExtra("speech", "pre", JsonUtils.toJsonObj(map))
    }

    fun trackSpeedEvent(speed: Int, worksId: Int) {
        if (worksId <= 0) return
        val map = LinkedHashMap<String, String>()
        map["speed"] = speed.toString()
        map["works_id"] = worksId.toString()
        Analysis.sendEventWithExtra("speech", "speed", JsonUtils.toJsonObj(map))
    }

    /**
     * Reports how many characters the given page has. If the book is not found, no event is sent.
     * If the page text comes back null, count is sent as an empty string. For example, a page
     * whose text is 1200 characters long sends count "1200" and llm "true" or "false".
     */
    fun sendSpeechReadCount(worksId: Int, page: Int, llm: Boolean) {
        if (worksId <= 0) return
        val book = Book[worksId] ?: return
        val length = book.getPageInfo(page).calculateRange().let {
            book.getTextWithFallback(it, false)?.length
        }?.toString() ?: ""
        // Unlike the other methods, this uses hashMapOf and JsonUtils.toJson, so the key order is
        // not kept.
        Analysis.sendEventWithExtra("speech", "read_count", JsonUtils.toJson(hashMapOf(
                "works_id" to worksId.toString(),
                "llm" to llm.toString(),
                "count" to length,
        )))
    }

    fun trackVoiceEvent(voice: String, worksId: Int) {
        if (worksId <= 0) return
        val map = LinkedHashMap<String, String>()
        map["voice"] = voice
        map["works_id"] = worksId.toString()
        Analysis.sendEventWithExtra("speech", "voice", JsonUtils.toJsonObj(map))
    }

    fun trackTimerEvent(timer: Int, worksId: Int) {
        if (worksId <= 0) return
        val map = LinkedHashMap<String, String>()
        // The timer value is sent only as its decimal string, with no unit added.
        map["timer"] = timer.toString()
        map["works_id"] = worksId.toString()
        Analysis.sendEventWithExtra("speech", "timer", JsonUtils.toJsonObj(map))
    }

    fun trackSpeakErrorEvent(msg: String, worksId: Int) {
        if (worksId <= 0) return
        val map = LinkedHashMap<String, String>()
        map["error_message"] = msg
        map["works_id"] = worksId.toString()
        Analysis.sendEventWithExtra("speech", "speak_error", JsonUtils.toJsonObj(map))
    }
}
