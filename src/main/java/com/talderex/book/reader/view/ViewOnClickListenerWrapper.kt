/*
 * Adapts a Kotlin function that takes a nullable View into View.OnClickListener.
 */
package com.talderex.book.reader.view

import android.view.View

class ViewOnClickListenerWrapper(private val function: (View?) -> Unit): View.OnClickListener {
    override fun onClick(v: View?) {
        function(v)
    }
}
