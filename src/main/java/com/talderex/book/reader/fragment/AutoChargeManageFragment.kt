/*
 * Lists the works that have auto-purchase switched on and lets the user switch it off one row at a
 * time. The endless-list base loads rows from AutoPurchaseRepo.list(). Each row's binder callback
 * shows a loading indicator and cancels auto-purchase in a background block. It then returns to
 * the UI thread to drop that row, and reloads once the list is empty. A grey hint header is built
 * hidden and is only made visible after the first load.
 */
package com.talderex.book.reader.fragment

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.entity.WorksSubscription
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.manager.AutoPurchaseRepo
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.AutoPurchasingColumnViewBinder
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor

class AutoChargeManageFragment : BaseEndlessRecyclerListFragment<WorksSubscription>(), TrackablePage {
    init {
        disableForceDark()
        setTitle(Res.getString(R.string.manage_auto_charging))

        val hint = Res.getString(R.string.hint_no_auto_charging_works)
        setPageEmptyHint(hint)
        setShowInterceptor(ForcedLoginInterceptor())
        hasDivider = false
    }

    override fun getPageInfo(): PageInfo
        = Page.ManageAuthCharge

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()

        // The header comes from onCreateTopView already gone; showIf receives whether the first
        // load produced at least one WorksSubscription.
        topView?.showIf(items.filterIsInstance(WorksSubscription::class.java).isNotEmpty())
    }

    override fun onCreateLister(): ILister<WorksSubscription> {
        return AutoPurchaseRepo.list()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(
            WorksSubscription::class.java,
            AutoPurchasingColumnViewBinder { worksSubscriptionItem ->
                showLoadingBird(true)
                // The first lambda takes the failure of the background block: it toasts the error
                // and posts the dismissal back to the view, because it may not be on the main
                // thread.
                doAsync({
                    ToastUtils.showToast(it)
                    post { dismissLoadingBird() }
                }) {
                    // Audio works are cancelled through AudioSpeechManager with false; every other
                    // work goes through worksRepo.
                    if (worksSubscriptionItem.is_audio) {
                        AudioSpeechManager.setAutoPurchase(false, worksSubscriptionItem.worksId)
                    } else {
                        worksRepo.cancelAutoPurchase(worksSubscriptionItem.worksId)
                    }
                    uiThread {
                        // The index is looked up again here because the list may have changed
                        // while the request ran. A result of -1 means the row is already gone, so
                        // removal and notification are skipped.
                        val index = items.indexOf(worksSubscriptionItem)
                        if (index > -1) {
                            items.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }

                        // When the last row is removed, a silent refresh reloads from the lister
                        // instead of leaving a blank list.
                        if (items.size == 0) {
                            refreshSilently()
                        }
                        dismissLoadingBird()
                    }

                    // Sent from the background block after the UI work is queued, so it is reached
                    // only when the cancel call did not throw.
                    Analysis.sendEventWithExtra(
                        "manage_auto_charge",
                        null,
                        mapOf(
                            "works_id" to worksSubscriptionItem.worksId,
                            "action" to "disable"
                        )
                    )
                }
            },
        )
    }

    override fun onCreateTopView(): View? {
        // A 40dp full-width strip with 15dp left padding, using themed colours for text and
        // background.
        return TextView(requireContext()).apply {
            text = Res.getString(R.string.hint_manage_auto_charge_works)
            textColor = getThemedColor(R.attr.gray_black50_777777)
            textSize = 12f

            gravity = centerVertical
            leftPadding = 15.dp

            params {
                widthMatchParent()
                height(40.dp)
            }

            backgroundColor = getThemedColor(R.attr.blue10_EFF2F3)

            gone()
        }
    }

    override fun resetFirstDataLoadedFlag(): Boolean = true

    override fun topViewFloatOnRecyclerview(): Boolean = false
}
