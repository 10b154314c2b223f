/*
 * Buys one audio track of a work; when the order reports finished it loads the track list and
 * starts playback, otherwise it triggers the purchase prompt on the UI thread.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.payment.AlipayRepo
import com.talderex.book.reader.util.ReaderUri

internal class AudioSpeechManagerAutoPurchaseClosure(
    private val worksId: Int,
    private val id: String
) : suspend (AnkoAsyncContext<AudioSpeechManager>) -> Unit {

    override suspend fun invoke(ctx: AnkoAsyncContext<AudioSpeechManager>) {
        val uri = ReaderUri.audio(worksId, listOf(id))
        val orderInfo = AlipayRepo.createPurchaseOrder(uri, true, true)
        // Progress is reset before the order outcome is checked, so it is zeroed on both paths.
        AudioSpeechManager.setProgress(0)
        if (!orderInfo.hasFinished) {
            ctx.uiThread {
                AudioSpeechManager.needPurchase()
            }
            return
        }

        AudioSpeechManager.loadAudioTracks { tracks, index ->
            AudioSpeechManager.startPlay(index, tracks)
        }
    }
}
