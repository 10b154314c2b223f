/*
 * Binds a WorksV1 into a bundle list row: bindData fills cover, title, subtitle and author, then
 * splits on hasOwned. Owned works get an owned-date line and the UGC view keyed by the works id.
 * Other works get the rating bar, rating text and abstract.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.openProfileFrom
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.WorksCoverView
import com.talderex.book.reader.view.WorksUGCView
import com.drakeet.multitype.ItemViewBinder

class BundleWorksListItemViewBinder : ItemViewBinder<WorksV1, BundleWorksListItemViewBinder.BundleItemViewHolder>() {
    inner class BundleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bundleItemView: View = itemView
        private val cover by bindView<WorksCoverView>(R.id.cover)
        private val title by bindView<TextView>(R.id.title)
        private val subtitle by bindView<TextView>(R.id.subtitle)
        private val author by bindView<TextView>(R.id.author)
        private val ratingLayout by bindView<LinearLayout>(R.id.info_layout)
        private val ratingBar by bindView<RatingBar>(R.id.rating_bar)
        private val ratingInfo by bindView<TextView>(R.id.rating_info)
        private val abstractInfo by bindView<TextView>(R.id.abstract_text)
        private val ownedDate by bindView<TextView>(R.id.owned_date)
        private val worksUgc by bindView<WorksUGCView>(R.id.works_ugc)

        fun bindData(data: WorksV1) {
            data.also {
                cover.works(it)

                // The title is one spannable. When the app_debug_show_book_ids switch is on, the
                // book id is put first. Then come the title, a space and the root kind name, drawn
                // with a LabelSpan in the blue_n_arr colors.
                title.text = RichText()
                    .appendIf(DebugSwitch.on("app_debug_show_book_ids"), data.id.toString(), ' ')
                    .append(it.title).append(' ')
                    .appendWithSpans(
                        it.worksRootKindName, arrayOf(
                            LabelSpan()
                                .backgroundColor(R.array.blue_n_arr)
                        )
                    )

                bindNotEmptyString(subtitle, it.subtitle)
                author.text = Res.getString(R.string.title_author, it.author)
                // These four visibility calls and the branch below all read hasOwned. A reused
                // holder therefore gets both groups' visibility reset on every bind, not just the
                // group whose text is written.
                ownedDate.showIf(it.hasOwned)
                worksUgc.showIf(it.hasOwned)
                ratingLayout.goneIf(it.hasOwned)
                abstractInfo.goneIf(it.hasOwned)

                // Only the current state's views get new content. For example, an owned work
                // leaves ratingBar at the rating the previous item set.
                if (it.hasOwned) {
                    ownedDate.text = it.formatOwnedInfo()
                    worksUgc.worksId(it.id)
                } else {
                    ratingBar.rating = it.averageRating
                    ratingInfo.text = it.formatRatingInfo()
                    abstractInfo.text = it.abstractText
                }

                // The listener is replaced on every bind, so a click opens the profile of the item
                // bound last.
                bundleItemView.setOnClickListener { data.openProfileFrom(itemView) }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BundleItemViewHolder {
        val view = inflater.inflate(R.layout.view_bundle_works_list_item, parent, false)
        BundleItemViewHolder(view).bindView<View>(R.layout.view_bundle_works_list_item)
        return BundleItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: BundleItemViewHolder, t: WorksV1) {
        holder.bindData(t)
    }

    /**
     * Visibility follows whether content has characters, and text is written only then. Null or ""
     * hides the view and keeps its old text, while "Vol. 2" shows it with that text.
     */
    private fun bindNotEmptyString(view: TextView, content: String?) {
        val notEmpty = !content.isNullOrEmpty()
        view.showIf(notEmpty)
        if (notEmpty) {
            view.text = content
        }
    }
}
