/*
 * Runs in a background coroutine to fill in a TTS anchor's start offset from subtitle timing. It
 * then jumps playback there on the UI thread, but only while that anchor still matches the current
 * one's start paragraph.
 */
package com.talderex.book.reader.manager.speech

import android.net.Uri

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.DownloadHelper

import java.net.URL

/**
 * Sets the anchor's offset to the start time of the subtitle line ending with [text],
 * reusing the loaded subtitles when they belong to the same audio, then seeks the player there.
 */
internal class LLMSpeechManagerLoadTssDataClosure2x1(
    private val item: LLMSpeechRepo.TTSAnchor,
    private val text: String
) : suspend (AnkoAsyncContext<AnkoAsyncContext<LLMSpeechManager>>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AnkoAsyncContext<LLMSpeechManager>>) {
        // The cached subtitle lines are reused only if isStringBeforeSignEqual matches the two
        // URLs and the cache is non-empty; otherwise the subtitle is downloaded again.
        if (LLMSpeechManager.isStringBeforeSignEqual(LLMSpeechManager.currentTTSAnchor.value?.subtitle_url, item.subtitle_url)
            && !LLMSpeechManager.currentSubTitle.value.isNullOrEmpty()
        ) {
            // There is no break, so the last matching line wins; if nothing matches, offset keeps
            // its previous value.
            LLMSpeechManager.currentSubTitle.value?.forEach {
                if (it.text.endsWith(text)) {
                    item.offset = it.time_begin.toLong()
                }
            }
        } else {
            // These downloaded lines are only scanned and are not stored in currentSubTitle.
            DownloadHelper(Uri.parse(item.subtitle_url))
                .downloadSubTitle(URL(item.subtitle_url))
                .forEach {
                    if (it.text.endsWith(text)) {
                        item.offset = it.time_begin.toLong()
                    }
                }
        }
        // The seek is skipped if the current anchor moved to another paragraph during the download
        // or playerService is null.
        context.uiThread {
            LLMSpeechManager.currentTTSAnchor.value?.let { anchor ->
                if (item.start_paragraph_id == anchor.start_paragraph_id) {
                    LLMSpeechManager.playerService?.seekToW(item.offset)
                }
            }
        }
    }
}
