/*
 * Binds a WorksV1 into a list row for a multitype RecyclerView adapter: onCreateViewHolder
 * inflates the row and onBindViewHolder hands the item to the holder, which fills in the cover,
 * title, author, original badge and price line. Clicks on the cover and on the read button go to
 * one optional callback stored on the binder, and every holder the binder creates shares it.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

class NewbieGiftWorksItemViewBinder : ItemViewBinder<WorksV1, NewbieGiftWorksItemViewBinder.NewbieGiftWorksItemViewHolder>() {

    interface NewbieGiftWorksOpenCallback {
        fun onOpenWorksBtnClicked(item: WorksV1)
    }

    /**
     * Stays null until setNewbieGiftWorksOpenCallback is called, and clicks are silently ignored
     * while it is null.
     */
    private var newbieWorksOpenCallback: NewbieGiftWorksOpenCallback? = null

    /**
     * Returns the binder itself so the call can be chained where the binder is registered.
     */
    fun setNewbieGiftWorksOpenCallback(callback: NewbieGiftWorksOpenCallback):NewbieGiftWorksItemViewBinder {
        this.newbieWorksOpenCallback = callback
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NewbieGiftWorksItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_newbie_works, parent, false)
        return NewbieGiftWorksItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: NewbieGiftWorksItemViewHolder, item: WorksV1) {
        holder.bindWorksData(item)
    }

    /**
     * Declared inner so the click listeners can read the binder's current callback at click time
     * instead of holding a copy.
     */
    inner class NewbieGiftWorksItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once, on first use, and then reused when the holder is rebound to
         * another item.
         */
        private val cover: WorksCoverView by lazy{ itemView.findViewById<WorksCoverView>(R.id.cover) }
        private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        private val author: TextView by lazy { itemView.findViewById<TextView>(R.id.author) }
        private val arkOriginal: TextView by lazy { itemView.findViewById<TextView>(R.id.ark_original_works) }
        private val price: TextView by lazy { itemView.findViewById<TextView>(R.id.price) }
        private val readBtn: Button by lazy { itemView.findViewById<Button>(R.id.read_btn) }

        fun bindWorksData(item: WorksV1) {
            cover.url(item.coverUrl)
            // Listeners are set again on every bind so that a recycled row reports the item it now
            // shows, not the one it showed before.
            cover.setOnClickListener {
                newbieWorksOpenCallback?.onOpenWorksBtnClicked(item)
            }

            title.text = item.title
            author.text = item.author
            arkOriginal.showIf(item.isOriginal)

            // When isOriginal is true the formatted price is replaced by a fixed label after a
            // gray currency icon; otherwise the item's own formatted price is shown.
            if(!item.isOriginal) {
                price.text = item.formatPriceWithSymbol()
            }else {
                price.text = RichText()
                    .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).color(R.color.gray_50))
                    .append("免费")
            }

            readBtn.setOnClickListener {
                newbieWorksOpenCallback?.onOpenWorksBtnClicked(item)
            }
        }
    }
}
