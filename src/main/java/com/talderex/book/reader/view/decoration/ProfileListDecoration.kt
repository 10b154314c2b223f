package com.talderex.book.reader.view.decoration

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

/**
 * The divider between the sections of a works profile: after each section whose holder is
 * [com.talderex.book.reader.view.Dividerable] and asks for one, inset by the page padding.
 */
class ProfileListDecoration : DividerByHolderDecoration(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
