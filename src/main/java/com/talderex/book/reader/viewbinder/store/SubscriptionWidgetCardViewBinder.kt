/*
 * A MultiType item binder that turns a SubscriptionWidgetCardEntity into a column card with an
 * optional banner, a title, an info line and one row per chapter. onCreateViewHolder inflates
 * card_column_widget, and onBindViewHolder hands each item to the holder's bindData, which
 * rewrites every part of the card on each bind because holders are reused. Clicks on the banner
 * and title both go through the holder's callback, which opens ProfileActivity for the entity's
 * data id.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.store.SubscriptionWidgetCardEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.ForegroundImageView
import com.talderex.book.reader.view.store.card.ColumnWidgetCardChapterView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class SubscriptionWidgetCardViewBinder : ItemViewBinder<SubscriptionWidgetCardEntity, SubscriptionWidgetCardViewBinder.SubscriptionWidgetViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SubscriptionWidgetViewHolder {
        val view = inflater.inflate(R.layout.card_column_widget, parent, false)
        return SubscriptionWidgetViewHolder(view).apply {
            // delegate is created but never read
            bindView<View>(R.layout.card_column_widget)
        }
    }

    override fun onBindViewHolder(holder: SubscriptionWidgetViewHolder, item: SubscriptionWidgetCardEntity) {
        holder.bindData(item)
    }

    interface SubscriptionClickCallback {
        fun openProfile(subscription: SubscriptionWidgetCardEntity)
    }

    inner class SubscriptionWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val columnBanner by bindView<ForegroundImageView>(R.id.column_banner)
        private val columnTitle by bindView<TextView>(R.id.column_title)
        private val columnInfo by bindView<TextView>(R.id.column_info)
        private val columnChapterContainer by bindView<LinearLayout>(R.id.column_chapters_container)
        /**
         * One callback per holder; each click listener captures the entity from its own bind, so a
         * recycled holder opens the item it currently shows.
         */
        private val clickedListener = object : SubscriptionClickCallback {
            override fun openProfile(subscription: SubscriptionWidgetCardEntity) {
                // The data id is converted with toInt() before it is passed to open.
                ProfileActivity()
                    .from(this@SubscriptionWidgetViewHolder)
                    .open(subscription.data.id.toInt())
            }
        }

        fun bindData(subscription: SubscriptionWidgetCardEntity) {
            columnBanner.showIf(subscription.data.banner.isNotEmpty())
            // When banner is empty the banner view is hidden and none of the setup below runs.
            if (subscription.data.banner.isNotEmpty()) {
                columnBanner.setForegroundResource(R.drawable.bg_column_widget_cover_gradient)
                ImageLoaderUtils.displayImage(subscription.data.banner, columnBanner)
                // The listener runs once, just before the next draw, and then removes itself, so
                // measuredHeight reflects the laid-out banner. For example, a height of 400 gives
                // bottomMargin -200, pulling the following views 200 pixels up into the banner.
                OneShotPreDrawListener.add(columnBanner) {
                    // let the following content overlap the lower half of the banner
                    val height = columnBanner.measuredHeight
                    // A zero height means the banner was not measured, so the layout params stay
                    // untouched.
                    if (height > 0) {
                        // This replaces the layout params with a new object, so any other margins
                        // set in the layout XML are dropped.
                        columnBanner.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                            bottomMargin = -height / 2
                        }
                    }
                }
                columnBanner.setOnClickListener {
                    clickedListener.openProfile(subscription)
                }
            }
            columnTitle.text = subscription.data.title
            columnTitle.setOnClickListener {
                clickedListener.openProfile(subscription)
            }
            // Author, total count and kind are joined with " · " separators, and the total is
            // wrapped in fixed text.
            columnInfo.text = "${subscription.data.author} · 共 ${subscription.data.total} 篇 · ${subscription.data.kind}"
            // Clearing first stops a recycled holder from keeping chapter rows from an earlier
            // item; with an empty chapter list the container stays empty.
            columnChapterContainer.removeAllViews()
            for (chapter in subscription.data.chapters) {
                // Each chapter gets a new ColumnWidgetCardChapterView built with the container's
                // context, and that view is bound with the widget id, the chapter, the work id and
                // the feed id.
                val chapterView = columnChapterContainer.viewFactory { ColumnWidgetCardChapterView(columnChapterContainer.context) }
                chapterView.bindChapterDataWithWorksId(
                    subscription.widgetId,
                    chapter,
                    subscription.data.id,
                    subscription.data.feedId)
            }
        }
    }
}
