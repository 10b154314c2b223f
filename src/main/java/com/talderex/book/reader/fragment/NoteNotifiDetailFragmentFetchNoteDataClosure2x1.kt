/*
 * Pushes loaded note data into the fragment's header, title and options menu.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

internal class NoteNotifiDetailFragmentFetchNoteDataClosure2x1(
    private val closure: NoteNotifiDetailFragmentFetchNoteDataClosure2
) : (NoteNotifiDetailFragment) -> Unit {
    /**
     * Uses the closure's fragment, not the argument; the title's format argument is null when
     * noteInfoData or works is null.
     */
    override fun invoke(it: NoteNotifiDetailFragment) {
        val fragment = closure.fragment
        fragment.headerView.noteInfo = fragment.noteInfoData
        fragment.setTitle(Res.getString(R.string.title_note_detail_of_works, fragment.noteInfoData?.works?.titleWithQuote()))
        fragment.invalidateOptionsMenu()
    }
}
