/*
 * Wraps a function that takes the clicked View as a click listener and ignores whatever the
 * function returns.
 */
package com.talderex.book.reader.fragment

import android.view.View

class FunctionOnClickListener(private val function: (View) -> Any) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
