/*
 * Failure handler for cancelling a subscription: it shows a toast from the throwable and the
 * cancel-failed string, then resets the view's status from the stored column.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Column
import com.talderex.book.reader.util.ToastUtils

internal class ColumnSubscribeViewToggleSubscribeStatusInlinedLetLambda1(val value: Column, val view: ColumnSubscribeView) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        ToastUtils.showToast(view, p1, R.string.toast_cancel_subscription_failed)
        view.initStatusWithColumn(value)
    }

}
