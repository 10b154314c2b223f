/*
 * Binds an EssayWidgetCardEntity to a card inflated from card_essay_widget, showing the title, an
 * author-and-date line, the abstract and an optional thumbnail. Each holder finds its views lazily
 * on first use. Binding fills the texts, shows or hides the thumbnail, and routes a tap on the
 * card through ProfileActivity using the essay's id.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.store.EssayWidgetCardEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder

class EssayWidgetCardViewBinder : ItemViewBinder<EssayWidgetCardEntity, EssayWidgetCardViewBinder.EssayWidgetViewHolder>() {

    inner class EssayWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Because the views are looked up lazily, findViewById runs at most once per view for each
         * holder, and the result is reused on every later bind.
         */
        private val essayTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.essay_title) }
        private val essayInfo: TextView by lazy { itemView.findViewById<TextView>(R.id.essay_info) }
        private val essayAbstract: TextView by lazy { itemView.findViewById<TextView>(R.id.essay_abstract) }
        private val essayThumbnail: ImageView by lazy { itemView.findViewById<ImageView>(R.id.essay_thumbnail) }
        fun bindEssayData(item: EssayWidgetCardEntity) {
            essayTitle.text = item.data.title
            // Joins the author and the formatted onsale time with a middle dot, with no spaces
            // around it.
            essayInfo.text = "${item.data.author}·${formatDate(item.data.onsaleTime)}"
            essayAbstract.text =
                item.data.abstractText
            // Visibility and loading use the same check, so a null or empty thumbnail hides the
            // image and starts no load.
            essayThumbnail.showIf(!item.data.thumbnail.isNullOrEmpty())
            if (!item.data.thumbnail.isNullOrEmpty()) {
                ImageLoaderUtils.displayImage(
                    item.data.thumbnail,
                    essayThumbnail
                )
            }
            // The listener is replaced on every bind, so a recycled card always opens the current
            // item's id.
            itemView.setOnClickListener {
                ProfileActivity().from(this).open(item.data.id)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): EssayWidgetViewHolder {
        // The view is not attached to the parent here, which leaves attachment to the
        // RecyclerView.
        val view = inflater.inflate(R.layout.card_essay_widget, parent, false)
        return EssayWidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: EssayWidgetViewHolder, item: EssayWidgetCardEntity) {
        holder.bindEssayData(item)
    }
}
