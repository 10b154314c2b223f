package com.talderex.book.reader.view.decoration

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

/**
 * The divider between the notes of a works' note list, inset by the page padding; a holder that
 * is [com.talderex.book.reader.view.Dividerable] decides for its own item.
 */
class UgcNoteListDecoration : DividerByHolderDecoration(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
