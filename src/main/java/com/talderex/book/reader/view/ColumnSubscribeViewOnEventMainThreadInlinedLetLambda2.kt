/*
 * Background step that refetches the column from the remote repo and stores it on the view. Then,
 * on the UI thread, it shows the subscribed or unsubscribed state with a matching success toast
 * and notifies the subscription monitor.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Column
import com.talderex.book.reader.event.WorksSubscribeChangedEvent
import com.talderex.book.reader.repo.ColumnRepo
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ColumnSubscribeViewOnEventMainThreadInlinedLetLambda2(val value: Column, val view: ColumnSubscribeView, val event: WorksSubscribeChangedEvent) : Function1<AnkoAsyncContext<ColumnSubscribeView>, Unit> {
    override fun invoke(it: AnkoAsyncContext<ColumnSubscribeView>) {
        view.columnData = ColumnRepo.getFromRemote(value.id)
        val data = view.columnData
        // A null fetch leaves the view's status unchanged and shows no toast.
        if (data == null) return

        if (data.hasSubscribed)
            it.uiThread {
                view.showSubscribedStatus()
                ToastUtils.showToast(view, R.string.toast_subscribe_succeed)
            }
        else
            it.uiThread {
                view.showUnSubscribedStatus()
                ToastUtils.showToast(view, R.string.toast_cancel_subscription_succeed)
            }
        // The monitor is optional; with none set, only the status and toast change.
        it.uiThread { view.subscriptionMonitor?.onSubscriptionChange(data) }
    }

}
