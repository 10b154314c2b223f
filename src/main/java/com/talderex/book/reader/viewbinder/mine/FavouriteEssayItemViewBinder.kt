/*
 * Binds an Essay into a card row of a multitype RecyclerView list. onCreateViewHolder inflates the
 * card, and onBindViewHolder passes the item and the holder's layout position to the holder, which
 * fills in the title, the author and date line, the abstract and an optional thumbnail. Tapping a
 * card opens the essay reader through an app URI. A long press sends the essay and its position to
 * the callback set with registerItemLongClickCallback, which returns the binder so calls can be
 * chained.
 */
package com.talderex.book.reader.viewbinder.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

class FavouriteEssayItemViewBinder : ItemViewBinder<Essay, FavouriteEssayItemViewBinder.FavouriteEssayItemViewHolder>() {

    /**
     * Stays null until a callback is registered; long presses are still consumed but nothing is
     * notified. The listener reads this field at press time, so a later registration still
     * applies.
     */
    private var longClickCallback: ItemLongClickCallback? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FavouriteEssayItemViewHolder {
        return FavouriteEssayItemViewHolder(inflater.inflate(R.layout.card_essay_widget, parent, false))
    }

    override fun onBindViewHolder(holder: FavouriteEssayItemViewHolder, item: Essay) {
        // The position is captured at bind time, so the callback receives the position from the
        // last bind.
        holder.bindEssayData(item, holder.layoutPosition)
    }

    fun registerItemLongClickCallback(l: ItemLongClickCallback): FavouriteEssayItemViewBinder {
        longClickCallback = l
        return this
    }

    inner class FavouriteEssayItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder, on first access, and reused across rebinds.
         */
        private val essayTitle by lazy { itemView.find<TextView>(R.id.essay_title) }
        private val essayInfo by lazy { itemView.find<TextView>(R.id.essay_info) }
        private val essayAbstract by lazy { itemView.find<TextView>(R.id.essay_abstract) }
        private val essayThumbnail by lazy { itemView.find<ImageView>(R.id.essay_thumbnail) }

        fun bindEssayData(item: Essay, position: Int) {
            essayTitle.text = item.title
            // Joins the author name and the formatted publish time with a middle dot.
            essayInfo.text = item.author.name + "·" + formatDate(item.publishTime)
            essayAbstract.text = item.abstractText.trimIndent().trimNewLine()
            // Hides the thumbnail when its URL is null or empty and skips the image load in that
            // case.
            essayThumbnail.showIf(!item.thumbnail.isNullOrEmpty())
            if (!item.thumbnail.isNullOrEmpty()) {
                ImageLoaderUtils.displayImage(item.thumbnail, essayThumbnail)
            }
            // Both listeners are replaced on every bind, so a recycled holder acts on its current
            // item.
            itemView.onClick {
                PageOpenHelper.from(this@FavouriteEssayItemViewHolder).open(AppUri.essayReader(item.id))
            }
            itemView.setOnLongClickListener {
                longClickCallback?.onFavEssayItemLongClick(item, position)
                // Returning true marks the long press as handled.
                true
            }
        }
    }

    interface ItemLongClickCallback {
        fun onFavEssayItemLongClick(item: Essay, position: Int)
    }
}
