/*
 * Loads a column's work and pricing on a background thread, then refreshes the purchase fragment.
 * The local repository is tried first, with a silent remote fetch as fallback. The UI thread
 * updates the bottom info and calls fillViewData only after both values are set.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.PackagesPurchaseRepo
import com.talderex.book.reader.repo.worksRepo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class PurchaseColumnFragmentLoadDataClosure3(val fragment: PurchaseColumnFragment) : (AnkoAsyncContext<PurchaseColumnFragment>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<PurchaseColumnFragment>) {
        Manifest.load(fragment.worksId)
        fragment.works = worksRepo.get(fragment.worksId)
        if (fragment.works == null) {
            fragment.works = worksRepo.getFromRemoteSilently(fragment.worksId)
        }
        // The work is added for whole-work purchase only while the fragment has not stopped.
        if (!fragment.stoped) {
            // The !! throws if neither the local nor the remote lookup returned a work.
            PackagesPurchaseRepo.addWholeWork(fragment.works!!)
        } else {
            Logger.ec("stopped when add work!!!")
        }
        fragment.data = worksRepo.getColumnPricing(fragment.worksId)
        ctx.uiThread {
            fragment.purchase_bottom_info.works = fragment.works
            fragment.dismissLoadingDialog()
            fragment.fillViewData()
        }
    }
}
