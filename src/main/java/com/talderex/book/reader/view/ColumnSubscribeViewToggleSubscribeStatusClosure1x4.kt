/*
 * Background task that asks worksRepo to subscribe to the given column's id; it never reads the
 * async context or touches the view.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.entity.Column
import com.talderex.book.reader.repo.worksRepo
import org.jetbrains.anko.AnkoAsyncContext

internal class ColumnSubscribeViewToggleSubscribeStatusClosure1x4(val value: Column) : Function1<AnkoAsyncContext<ColumnSubscribeView>, Unit> {
    override fun invoke(it: AnkoAsyncContext<ColumnSubscribeView>) {
        worksRepo.subscribe(value.id)
    }
}
