/*
 * Binds one essay item into its card row. The binding receives the click handler and the essay,
 * and the layout's own expressions use them. Next comes the activity icon: it is shown, sized,
 * positioned and loaded when the item's activity tag has an icon with a non-empty url, and hidden
 * otherwise. The kind and highlight tags are bound last, and then pending bindings are flushed.
 * onBindViewHolder attaches tracking data before bindEssay runs.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardOriginalListEssayItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.drakeet.multitype.ItemViewBinder

class OriginalListWidgetCardEssayItemViewBinder : ItemViewBinder<OriginalListWidgetCardEntity.OriginalListItem, OriginalListWidgetCardEssayItemViewBinder.OriginalListWidgetCardEssayItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetCardEssayItemViewHolder {
        return OriginalListWidgetCardEssayItemViewHolder(CardOriginalListEssayItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: OriginalListWidgetCardEssayItemViewHolder, item: OriginalListWidgetCardEntity.OriginalListItem) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindEssay(item)
    }

    inner class OriginalListWidgetCardEssayItemViewHolder(private val essayBinding: CardOriginalListEssayItemBinding) : RecyclerView.ViewHolder(essayBinding.root) {


        fun bindEssay(item: OriginalListWidgetCardEntity.OriginalListItem) {
            // No click listener is set in code here; clicks reach WorksClickedHandler only through
            // the layout's use of this variable.
            essayBinding.clickedHandler = WorksClickedHandler
            essayBinding.essay = item

            // The check is true only when activity, tag, icon and url are all non-null and the url
            // is not empty. A null anywhere in that chain hides the icon.
            if (item.activity?.tag?.icon?.url?.isNotEmpty() == true) {
                essayBinding.essayActivityIcon.visible()

                // The icon size and position come in dp and are converted to pixels. Width comes
                // from size.width, the right margin from position.x and the bottom margin from
                // position.y. A missing value falls back to 0f, which gives 0px. commit applies
                // the new layout values.
                ViewUtils.of(essayBinding.essayActivityIcon)
                        .width(Utils.dp2pixel(item.activity?.tag?.icon?.size?.width ?: 0f))
                        .rightMargin(Utils.dp2pixel(item.activity?.tag?.icon?.position?.x ?: 0f))
                        .bottomMargin(Utils.dp2pixel(item.activity?.tag?.icon?.position?.y ?: 0f))
                        .commit()


                // The image is loaded after the view's size and margins are applied.
                ImageLoaderUtils.displayImage(item.activity?.tag?.icon?.url, essayBinding.essayActivityIcon)
            } else {
                essayBinding.essayActivityIcon.gone()
            }


            essayBinding.essayKind.bindKind(item.kind)


            essayBinding.essayHighlightTag.bindKind(item.highlight_tag)

            // Flushes the essay and clickedHandler values into the layout now, before the row is
            // drawn.
            essayBinding.executePendingBindings()

        }

    }
}
