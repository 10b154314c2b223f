package com.talderex.book.reader.view.magnifier

import android.view.View

/**
 * Floating magnifier that shows an enlarged part of another view.
 */
interface Magnifiable {
    // View
    fun getVisibility(): Int
    fun setVisibility(visibility: Int)

    /**
     * Set which view to be magnified
     * @param v    view
     */
    fun setView(v: View)

    /**
     * Move the magnifier to the point to be magnified
     *
     * @param x
     * @param y
     */
    fun moveTo(x: Float, y: Float)
}
