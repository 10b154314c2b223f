/*
 * Shows a static header layout in the donation list, placed by the singleton Entity marker.
 * Nothing is bound per item, and the holder answers false to the divider query from Dividerable.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class DonateHeaderBinder : ItemViewBinder<DonateHeaderBinder.Entity, DonateHeaderBinder.ViewHolder>() {

    var onItemClick: () -> Unit = {}
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.view_donate_header, parent, false)
        return ViewHolder(view)
    }

    /**
     * Left empty because the header content is static and fully defined by its layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Entity) {

    }

    object Entity

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view), Dividerable {
        override fun shouldAddDivider() = false
    }
}
