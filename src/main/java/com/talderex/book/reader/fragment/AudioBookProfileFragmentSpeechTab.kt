/*
 * Loads the manifest for the works' audio source in the async context, then opens
 * SpeechTabFragment as an activity on the UI thread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread

fun showSpeechTab(context: AnkoAsyncContext<AudioBookProfileFragment>, fragment: AudioBookProfileFragment) {
    val manifest = fragment.worksData.value?.audioSourceWorks?.id?.let { Manifest.loadFromNetworkSafeSilently(it) }
    context.uiThread {
        // With no audio source id, parentWorksId falls back to 0 and canLlmTts to false, because
        // no manifest is loaded.
        SpeechTabFragment(
            parentWorksId = fragment.worksData.value?.audioSourceWorks?.id ?: 0,
            canLlmTts = manifest?.can_llm_tts ?: false,
            isInnerAudio = true,
            isWanListen = true,
            isFake = true,
            isScene = true,
            isNarrator = true,
            worksId = fragment.worksId
        ).showAsActivity(fragment)
    }
}
