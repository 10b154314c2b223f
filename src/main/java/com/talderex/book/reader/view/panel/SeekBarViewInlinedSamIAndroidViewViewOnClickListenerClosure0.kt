/*
 * Turns a function taking a nullable View into a View.OnClickListener that passes on every click.
 */
package com.talderex.book.reader.view.panel

import android.view.View

class SeekBarViewInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View?) -> Unit) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        function(view)
    }
}
