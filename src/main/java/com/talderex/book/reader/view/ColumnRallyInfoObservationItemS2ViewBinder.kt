/*
 * Binds an image string to a list row whose root view is itself an ImageView and loads it through
 * ImageLoaderUtils. It differs from ColumnRallyInfoObservationItemViewBinder only in the layout it
 * inflates.
 */
package com.talderex.book.reader.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder

class ColumnRallyInfoObservationItemS2ViewBinder :
    ItemViewBinder<String, ColumnRallyInfoObservationItemS2ViewBinder.Holder>() {
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast requires the inflated layout's root to be an ImageView; any other root throws
         * ClassCastException when the holder is created.
         */
        private val imgView: ImageView = view as ImageView

        fun bind(item: String) {
            ImageLoaderUtils.displayImage(item, imgView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view: View = inflater.inflate(
            R.layout.view_column_rally_info_item_observation_item_s2,
            parent,
            false
        )
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: String) {
        holder.bind(item)
    }
}
