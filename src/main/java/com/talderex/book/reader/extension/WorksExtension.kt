/*
 * Opens a works profile from a clicked view through WorksClickedHandler. The receiver must be an
 * IdentifiableWorks or the cast throws. The ViewHolder overload passes on its itemView.
 */
package com.talderex.book.reader.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.IdentifiableWorks

fun BaseWorks.openProfileFrom(from: View) =
        WorksClickedHandler.performClick(this as IdentifiableWorks, from)

fun BaseWorks.openProfileFrom(from: RecyclerView.ViewHolder) {
    openProfileFrom(from.itemView)
}
