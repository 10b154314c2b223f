/*
 * Binds the title row of a store widget; after the tracking data is set, ViewHolder.bind does all
 * the view work. The "more" label is a TextView built in code and added to the topViews container
 * the first time it is read, so a holder that never shows it never creates it. Every bind sets the
 * title, subtitle, background and click state again, so recycled holders carry nothing over.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardStoreWidgetTitleBinding
import com.talderex.book.reader.entity.store.tab.StoreWidgetTitleEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

/**
 * The title row of a store widget: title and subtitle in the widget's themes and, when the
 * widget has one, a "more" link to its url.
 */
class StoreWidgetTitleViewBinder : ItemViewBinder<StoreWidgetTitleEntity, StoreWidgetTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CardStoreWidgetTitleBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: StoreWidgetTitleEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bind(item)
    }

    class ViewHolder(val binding: CardStoreWidgetTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The first read creates the label and adds it to topViews; later reads return the same
         * view, so it is added at most once per holder.
         */
        private val more: TextView by lazy {
            TextView(itemView.context).apply {
                setText(R.string.more)
                setTextColorArray(R.array.blue)
                binding.topViews.addView(this)
            }
        }

        fun bind(item: StoreWidgetTitleEntity) {
            binding.title.text = item.title
            // The title always takes the same color array, while the subtitle follows the item's
            // titleTheme.
            binding.title.setTextColorArray(R.array.theme_gray_black_333333)
            binding.subtitle.text = item.subtitle
            binding.subtitle.setTextColorArray(item.titleTheme)
            // A null or empty subtitle is hidden with GONE, so it takes no space.
            binding.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.setBackgroundColorArray(item.backgroundTheme)
            val url = item.url
            // The label shows only when showMoreBtn is true and the url is non-empty; for example,
            // showMoreBtn true with a null url takes the else branch. The whole header takes the
            // tap, not just the label.
            if (item.showMoreBtn && !url.isNullOrEmpty()) {
                more.visibility = View.VISIBLE
                binding.headerLayout.setOnClickListener { it.openUrl(url) }
            } else {
                // The label is created only by reading it, and creating it adds it to topViews, so
                // when topViews has no children it was never made and is not built just to be
                // hidden.
                if (binding.topViews.childCount > 0) more.visibility = View.GONE
                // Setting a non-null listener makes a view clickable, so clearing the listener
                // alone would leave the header clickable from an earlier bind; isClickable false
                // undoes that.
                binding.headerLayout.setOnClickListener(null)
                binding.headerLayout.isClickable = false
            }
        }
    }
}
