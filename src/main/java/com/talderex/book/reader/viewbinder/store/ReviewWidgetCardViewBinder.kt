/*
 * Renders a ReviewWidgetCardEntity as an inflated review card that shows the author, a rating, a
 * date and the review text, and opens ReviewDetailFragment on tap. The holder's child views are
 * lazy delegates that resolve on first access in bindReview. onBindViewHolder first fills the
 * views and then replaces the click listener, so a recycled holder always opens the item it
 * currently shows.
 */
package com.talderex.book.reader.viewbinder.store

import android.graphics.Typeface
import android.os.Build
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.ReviewWidgetCardEntity
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.UserAvatarView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.support.v4.withArguments

class ReviewWidgetCardViewBinder : ItemViewBinder<ReviewWidgetCardEntity, ReviewWidgetCardViewBinder.ReviewWidgetViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReviewWidgetViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = inflater.inflate(R.layout.card_review_widget, parent, false)
        val holder = ReviewWidgetViewHolder(view)

        // The returned lazy delegate is never read, so no view lookup happens here.
        holder.bindView<View>(R.layout.card_review_widget)
        return holder
    }

    override fun onBindViewHolder(holder: ReviewWidgetViewHolder, item: ReviewWidgetCardEntity) {
        holder.bindReview(item)
        // A new listener is set on every bind because it captures this item; the one left by a
        // recycled view's previous item is overwritten.
        holder.itemView.setOnClickListener {
            // reviewId is nullable, so key_review_id may be passed as null, while the works and
            // rating ids are always present.
            ReviewDetailFragment().withArguments(
                    "key_works_id" to item.data.works.id.toInt(),
                    "key_rating_id" to item.data.id.toInt(),
                    "key_review_id" to item.data.reviewId?.toInt()
            ).showAsActivity(holder.itemView)
        }
    }

    inner class ReviewWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each delegate finds its view under itemView the first time it is read, then reuses it.
         */
        val topCommentBadge by bindView<ImageView>(R.id.top_comment_badge)
        val activityHeader by bindView<LinearLayout>(R.id.activity_header)
        val authorAvatar by bindView<UserAvatarView>(R.id.author_avatar)
        val authorName by bindView<TextView>(R.id.author_name)
        val activityAction by bindView<TextView>(R.id.activity_action)
        val createDate by bindView<TextView>(R.id.timestamp)
        val reviewContent by bindView<TextView>(R.id.review_content)
        val worksRatingBar by bindView<RatingBar>(R.id.rating_bar)

        fun bindReview(entity: ReviewWidgetCardEntity) {
            // The badge is made visible on every bind, so this card always shows it.
            topCommentBadge.visible()
            // The vector drawable is used on Lollipop and newer, and the raster icon is used on
            // older versions.
            topCommentBadge.imageResource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.v_top_comment else R.drawable.ic_top_comment
            authorAvatar.displayAvatar(entity.data.author.avatar)
            // Only the author name is bold. The trailing space separates it from the action text
            // set on the next line.
            authorName.text = RichText().append(" 来自 ").appendWithSpans(entity.data.author.name, StyleSpan(Typeface.BOLD)).append(' ')
            activityAction.text = "的评论"
            worksRatingBar.rating = entity.data.rating.toFloat()
            createDate.text = entity.data.createTime.formatDate()
            // trimIndent removes the common leading indent and any blank first and last lines, so
            // "  a\n  b" becomes "a\nb" before newline trimming.
            reviewContent.text = entity.data.text.trimIndent().trimNewLine()

            // The header background is set again on each bind instead of once in the layout.
            activityHeader.backgroundDrawable = Res.getDrawable(R.drawable.bg_activity_widget)
        }
    }
}
