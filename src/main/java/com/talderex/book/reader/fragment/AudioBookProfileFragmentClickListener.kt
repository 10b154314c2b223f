/*
 * Adapts a Kotlin lambda to View.OnClickListener and passes the clicked view straight through.
 */
package com.talderex.book.reader.fragment

import android.view.View

private class AudioBookProfileFragmentClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }
}
