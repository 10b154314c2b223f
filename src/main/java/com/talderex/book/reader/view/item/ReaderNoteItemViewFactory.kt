package com.talderex.book.reader.view.item

import android.content.Context

import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.reader.ReaderNoteItemView

internal object ReaderNoteItemViewFactory : (Context) -> ReaderNoteItemView {

    override operator fun invoke(it: Context): ReaderNoteItemView {
        // Built on the application context, not the passed one
        return ReaderNoteItemView(app).apply {
            // Every view made here gets quoteMaxLine 1; callers cannot pass another value.
            setQuoteMaxLine(1)
        }
    }
}
