/*
 * Binds one work, with an optional read-count tip, into a summary row of a multitype RecyclerView
 * list. onCreateViewHolder inflates the row layout, and onBindViewHolder hands the item's two
 * parts to the holder's bindWorksData. That method fills the title, cover and metadata, chooses
 * which rating, read-count and tip views to show from the rating counts, and sets the cover's
 * click action. Since holders are recycled, most views get their visibility set both ways on each
 * bind, so a row does not keep state from an earlier work.
 */
package com.talderex.book.reader.viewbinder.profile

import android.content.Intent
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.entity.ReadCountTip
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.ViewTooltip
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

/**
 * Row binder whose item type pairs a WorksV1 with a nullable ReadCountTip and whose holder does
 * all the view work.
 */
class WorksSummaryViewBinder : ItemViewBinder<WorksSummaryViewBinder.WorksWithReadCountTip, WorksSummaryViewBinder.WorksSummaryViewHolder>() {
    /**
     * Inflates with attachToRoot set to false, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksSummaryViewHolder {
        val view = inflater.inflate(R.layout.view_works_summary, parent, false)
        return WorksSummaryViewHolder(view)
    }

    /**
     * Splits the wrapper item into the work and its tip, which may be null.
     */
    override fun onBindViewHolder(holder: WorksSummaryViewHolder, item: WorksWithReadCountTip) {
        holder.bindWorksData(item.works, item.readCountTip)
    }

    /**
     * Row holder that looks up each child view by id. Its Dividerable answer asks for no divider
     * under the row.
     */
    inner class WorksSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        private val title by bindView<TextView>(R.id.title)
        private val subtitle by bindView<TextView>(R.id.sub_title)
        private val cover: WorksCoverView by bindView(R.id.cover)
        private val category by bindView<TextView>(R.id.category)
        private val author by bindView<TextView>(R.id.author)
        private val translator by bindView<TextView>(R.id.translator)
        private val publisher by bindView<TextView>(R.id.publisher)
        private val contentCount by bindView<TextView>(R.id.content_space)
        private val ratingBar by bindView<RatingBar>(R.id.rating_bar)
        private val ratingText by bindView<TextView>(R.id.rating_text)
        private val ratingTip by bindView<TextView>(R.id.rating_tip)
        private val ratingInfoContainer by bindView<LinearLayout>(R.id.rating_info_container)
        private val ratingInfo by bindView<TextView>(R.id.rating_info)
        private val bookRatingInfo by bindView<TextView>(R.id.book_rating_info)
        private val readingTip by bindView<TextView>(R.id.reading_tip)

        /**
         * Fills every part of the row from one work and sets click actions. Must be called on each
         * bind because visibility and listeners carry over on recycled holders.
         */
        public fun bindWorksData(works: WorksV1, readCountTip: ReadCountTip?) {
            title.text = works.title
            cover.works(works)
            category.text = works.categoryText
            contentCount.text = works.worksSizeStr
            author.setText(Res.getString(R.string.title_author, works.author))

            ViewUtils.showTextIfNotEmpty(subtitle, works.subtitle)

            ViewUtils.showTextIf(!works.translator.isNullOrEmpty(), translator, Res.getString(R.string.msg_translator, works.translator))

            //出版社和出版时间
            if (StringUtils.isNotEmpty(works.publisher, works.publishTime)) {
                // Publisher and publish time are joined with " / " only when the check above
                // passes for both; if it fails the row is hidden. It is made visible again here,
                // so a recycled holder shows it.
                publisher.text = RichText().append(works.publisher).append(" / ").append(works.publishTime)
                ViewUtils.visible(publisher)
            } else {
                ViewUtils.gone(publisher)
            }
            // rating
            val hasEnoughRatings = works.ratingCount >= 10

            ratingBar.rating = if (hasEnoughRatings) works.averageRating else 0F

            // The explanation icon appears when the count is under 10 or the average is exactly 0.
            // With 12 ratings averaging 4.1 it is hidden; with 12 ratings averaging 0 it shows.
            val showRatingTip = works.ratingCount >= 10 && works.averageRating != 0F
            ratingTip.visibility = if (showRatingTip) View.GONE else View.VISIBLE

            if (!showRatingTip) {
                // A zero-width space comes before the icon span, so the text holds a character
                // ahead of the icon.
                ratingTip.text = RichText()
                        .append('\u200B')
                        .appendIcon(
                                IconFontSpan(R.drawable.v_explanation)
                                        .verticalOffsetRatio(-0.1f)
                                        .useOriginalColor()
                        )
                // The tooltip is built fresh on each tap. Auto-hide is off and clickToHide is on,
                // so it stays open until the user taps it.
                ratingTip.setOnClickListener {
                    ViewTooltip
                            .on(it)
                            .position(ViewTooltip.Position.BOTTOM)
                            .clickToHide(true)
                            .autoHide(false, 1000)
                            .border(Res.getColor(R.color.day_divider), dipF(1))
                            .text(Res.getString(R.string.text_works_rating_tip))
                            .textSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                            .textMaxWidth(Utils.dp2pixel(200f))
                            .corner(Utils.dp2pixel(4f))
                            .color(Res.getColor(R.color.day_highlight_page_bg))
                            .textColor(Res.getColor(R.color.day_content_text))
                            .show()
                }
            }

            // The read-count block needs the work's own read-count flag and also the 10-rating
            // threshold, so a work with few ratings never shows it.
            val showReadCount = works.shouldShowReadCount() && hasEnoughRatings
            ratingInfoContainer.visibility = if (showReadCount) View.VISIBLE else View.GONE
            // Reading-tip visibility is set before the text. It needs both the block to show and a
            // non-null tip whose showTip is true.
            readingTip.visibility = if (showReadCount && readCountTip?.showTip == true) View.VISIBLE else View.GONE

            if (showReadCount) {
                // With the block shown, ratingText and ratingInfo get two different formats from
                // the work, and ratingInfo includes the reader count.
                ratingText.text = works.formatRatingText()
                ratingInfo.text = works.formatRatingTextWithReaderCount()

                // The reading tip text and listener are set only when a tip object exists and its
                // showTip is true; with null or false, the view is hidden.
                readCountTip?.takeIf { it.showTip }?.let { tip ->
                    readingTip.text = RichText()
                            .append('\u200B')
                            .appendIcon(
                                    IconFontSpan(R.drawable.v_explanation)
                                            .verticalOffsetRatio(-0.1f)
                                            .useOriginalColor()
                            )
                    // Adds padding that the rating tooltip lacks and a wider 300dp text limit for
                    // the longer reading-time explanation.
                    readingTip.setOnClickListener {
                        ViewTooltip
                                .on(it)
                                .padding(pageHorizontalPadding, verticalPaddingMedium, pageHorizontalPadding, verticalPaddingMedium)
                                .position(ViewTooltip.Position.BOTTOM)
                                .clickToHide(true)
                                .autoHide(false, 1000)
                                .border(Res.getColor(R.color.day_divider), dipF(1))
                                .text(Res.getString(R.string.text_works_reading_time_tip))
                                .textSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                                .textMaxWidth(Utils.dp2pixel(300f))
                                .corner(Utils.dp2pixel(4f))
                                .color(Res.getColor(R.color.day_highlight_page_bg))
                                .textColor(Res.getColor(R.color.day_content_text))
                                .show()
                    }
                }

            } else {
                // Without the read-count block only ratingText is filled. ratingInfo keeps
                // whatever text it had, but its container is hidden.
                ratingText.text = works.formatRatingInfo()
            }

            // 豆瓣评分
            val showBookRating = works.bookRatingCount > 10 && !works.isGallery
            bookRatingInfo.showIf(showBookRating)
            if (showBookRating) {
                // Builds a green star icon, then the score doubled and rounded to one decimal,
                // then the rating-count text. For example, an average of 4.2 is shown as 8.4.
                bookRatingInfo.text = RichText()
                        .appendIcon(
                                IconFontSpan(R.drawable.v_star)
                                        .color(R.color.douban_green)
                                        .ratio(1.25f)
                                        .verticalOffsetRatio(-0.04f)
                        )
                        .append(' ')
                        .appendWithSpans(
                                StringUtils.format("%.1f", works.bookAverageRating * 2),
                                ForegroundColorSpan(R.color.douban_green.getColor())
                        )
                        .append(' ')
                        .append(Res.getString(R.string.text_book_rating, works.bookRatingCount))
            }



            // The cover only opens the reader when the content is ready. Otherwise the listener is
            // cleared, so a recycled holder drops the one from its previous work.
            works.takeIf { it.isContentReady() }?.let {
                // The lambda captures the bound work, so the book id passed on is the one from
                // this bind, not a later one.
                cover.setOnClickListener { v ->
                    val intent = ReaderProxyActivity.intent(app).mBookId(it.id).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).get()
                    // The intent is opened through a helper built from the row view rather than
                    // from a context held by the binder.
                    PageOpenHelper.from(itemView).open(intent)
                }
            } ?: cover.setOnClickListener(null)
        }

        /**
         * Returning false tells whatever reads Dividerable to draw no divider under this row.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }

    /**
     * Item wrapper for the list. The tip defaults to null, so a caller with only a work gets a row
     * without the reading tip.
     */
    data class WorksWithReadCountTip(val works: WorksV1, val readCountTip: ReadCountTip? = null)
}
