/*
 * A function object that ignores its Context and returns the adapter's view for position i, built
 * with no convertView and no parent.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.view.View
import com.talderex.book.reader.adapter.ViewBinderAdapter

internal class NoteListHeaderViewSetAdapterInlinedWithLambda1(private val i: Int, private val view: NoteListHeaderView, private val adapter: ViewBinderAdapter<*>) : (Context) -> View {
    override fun invoke(it: Context): View {
        return adapter.getView(i, null, null)
    }

}
