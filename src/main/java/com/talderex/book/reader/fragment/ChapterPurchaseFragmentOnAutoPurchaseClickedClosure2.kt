/*
 * Turns on auto-purchase for one work, refreshes its chapter manifest, then tells listeners and
 * the user. The refresh comes before the two events, so receivers of ManifestUpdatedEvent and
 * AutoChargeUpdateEvent(true) see the updated data; a success toast ends the sequence.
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

internal class ChapterPurchaseFragmentOnAutoPurchaseClickedClosure2(
    private val worksId: Int
) : suspend (AnkoAsyncContext<ChapterPurchaseFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<ChapterPurchaseFragment>) {
        worksRepo.enableAutoPurchase(worksId)
        val book = Book.get(worksId)
        // A null from either Book.get or syncManifest leads to the silent network load, so a work
        // with no cached Book still gets its manifest fetched.
        if (book?.syncManifest() == null) {
            Manifest.loadFromNetworkSafeSilently(worksId)
        }
        EventBusUtils.post(ManifestUpdatedEvent(worksId).apply { fromSpeech = fromSpeech })
        EventBusUtils.post(AutoChargeUpdateEvent(true))
        ToastUtils.showToast("开启自动购买成功")
    }
}
