/*
 * Renders a column card in a multitype RecyclerView list: a banner image, a title, an info line
 * and one chapter row per chapter. The binder inflates the card layout into a holder, and each
 * bind hands the entity to the holder's bindData. The banner is set up only when its URL is
 * non-empty; it gets a gradient foreground and is pulled into the content below it. Taps on the
 * banner or the title go through a shared callback that opens ProfileActivity for the column's id.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.drawable.DoubleGradientDrawable
import com.talderex.book.reader.entity.store.ColumnWidgetCardEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.ForegroundImageView
import com.talderex.book.reader.view.store.card.ColumnWidgetCardChapterView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.listeners.onClick
import org.jetbrains.anko.wrapContent

class ColumnWidgetCardViewBinder : ItemViewBinder<ColumnWidgetCardEntity, ColumnWidgetCardViewBinder.ColumnWidgetViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ColumnWidgetViewHolder {
        return ColumnWidgetViewHolder(inflater.inflate(R.layout.card_column_widget, parent, false)).also {
            it.bindView<View>(R.layout.card_column_widget)
        }
    }

    override fun onBindViewHolder(holder: ColumnWidgetViewHolder, item: ColumnWidgetCardEntity) {
        holder.bindData(item)
    }

    inner class ColumnWidgetViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView) {
        private val columnBanner: ForegroundImageView by bindView(R.id.column_banner)
        private val columnTitle: TextView by bindView(R.id.column_title)
        private val columnInfo: TextView by bindView(R.id.column_info)
        private val columnChapterContainer: LinearLayout by bindView(R.id.column_chapters_container)

        /**
         * Single callback per holder, shared by the banner and title click handlers; it opens
         * ProfileActivity from this holder with the entity's data id converted by toInt.
         */
        private val clickListener = object : ColumnClickCallback {
            override fun openProfile(t: ColumnWidgetCardEntity) {
                ProfileActivity()
                    .from(this@ColumnWidgetViewHolder)
                    .open(t.data.id.toInt())
            }
        }

        fun bindData(t: ColumnWidgetCardEntity) {
            columnBanner.showIf(t.data.banner.isNotEmpty())
            if (t.data.banner.isNotEmpty()) {
                val gradientDrawable = DoubleGradientDrawable(
                    "#00f8f9f9",
                    "#fff8f9f9",
                    "#fff8f9f9",
                    "#fff8f9f9",
                    0.8f
                )
                columnBanner.setForegroundDrawable(gradientDrawable)

                ImageLoaderUtils.displayImage(t.data.banner, columnBanner)
                // The banner's height is known only after measuring, so the margin is set in a
                // one-shot pre-draw callback instead of right after loading the image.
                columnBanner.doOnPreDraw {
                    val height = columnBanner.measuredHeight
                    // A zero height, such as an image that has not loaded yet, leaves the layout
                    // params unchanged.
                    if (height > 0) {
                        columnBanner.layoutParams = LinearLayout.LayoutParams(
                            matchParent,
                            wrapContent
                        ).also {
                            // A negative bottom margin of half the banner height pulls the
                            // following views up over its lower half; for a 300 px banner the
                            // margin is -150.
                            it.bottomMargin = -height / 2
                        }
                    }
                }
                columnBanner.onClick {
                    clickListener.openProfile(t)
                }
            }
            columnTitle.text = t.data.title
            columnTitle.onClick {
                clickListener.openProfile(t)
            }
            // Joins author, total count and kind into one line, separated by middle dots.
            columnInfo.text = "${t.data.author} · 共 ${t.data.total} 篇 · ${t.data.kind}"
            // A recycled holder still holds the chapter views of the item it showed before;
            // clearing them stops rows from piling up across binds.
            columnChapterContainer.removeAllViews()
            for (chapter in t.data.chapters) {
                // One ColumnWidgetCardChapterView per chapter, in list order; each row gets the
                // widget id and the column id along with its chapter.
                columnChapterContainer.viewFactory { ColumnWidgetCardChapterView(columnChapterContainer.context) }
                    .bindChapterDataWithWorksId(t.widgetId, chapter, t.data.id)
            }
        }
    }

    interface ColumnClickCallback {
        fun openProfile(t: ColumnWidgetCardEntity)
    }
}
