package com.talderex.book.reader.view.page.turnpage

import android.graphics.Bitmap

/**
 * What the list of pages gives the page-turn animation around it: pictures of the page before the
 * current one, of the current one and of the next one (null where there is no such page on hand).
 */
interface RVOuterFunction {
    fun getPreviousBitmap(): Bitmap?

    fun getCurrentBitmap(): Bitmap?

    fun getNextBitmap(): Bitmap?
}
