package com.talderex.book.reader.drawable

import android.content.Context
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

/**
 * The rounded button background of the reader's panels: filled with the reader theme's white.
 */
class ReaderRoundCornerColorDrawable(context: Context) :
    ThemedRoundCornerColorDrawable(context, Res.getReaderColor(R.array.bg_white))
