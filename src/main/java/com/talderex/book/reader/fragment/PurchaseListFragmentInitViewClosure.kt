/*
 * Sets up PurchaseListFragment's view as a background task. It first loads the fragment's works
 * off the UI thread, then switches to the UI thread to set the title and wire up the child views.
 * The order matters because the bottom info view is given fragment.works, which is assigned only
 * in the background step. View lookups use safe calls, so a fragment without a view skips that
 * wiring, but setTitle and prepareOptionMenu still run.
 */
package com.talderex.book.reader.fragment

import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.PurchaseBottomInfoView
import com.talderex.book.reader.view.PurchaseButton
import com.talderex.book.reader.view.PurchaseListPackagesItemView
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class PurchaseListFragmentInitViewClosure(private val fragment: PurchaseListFragment) : Function1<AnkoAsyncContext<PurchaseListFragment>, Unit> {

    override fun invoke(asyncContext: AnkoAsyncContext<PurchaseListFragment>) {
        // Prefer the cached works, fall back to a silent remote fetch
        fragment.works = worksRepo[fragment.worksId]
                ?: worksRepo.getFromRemoteSilently(fragment.worksId)

        asyncContext.uiThread {
            fragment.setTitle(R.string.purchase_list_title)

            // The chapter count label starts out formatted with zero for both of its arguments.
            fragment.view?.findViewById<TextView>(R.id.column_chapter_count)?.text = Res.getString(
                    R.string.purchase_list_chapter_panel_chapter_count, 0, 0)

            fragment.view?.findViewById<PurchaseListPackagesItemView>(R.id.header_view)?.addOnCheckCb {
                // When the header item's check state changes, the adapter row at the header data's
                // index in listData is refreshed, with the checked state passed as the change
                // payload. The view!! calls run only when the callback fires, so the fragment's
                // view must still exist at that point.
                fragment.adapter?.notifyItemChanged(fragment.listData.indexOf(fragment.view!!.findViewById<PurchaseListPackagesItemView>(R.id.header_view).data), fragment.view!!.findViewById<PurchaseListPackagesItemView>(R.id.header_view).check_icon.isChecked)
            }
            fragment.view?.findViewById<PurchaseBottomInfoView>(R.id.purchase_bottom_info)?.works = fragment.works
            fragment.prepareOptionMenu()
            // Starting a download from the purchase button closes the fragment.
            fragment.view?.findViewById<PurchaseBottomInfoView>(R.id.purchase_bottom_info)?.findViewById<PurchaseButton>(R.id.purchase_button)?.onStartDownload = { fragment.finish() }
        }
    }

}
