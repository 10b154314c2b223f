/*
 * Loads a work's manifest and record in the background, falling back to a quiet remote fetch when
 * the local lookup gives null, then adds the whole work for purchase unless the fragment has
 * stopped. It then loads column pricing and, on the UI thread, shows the work, closes the loading
 * dialog and fills the views.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.PackagesPurchaseRepo
import com.talderex.book.reader.repo.worksRepo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class PurchaseBottomFragmentLoadDataClosure3(private val fragment: PurchaseBottomFragment) : Function1<AnkoAsyncContext<PurchaseBottomFragment>, Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<PurchaseBottomFragment>) {
        Manifest.load(fragment.worksId)
        fragment.works = worksRepo.get(fragment.worksId)
        if (fragment.works == null) {
            fragment.works = worksRepo.getFromRemoteSilently(fragment.worksId)
        }

        if (!fragment.stoped) {
            // The non-null assertion throws if both the local and remote lookups returned null.
            PackagesPurchaseRepo.addWholeWork(fragment.works!!)
        } else {
            Logger.ec("stopped when add work!!!")
        }
        fragment.data = worksRepo.getColumnPricing(fragment.worksId)
        asyncContext.uiThread {
            fragment.purchase_bottom_info.works = fragment.works
            fragment.dismissLoadingDialog()
            fragment.fillViewData()
        }
    }
}
