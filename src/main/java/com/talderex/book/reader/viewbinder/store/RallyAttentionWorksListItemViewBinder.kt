/*
 * Binds one rally-attention works item into a RecyclerView row inflated from
 * ViewRallyAttentionWorksItemBinding. onBindViewHolder first attaches the item's tracking data to
 * the row view, then Holder.bind fills the tags row, badge, vote count, cover, title, author,
 * abstract, meta text and click handler. The binder keeps one GradientDrawable that every holder
 * uses as its tags-row background, and the companion regex is shared by all holders. Because
 * holders are recycled, bind resets height, background, visibility and texts on every call instead
 * of relying on their previous state.
 */
package com.talderex.book.reader.viewbinder.store

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewRallyAttentionWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.RallyAttentionWorksWidgetEntity
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class RallyAttentionWorksListItemViewBinder : ItemViewBinder<RallyAttentionWorksWidgetEntity.RallyAttentionWorksItemEntity, RallyAttentionWorksListItemViewBinder.Holder>() {

    /**
     * Built once per binder and assigned to every bound row that has meta entries, so those rows
     * all share this one drawable instance; an unparsable colour falls back to transparent.
     */
    private val gradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(Utils.parseColorSafely("#FCEEEB", Color.TRANSPARENT))
        cornerRadius = dipF(2)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(ViewRallyAttentionWorksItemBinding.inflate(inflater, parent, false))
    }


    override fun onBindViewHolder(holder: Holder, item: RallyAttentionWorksWidgetEntity.RallyAttentionWorksItemEntity) {
        // Set before bind so a recycled row carries the tracking data of the item it now shows.
        holder.itemView.setTrackDataAndView(item.trackingData)

        holder.bind(item)
    }

    inner class Holder(private val binding: ViewRallyAttentionWorksItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Read from the inflated layout when the holder is created, before bind can switch it to
         * wrap content, so rows with meta entries can get the layout height back.
         */
        private val tagsHeight = binding.vgTagsVoteCount.layoutParams.height


        fun bind(item: RallyAttentionWorksWidgetEntity.RallyAttentionWorksItemEntity) {

            // Both branches set height and background because a recycled holder may still hold the
            // other branch's state.
            if (item.metaList.isNullOrEmpty()){
                binding.vgTagsVoteCount.params {
                    heightWrapContent()
                }
                binding.vgTagsVoteCount.background = null
            }else{
                binding.vgTagsVoteCount.layoutParams = binding.vgTagsVoteCount.layoutParams.apply { height = tagsHeight }
                binding.vgTagsVoteCount.backgroundDrawable = gradientDrawable
            }

            // The badge image is loaded only when a badge exists; otherwise the view is gone and
            // takes no space.
            if (item.badge != null){
                ImageLoaderUtils.displayImage(item.badge.src, binding.ivBadge)
                binding.ivBadge.visible()
            }else{
                binding.ivBadge.gone()
            }

            // A non-null tag text becomes a space-padded, rounded, coloured label with white text
            // at 1.1x size, followed by a space and the first meta entry. With neither a tag nor
            // meta entries the text is empty.
            binding.tvTags.text = RichText().also {
                if (item.tag?.text != null) {
                    it.append(' ').appendWithSpans(item.tag.text,
                            LabelSpan().backgroundColor(item.tag.color.orEmpty()).roundLabel(dipF(2).toInt()),
                            RelativeSizeSpan(1.1f),
                            ForegroundColorSpan(Color.WHITE)
                    ).append(' ')
                }
                if (!item.metaList.isNullOrEmpty()) {
                    it.append(' ')
                    it.append(item.metaList.get(0))
                }

            }

            // Cleared first so a recycled row never keeps an earlier item's count.
            binding.tvVoteCount.text = ""
            if (!item.metaList.isNullOrEmpty()){
                // The second meta entry, when present, is shown as the vote count. With fewer than
                // two entries the text stays empty.
                if (item.metaList.size >= 2){
                    binding.tvVoteCount.text = item.metaList[1]
                }

            }


            binding.wcWorksCover.url(item.works.cover)
            binding.wcWorksCover.coverLabel(item.works.cover_label)

            // Items new in the watchlist get a smaller, rounded red label after the title,
            // separated by a space; other items show the plain title.
            binding.tvWorksTitle.text = if (item.works.is_new_in_watchlist) {
                RichText()
                        .append(item.works.title)
                        .append(' ')
                        .appendWithSpans("新",
                                LabelSpan().backgroundColor(R.color.red_n).roundLabel(Utils.dp2pixel(2f)).setPaddingRatio(0.15f),
                                RelativeSizeSpan(0.8f)
                        )
            } else item.works.title
            binding.tvAuthorName.text = item.works.author
            binding.tvWorksDesc.text = item.works.abstract
            // Cleared so the meta text is empty when there is no first v2 entry or its text is
            // empty; entries after the first are never read.
            binding.tvMeta.text = ""
            if (!item.meta_list_v2.isNullOrEmpty()){
                val first = item.meta_list_v2.first()
                if (!first.text.isNullOrEmpty()){
                    // Wrap the numbers of the meta text in bold
                    // Each digit run is wrapped in bold. For "共12人" the
                    // result is "共<strong>12</strong>人", which Html.fromHtml renders with a bold
                    // number.
                    val gg = reg.replace(first.text ?:"") { "<strong>${it.value}</strong>" }
                    binding.tvMeta.text = Html.fromHtml(gg, Html.FROM_HTML_MODE_COMPACT)
                    // If the entry's colour cannot be parsed, the gray_black resource colour is
                    // used.
                    binding.tvMeta.textColor = Utils.parseColorSafely(first.color, Res.getColor(R.color.gray_black))
                }
            }

            // The listener is replaced on every bind, so a click always passes the current item's
            // identities and id, together with the clicked view.
            binding.rallyAttentionWorksItem.setOnClickListener { clickView->
                clickView?.let {
                    WorksClickedHandler.performClick(item.works.identities, item.works.id, it)
                }
            }

        }

    }

    companion object{
        /**
         * Matches each run of one or more ASCII digits; it is compiled once and shared by every
         * holder.
         */
        val reg = "[0-9]+".toRegex()
    }
}
