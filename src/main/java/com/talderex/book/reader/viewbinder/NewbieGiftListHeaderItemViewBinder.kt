/*
 * Renders the header of the newbie gift list, showing how many works or coupons follow and sizing
 * a spacer beneath it. On bind, the entity's type picks both the header text, which embeds
 * item.count, and the height of the bottom Space, read from a dimension resource. The TextView and
 * Space are each looked up once per holder, on first use.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.NewbieGiftListHeaderEntity
import com.talderex.book.reader.extension.params
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.dimen

class NewbieGiftListHeaderItemViewBinder : ItemViewBinder<NewbieGiftListHeaderEntity, NewbieGiftListHeaderItemViewBinder.NewbieGiftListHeaderItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NewbieGiftListHeaderItemViewHolder {
        val view = inflater.inflate(R.layout.view_newbie_list_header, parent, false)
        return NewbieGiftListHeaderItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewbieGiftListHeaderItemViewHolder, item: NewbieGiftListHeaderEntity) {
        holder.bindListHeaderData(item)
    }

    inner class NewbieGiftListHeaderItemViewHolder : RecyclerView.ViewHolder {
        private val header: TextView by lazy {
            itemView.findViewById<TextView>(R.id.header_title)
        }
        private val bottomPadding: Space by lazy {
            itemView.findViewById<Space>(R.id.bottom_padding)
        }
        fun bindListHeaderData(item: NewbieGiftListHeaderEntity){
            when(item.type){
                NewbieGiftListHeaderEntity.Type.WORKS -> {
                    // With count 3 this reads "—— 3 部作品 ——", meaning three works, and the spacer
                    // gets the large vertical padding.
                    header.text = "—— ${item.count} 部作品 ——"
                    // Both branches set the height, so a holder reused across types takes its own
                    // spacing rather than the previous one.
                    bottomPadding.params {
                        // anko's dimen resolves the resource to a pixel size for the layout
                        // height.
                        height(itemView.context.dimen(R.dimen.general_subview_vertical_padding_large))
                    }
                }
                NewbieGiftListHeaderEntity.Type.COUPON -> {
                    // With count 2 this reads "—— 2 张礼券 ——", meaning two coupons, followed by the
                    // smaller normal padding.
                    header.text = "—— ${item.count} 张礼券 ——"
                    bottomPadding.params {
                        height(itemView.context.dimen(R.dimen.general_subview_vertical_padding_normal))
                    }
                }
            }
        }
        constructor(itemView: View) : super(itemView)
    }
}
