/*
 * Shows one HotAnnotation as an expandable quote with a count caption. The binder inflates the
 * layout and passes its two constructor flags to each bind. The holder looks up its two views
 * once, then on bind sets the text, the expand handle and the saved expanded state. Toggles are
 * written back into the entity, so the state outlives recycling.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.HotAnnotation
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.view.ProfileExpandTextView
import com.drakeet.multitype.ItemViewBinder

class HotAnnotationItemViewBinder(val enableExpand: Boolean, val whiteBg: Boolean = true):
        ItemViewBinder<HotAnnotation, HotAnnotationItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.view_profile_ebook_hot_annotation_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HotAnnotation) {
        holder.bindData(item, enableExpand, whiteBg)
    }

    class ViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val content = view.findViewById<ProfileExpandTextView>(R.id.content)
        val desc = view.findViewById<TextView>(R.id.desc)

        fun bindData(entity: HotAnnotation, enableExpand: Boolean, whiteBg: Boolean = true) {
            content.text = entity.annotation.markedContentSafe as CharSequence
            content.showExpandHandler = enableExpand
            content.isExpanded = entity.isExpanded
            // The callback captures this bind's entity and is replaced on every bind, so toggling
            // a recycled view updates the item now shown.
            content.onToggle = {
                entity.isExpanded = it
            }

            // whiteBg comes from the binder's constructor, so all rows of one binder take the same
            // branch here.
            if (!whiteBg) {
                (content.expandHandler as View).setBackgroundColor(content.getThemedColor(R.attr.blue5_f8f9f9))
                content.expandHandlerBackground.background = content.getThemedDrawable(R.drawable.bg_simple_expand_text_gradient_blue_5)
            }

            // With a count of 12 the caption reads "12 人划线".
            desc.text = "${entity.count} 人划线"
        }
    }

}
