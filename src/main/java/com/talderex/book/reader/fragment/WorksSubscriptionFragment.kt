/*
 * Lists WorksSubscription entries from subscriptionRepo.subscriptionLister(false) and lets them be
 * cancelled. The fragment registers itself as the binder's operation listener, so a long press on
 * a row calls subscriptionItemLongClick. That opens a one-action dialog, then a confirmation, and
 * only on OK calls doUnSubscribe. doUnSubscribe unsubscribes through worksRepo off the main thread
 * and then drops the row locally, while a WorksSubscribeChangedEvent reloads the whole list
 * silently.
 */
package com.talderex.book.reader.fragment

import android.content.DialogInterface
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksSubscription
import com.talderex.book.reader.event.WorksSubscribeChangedEvent
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.subscriptionRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.WorksSubscriptionItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorksSubscriptionFragment : BaseEndlessRecyclerListFragment<WorksSubscription>(), WorksSubscriptionItemViewBinder.SubscriptionOperationListener {

    init {
        title = str(R.string.title_works_subscription)
        pageEmptyHint = R.string.hint_empty_subscription
    }

    override fun onCreateLister(): Lister<WorksSubscription>? {
        return subscriptionRepo.subscriptionLister(false)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(WorksSubscription::class.java,
                WorksSubscriptionItemViewBinder()
                        .displayWorksStatus(false)
                        .setSubscriptionOperationListener(this)
        )
    }

    override fun subscriptionItemLongClick(item: WorksSubscription, position: Int) {
        AlertDialogFragment.Builder()
                .setItems(arrayOf(str(R.string.action_cancel_subscription)), DialogInterface.OnClickListener { dialog, which ->
                    AlertDialogFragment.Builder()
                            .setMessage(Res.getString(R.string.dialog_message_cancel_subscription_confirm))
                            .setPositiveButton(R.string.dialog_button_ok, DialogInterface.OnClickListener { dialog, which ->
                                doUnSubscribe(item, position)
                            })
                            .setNegativeButton(R.string.dialog_button_cancel, null)
                            .create().show()
                })
                .create().show()
    }

    /**
     * The item and position come from the long-press callback; on success that item is removed
     * from items and the adapter is told only that single position went away, so the other rows
     * keep their bound views.
     */
    fun doUnSubscribe(item: WorksSubscription, position: Int) {
        // If unSubscribe throws, this handler logs the error and shows a generic failure toast,
        // and the row stays in the list.
        doAsync({
            Logger.ec(TAG, it)
            ToastUtils.showToast(this, R.string.toast_general_op_failed)
        }, {
            worksRepo.unSubscribe(item.worksId)

            runOnUiThreadSafe {
                items?.remove(item)
                adapter?.notifyItemRemoved(position)
            }
        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is WorksSubscribeChangedEvent -> {
                refreshSilently()
            }
        }
    }
}
