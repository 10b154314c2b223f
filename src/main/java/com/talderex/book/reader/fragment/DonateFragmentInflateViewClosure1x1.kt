/*
 * Runnable that copies the price container's measured height into the fragment's CONTAINER_HEIGHT
 * field.
 */
package com.talderex.book.reader.fragment

import android.view.View

class DonateFragmentInflateViewClosure1x1(private val view: View, private val fragment: DonateFragment) : Runnable {
    override fun run() {
        fragment.CONTAINER_HEIGHT = fragment.priceContainer.measuredHeight
    }
}
