/*
 * Handles current-chapter emissions by starting the view model's auto-purchase for each non-null
 * chapter id. The purchase runs through doAsync on the given scope and receives the view's
 * attached activity as a ComponentActivity.
 */
package com.talderex.book.reader.view.reader

import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import androidx.activity.ComponentActivity

internal class FloatPlayerViewOnAttachedToWindowClosure3x1(private val scope: CoroutineScope, private val playerView: FloatPlayerView) : FlowCollector<SyntheticSpeechViewModel.CurrentChapter?> {
    override suspend fun emit(value: SyntheticSpeechViewModel.CurrentChapter?) {
        // Null emissions are ignored.
        val currentChapter = value ?: return
        scope.doAsync {
            playerView.viewModel?.autoPurchase(playerView.attachedActivity as ComponentActivity, currentChapter.chapterId)
        }
    }
}
