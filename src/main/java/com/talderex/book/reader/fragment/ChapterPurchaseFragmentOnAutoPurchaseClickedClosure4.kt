/*
 * Turns off auto-purchase for one work, refreshes its chapter manifest, then tells listeners and
 * the user. It mirrors the enable path, except that it calls cancelAutoPurchase and posts
 * AutoChargeUpdateEvent(false) after the manifest update event.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.AutoChargeUpdateEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ManifestUpdatedEvent
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils

internal class ChapterPurchaseFragmentOnAutoPurchaseClickedClosure4(
    private val worksId: Int
) : suspend (AnkoAsyncContext<ChapterPurchaseFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<ChapterPurchaseFragment>) {
        worksRepo.cancelAutoPurchase(worksId)
        val book = Book.get(worksId)
        // The network load runs when Book.get finds no book or when syncManifest returns null, so
        // the manifest is still fetched for a work that is not cached.
        if (book?.syncManifest() == null) {
            Manifest.loadFromNetworkSafeSilently(worksId)
        }
        EventBusUtils.post(ManifestUpdatedEvent(worksId).apply { fromSpeech = fromSpeech })
        EventBusUtils.post(AutoChargeUpdateEvent(false))
        ToastUtils.showToast("关闭自动购买成功")
    }
}
