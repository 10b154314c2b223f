/*
 * For an `AudioSpeechFragment`, adds the current audio book to the shelf and then reports it
 * closed, both by its id, as a suspend step run in the background.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.manager.ShelfManager

internal class AudioSpeechFragmentOnBackPressedClosure1x1x3(
    private val fragment: AudioSpeechFragment
) : suspend (AnkoAsyncContext<AudioSpeechFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AudioSpeechFragment>) {
        // Nothing is done when the view model, speech manager or book value is null.
        fragment.viewModel?.speechManger?.audioBook?.value?.let {
            ShelfManager.addToShelfSynced(it.id)
            ShelfManager.onWorksClosed(it.id)
        }
    }
}
