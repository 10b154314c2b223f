/*
 * Runs in the background for an `AudioSpeechFragment`. When the speech manager holds a loaded
 * audio book, it puts that book on the shelf and then marks it closed, both by its id.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.manager.ShelfManager

internal class AudioSpeechFragmentOnBackClosure1x1x3(
    private val fragment: AudioSpeechFragment
) : suspend (AnkoAsyncContext<AudioSpeechFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AudioSpeechFragment>) {
        // Any null along the chain from `viewModel` to the book value skips both shelf calls.
        fragment.viewModel?.speechManger?.audioBook?.value?.let {
            ShelfManager.addToShelfSynced(it.id)
            ShelfManager.onWorksClosed(it.id)
        }
    }
}
