/*
 * Shows a WorksSubscription as one row in a list of subscribed columns. Each holder looks up its
 * views lazily by id, and each bind rewrites them for the item. The bind sets the update label, a
 * banner with a gradient foreground, the title and an author line with the chapter count. It also
 * sets the download status view and a finished badge, which is placed after the title once layout
 * is done. A click opens the works profile. A long press passes the item and its current adapter
 * position to the one callback stored on the binder, which every holder shares.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.delegate.DownloadStatusToastDelegate
import com.talderex.book.reader.drawable.DoubleGradientDrawable
import com.talderex.book.reader.entity.WorksSubscription
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.span.LabelSpan2
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.ForegroundImageView
import com.talderex.book.reader.view.WorksDownloadStatusView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.attempt
import org.jetbrains.anko.dip

class SubscribedColumnItemViewBinder :
    ItemViewBinder<WorksSubscription, SubscribedColumnItemViewBinder.SubscribedColumnItemViewHolder>() {

    /**
     * If this is null, a long press is still consumed but does nothing.
     */
    private var longClickCallback: ItemLongClickCallback? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SubscribedColumnItemViewHolder {
        val view = inflater.inflate(R.layout.view_subscribed_column, parent, false)
        return SubscribedColumnItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubscribedColumnItemViewHolder, item: WorksSubscription) {
        holder.bindColumnData(item, holder.layoutPosition)
    }

    inner class SubscribedColumnItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder creates one delegate around its own row view and keeps it across rebinds.
         */
        private val toastDelegate = DownloadStatusToastDelegate(itemView)
        /**
         * Each lookup runs findViewById on first use and then keeps the view for the life of the
         * holder.
         */
        private val columnNewFeed: TextView by lazy { itemView.findViewById(R.id.new_feed) }
        private val columnBanner: ForegroundImageView by lazy { itemView.findViewById(R.id.column_banner) }
        internal val columnTitle: TextView by lazy { itemView.findViewById(R.id.column_title) }
        private val columnInfo: TextView by lazy { itemView.findViewById(R.id.column_info) }
        private val columnDownloadStatusView: WorksDownloadStatusView by lazy { itemView.findViewById(R.id.column_download_status) }
        internal val columnFinishedBadge: AppCompatImageView by lazy { itemView.findViewById(R.id.column_finish_badge) }

        fun bindColumnData(item: WorksSubscription, position: Int) = with(item) {
            // Each row has its own delegate, and every bind points it at this row's works id.
            toastDelegate.worksId = worksId

            columnNewFeed.showIf(hasNewFeed)

            // The text is rebuilt only when the label is shown; a hidden label keeps its old text.
            if (hasNewFeed) {
                columnNewFeed.text = RichText()
                    .append(RichText.SPACE_ZWSP)
                    .appendWithSpans("有更新", LabelSpan2())
            }

            // A new drawable is made on every bind; its colors go from a fully transparent to an
            // opaque version of the same light color.
            columnBanner.setForegroundDrawable(
                DoubleGradientDrawable(
                    "#00f8f9f9",
                    "#fff8f9f9", "#fff8f9f9", "#fff8f9f9", 0.8f
                )
            )
            ImageLoaderUtils.displayImage(this.banner, columnBanner)
            columnTitle.text = this.title
            // An empty author counts as missing: the info line is cleared and a custom
            // error is reported.
            columnInfo.text = ""
            author?.takeIf { it.isNotEmpty() }?.let {
                // With author "A" and 12 chapters, this gives "A", a bullet, and then btn_full_toc
                // formatted with 12.
                columnInfo.text = RichText()
                    .append(this@with.author)
                    .append('\u2022')
                    .append(Res.getString(R.string.btn_full_toc, publishedChapterCount))
            } ?: CrashHelper.postCustomError(
                "AuthorNullable",
                "id" to id.toString(),
                "worksId" to worksId.toString()
            )
            columnDownloadStatusView.worksId = worksId
            columnDownloadStatusView.disableStatus = true
            columnFinishedBadge.showIf(hasFinished)
            // place the badge right after the end of the title text
            OneShotPreDrawListener.add(columnFinishedBadge) {
                if (hasFinished)
                    // attempt catches any throw, such as a missing layout, and leaves the margin
                    // as it was.
                    attempt {
                        // For example, if the title text measures 200px and 5dp is 15px, the badge
                        // margin is 185px.
                        val titleWidth =
                            columnTitle.paint.measureText(columnTitle.layout.text.toString()).toInt() - app.dip(5)
                        columnFinishedBadge.params {
                            leftMargin(titleWidth)
                        }
                    }
            }
            itemView.setOnClickListener {
                ProfileActivity().from(itemView).open(worksId)
            }
            itemView.setOnLongClickListener {
                // The current adapter position is read at the press, so it stays right after items move.
                longClickCallback?.onItemLongClick(this, bindingAdapterPosition)
                // Returning true consumes the long press, so a click does not also fire.
                true
            }
        }
    }

    /**
     * This replaces any earlier callback and returns the binder so calls can be chained.
     */
    fun registerItemLongClickCallback(l: ItemLongClickCallback): SubscribedColumnItemViewBinder {
        this.longClickCallback = l
        return this@SubscribedColumnItemViewBinder
    }

    /**
     * The position is bindingAdapterPosition, which is RecyclerView.NO_POSITION while the item is
     * removed but not yet laid out.
     */
    interface ItemLongClickCallback {
        fun onItemLongClick(item: WorksSubscription, position: Int)
    }
}
