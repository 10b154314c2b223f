/*
 * A suspend block that refreshes one works for PurchaseFragment through its mWorksManager. It
 * subscribes by id first, but only when the works is an uncompleted column or serial. It then
 * always fetches the works from remote.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.AnkoAsyncContext

internal class PurchaseFragmentUpdateWorksClosure1x1(
    private val works: WorksV1,
    private val fragment: PurchaseFragment
) : suspend (AnkoAsyncContext<PurchaseFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<PurchaseFragment>) {
        if (works.isUncompletedColumnOrSerial) {
            fragment.mWorksManager.subscribe(works.id)
        }

        fragment.mWorksManager.getFromRemote(works.id)
    }
}
