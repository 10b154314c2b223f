/*
 * Advances the speech cursor when playback ends. It fetches the TTS table of contents for the
 * current work off the UI thread. On the UI thread it moves currentTTSAnchor to the next anchor of
 * the current entry. Past the last anchor, it moves currentToc to the next entry in ttsToc and
 * takes that entry's first anchor. At the final entry, nothing changes.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread

internal class LLMSpeechManagerOnPlayEndClosure1x1 : suspend (AnkoAsyncContext<LLMSpeechManager>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LLMSpeechManager>) {
        val ttsTocList = LLMSpeechRepo.getllm_tts_toc(LLMSpeechManager.worksId)
        context.uiThread {
            LLMSpeechManager.currentToc.value?.let { toc ->
                val currentToc = ttsTocList.find { it.package_id == toc.package_id && it.paragraph_id == toc.paragraph_id }
                // The anchor is looked up in the freshly fetched list, while entry order below
                // comes from the ttsToc LiveData.
                val currentAnchorIndex = currentToc?.tts_anchors?.indexOfFirst { LLMSpeechManager.currentTTSAnchor.value?.start_paragraph_id == it.start_paragraph_id }
                if (currentAnchorIndex != null && currentToc != null) {
                    // An anchor that is not found counts as finished, e.g. with 3 anchors, index 2
                    // or -1 moves to the next entry and index 1 moves to anchor 2.
                    if (currentAnchorIndex == -1 || currentAnchorIndex >= currentToc.tts_anchors.size - 1) {
                        val currentTocIndex = LLMSpeechManager.ttsToc.value?.indexOfFirst { currentToc.paragraph_id == it.paragraph_id && currentToc.package_id == it.package_id }
                            ?: -1
                        // The entry must be found and must not be the last one.
                        if (currentTocIndex != -1 && currentTocIndex < (LLMSpeechManager.ttsToc.value?.size ?: 0) - 1) {
                            LLMSpeechManager.currentToc.value = LLMSpeechManager.ttsToc.value?.getOrNull(currentTocIndex + 1)
                            LLMSpeechManager.currentTTSAnchor.value = LLMSpeechManager.currentToc.value?.tts_anchors?.firstOrNull()
                        }
                    } else {
                        LLMSpeechManager.currentTTSAnchor.value = currentToc.tts_anchors.getOrNull(currentAnchorIndex + 1)
                    }
                }
            }
        }
    }
}
