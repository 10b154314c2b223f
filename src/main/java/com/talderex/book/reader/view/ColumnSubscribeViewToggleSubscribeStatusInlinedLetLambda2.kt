/*
 * Failure handler for subscribing: it shows a toast from the throwable and the subscribe-failed
 * string, then resets the view's status from the stored column.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Column
import com.talderex.book.reader.util.ToastUtils

internal class ColumnSubscribeViewToggleSubscribeStatusInlinedLetLambda2(val value: Column, val view: ColumnSubscribeView) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        ToastUtils.showToast(view, p1, R.string.toast_subscribe_failed)
        view.initStatusWithColumn(value)
    }

}
