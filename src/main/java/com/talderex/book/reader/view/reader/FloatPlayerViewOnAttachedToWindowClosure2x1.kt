/*
 * Handles each reading position emitted for the floating player view. It resolves the position's
 * chapter from the view model's book and checks the cached manifest for the works. For partial
 * works that are not columns or serials, it only acts on the last page, by posting a delayed task
 * and waiting for a purchase. Otherwise it maps the position to a table-of-contents entry, lets
 * onTocChange react, and stores the entry on the view.
 */
package com.talderex.book.reader.view.reader

import com.talderex.book.reader.manager.speech.isSpeaking
import com.talderex.book.reader.content.chapter.LastPageChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.util.WorksIdentity
import kotlinx.coroutines.flow.FlowCollector

internal class FloatPlayerViewOnAttachedToWindowClosure2x1(private val playerView: FloatPlayerView) : FlowCollector<Position?> {
    override suspend fun emit(value: Position?) {
        val position = value

        val viewModel = playerView.viewModel
        val book = viewModel?.getBook()
        // The chapter stays null without a view model or book, so the last-page check below cannot
        // match.
        val chapter = if (viewModel == null || book == null) {
            null
        } else {
            book.getChapterById(position?.packageId)
        }
        // With no view model, 0 is used as the works id for the manifest lookup.
        val worksId = playerView.viewModel?.worksId ?: 0
        val manifest = Manifest.getFromCacheSafe(worksId)
        // Partial, non-serial works: on reaching the last page, wait for the purchase
        if (manifest?.isPartial == true && !WorksIdentity.isColumnOrSerial(manifest.identities)) {
            if (chapter is LastPageChapter) {
                Logger.d("读完了")
                playerView.postDelayed(FloatPlayerViewOnAttachedToWindowEmitInlinedPostDelayedClosure2x1x1(playerView), 100)
                playerView.viewModel?.waitPurchased()
            }
            // This also returns on pages other than the last, so for these works the stored entry
            // is never updated here.
            return
        }
        val tocItem = if (position != null) playerView.viewModel?.getBook()?.toc?.getTocItemForPosition(position, 2) else null
        if (tocItem != null && position != null) {
            // For the same entry as before, the change is forwarded only while the current player
            // is speaking. A different entry is always forwarded.
            if (tocItem.position == playerView.tocItem?.position) {
                val player = BookPlayerManager.currentPlayer
                if (player != null && player.isSpeaking) {
                    playerView.onTocChange(tocItem, position)
                }
            } else {
                playerView.onTocChange(tocItem, position)
            }
        }
        // This is stored even when null, and the next emission compares against it.
        playerView.tocItem = tocItem
    }
}
