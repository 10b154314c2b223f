/*
 * Renders an activity card that shows an author, an action text and an optional review in a
 * multitype list. The binder inflates the review widget layout and lets its holder fill the author
 * row and, when review text exists, the review section. It then replaces the card's tap handler,
 * which opens the review detail screen as an activity. Recycled holders are rebound per item, so
 * each visible field is reassigned on every bind.
 */
package com.talderex.book.reader.viewbinder.store

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.ActivityWidgetCardEntity
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.UserAvatarView
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.support.v4.withArguments

class ActivityWidgetCardViewBinder : ItemViewBinder<ActivityWidgetCardEntity, ActivityWidgetCardViewBinder.ActivityWidgetCardViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ActivityWidgetCardViewHolder {
        val view = inflater.inflate(R.layout.card_review_widget, parent, false)
        return ActivityWidgetCardViewHolder(view).apply {
            bindView<View>(R.layout.card_review_widget)
        }
    }

    /**
     * Data is bound first, then the listener is set or cleared, so every bind overwrites whatever
     * listener the previous item left on this view.
     */
    override fun onBindViewHolder(holder: ActivityWidgetCardViewHolder, item: ActivityWidgetCardEntity) {
        holder.bindActivityData(item)
        // The click listener is only attached when the review has an id, since that id becomes the
        // rating id argument; a recycled view bound to an item without one has its listener
        // cleared.
        item.data.review.id?.let {
            holder.itemView.setOnClickListener {
                // Works id and rating id go through toInt(); the review id argument is null when
                // reviewId is null, e.g. review id 12 with no reviewId passes key_rating_id 12 and
                // key_review_id null.
                ReviewDetailFragment()
                        .withArguments(
                                "key_works_id" to item.data.works.id.toInt(),
                                "key_rating_id" to item.data.review.id.toInt(),
                                "key_review_id" to item.data.review.reviewId?.toInt()
                                )
                        .showAsActivity(holder.itemView)
            }
        } ?: holder.itemView.setOnClickListener(null)
    }

    inner class ActivityWidgetCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val activityHeader: LinearLayout by bindView(R.id.activity_header)
        val authorAvatar: UserAvatarView by bindView(R.id.author_avatar)
        val authorName: TextView by bindView(R.id.author_name)
        val activityAction: TextView by bindView(R.id.activity_action)

        val reviewHeader : RelativeLayout by bindView(R.id.review_header)
        val createDate : TextView by bindView(R.id.create_date)
        val reviewContent: TextView by bindView(R.id.review_content)
        val worksRatingBar: RatingBar by bindView(R.id.rating_bar)

        fun bindActivityData(t: ActivityWidgetCardEntity) {
            authorAvatar.displayAvatar(t.data.author.avatar)
            // The fixed prefix, the author name and the trailing space are built into one
            // RichText, so only the name gets the bold span.
            authorName.text = RichText().append(" 友邻 ")
                    .appendWithSpans(t.data.author.name,StyleSpan(Typeface.BOLD))
                    .append(' ')
            activityAction.text = t.data.text
            // The rating, date and body are written only when review text exists, so on a recycled
            // holder the previous item's values stay in the views that are hidden here.
            ViewUtils.showIf(t.data.review.text != null, reviewHeader, reviewContent)
            t.data.review.text?.let {
                // A missing rating is shown as 0 stars rather than keeping the previous item's
                // value.
                worksRatingBar.rating = (t.data.review.rating?:0).toFloat()
                createDate.text = formatDate(t.data.review.createTime)
                // trimIndent removes shared leading indentation and blank first and last lines
                // before trimNewLine runs.
                reviewContent.text = it.trimIndent().trimNewLine()
            }
            activityHeader.backgroundDrawable = Res.getDrawable(R.drawable.bg_activity_widget)
        }
    }
}
