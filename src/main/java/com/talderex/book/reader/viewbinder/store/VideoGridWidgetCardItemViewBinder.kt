/*
 * Shows one video entry as a grid cell inflated from card_video_grid_widget_item. The three views
 * are looked up lazily, once per holder, and reused across binds. A bind first sets the views'
 * visibility from isDummy. A placeholder entry then only gets a new click listener. A real entry
 * gets horizontal padding chosen by the parity of its index, its thumbnail with the night-mode
 * color filter, its title, and a click that opens its uri.
 */
package com.talderex.book.reader.viewbinder.store

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.entity.store.VideoGridWidgetCardEntity
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.ViewUtils
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.find
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class VideoGridWidgetCardItemViewBinder : ItemViewBinder<VideoGridWidgetCardEntity.VideoItem, VideoGridWidgetCardItemViewBinder.VideoGridWidgetItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VideoGridWidgetItemViewHolder {
        return VideoGridWidgetItemViewHolder(inflater.inflate(R.layout.card_video_grid_widget_item, parent, false))
    }

    override fun onBindViewHolder(holder: VideoGridWidgetItemViewHolder, item: VideoGridWidgetCardEntity.VideoItem) {
        holder.bindVideoItemData(item)
    }

    inner class VideoGridWidgetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val eventCover by lazy {
            itemView.find<ImageView>(R.id.event_cover)
        }
        private val eventDescription by lazy {
            itemView.find<TextView>(R.id.event_description)
        }
        private val videoPlayIcon by lazy {
            itemView.find<AppCompatImageView>(R.id.video_play_icon)
        }

        fun bindVideoItemData(t: VideoGridWidgetCardEntity.VideoItem) {
            ViewUtils.invisibleIf(t.isDummy, eventCover, eventDescription, videoPlayIcon)
            if (!t.isDummy) {
                // For index 0, (0+1)%2 is 1, so the cell gets full left and half right padding.
                // For index 1 the result is 0, which mirrors that. Two neighbours therefore share
                // half plus half, one full pageHorizontalPadding, between them.
                when ((t.index + 1) % 2) {
                    1 -> itemView.run {
                        leftPadding = pageHorizontalPadding
                        rightPadding = pageHorizontalPadding / 2
                    }
                    0 -> itemView.run {
                        leftPadding = pageHorizontalPadding / 2
                        rightPadding = pageHorizontalPadding
                    }
                    else -> itemView.run {
                        leftPadding = pageHorizontalPadding / 2
                        rightPadding = pageHorizontalPadding / 2
                    }
                }
                ImageLoaderUtils.displayImage(t.thumbnail, eventCover)
                eventCover.colorFilter = ThemedUtils.NIGHT_MODE_COLOR_FILTER
                eventDescription.text = t.title
                // The listener is replaced on every bind, so a recycled cell opens only the uri of
                // its current item.
                itemView.setOnClickListener { itemView.openUrl(t.uri) }
            } else itemView.setOnClickListener { nop }
        }
    }
}
