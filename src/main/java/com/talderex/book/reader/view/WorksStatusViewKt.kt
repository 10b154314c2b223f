/*
 * Lets layouts set works_id on a WorksStatusView through data binding, forwarding the Int to
 * worksId.
 */
@file:JvmName("WorksStatusViewKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter

@BindingAdapter("works_id")
fun bindWorksStatusViewId(view: WorksStatusView, worksId: Int) {
    view.worksId(worksId)
}
