/*
 * A no-argument factory that builds the note notification header view on the app context, with
 * quoteExpandable applied before it is returned.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.NoteNotifiDetailHeaderView

internal object NoteNotifiDetailFragmentHeaderViewClosure2 : () -> NoteNotifiDetailHeaderView {
    override fun invoke(): NoteNotifiDetailHeaderView {
        return NoteNotifiDetailHeaderView(app).quoteExpandable()
    }
}
