/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view straight through.
 */
package com.talderex.book.reader.view.reader

import android.view.View

class ReaderMoreSettingPanelClickListener(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
