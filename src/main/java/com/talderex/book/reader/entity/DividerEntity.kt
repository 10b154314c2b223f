/*
 * Divider holding a theme attribute rather than a color, defaulting to gray50_dddddd.
 */
package com.talderex.book.reader.entity

import androidx.annotation.AttrRes
import com.talderex.book.reader.R

class DividerEntity(
    @AttrRes val colorRes: Int = R.attr.gray50_dddddd
)
