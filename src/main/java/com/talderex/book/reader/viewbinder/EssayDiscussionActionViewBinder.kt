/*
 * Renders the action row under an essay's discussion section in a MultiType list: the binder
 * inflates the row layout and passes each EssayDiscussionActionEntity to its holder. The holder
 * builds the add button's label from an icon span, a space and a string resource. It then sets two
 * click listeners: one opens DiscussionListFragment as an activity with the essay id and title,
 * and the other shows CommentEditDialogFragment for the same essay id. Listeners are set again on
 * every bind, so a recycled row always acts on the item it currently shows.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.EssayDiscussionActionEntity
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.CommentEditDialogFragment
import com.talderex.book.reader.fragment.DiscussionListFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder
import kotlin.to

class EssayDiscussionActionViewBinder : ItemViewBinder<EssayDiscussionActionEntity, EssayDiscussionActionViewBinder.EssayDiscussionActionViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EssayDiscussionActionViewBinder.EssayDiscussionActionViewHolder {
        return EssayDiscussionActionViewHolder(inflater.inflate(R.layout.view_essay_discussion_action, parent, false))
    }

    override fun onBindViewHolder(holder: EssayDiscussionActionViewBinder.EssayDiscussionActionViewHolder, item: EssayDiscussionActionEntity) {
        holder.bindActionData(item)
    }

    inner class EssayDiscussionActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lazy lookups run findViewById only on first access. Because each holder keeps one
         * itemView, the cached views stay valid across rebinds.
         */
        private val actionCheckAllDiscussion by lazy { itemView.findViewById<TextView>(R.id.check_all_btn) }
        private val addDiscussion by lazy { itemView.findViewById<TextView>(R.id.add_discussion_btn) }
        fun bindActionData(data: EssayDiscussionActionEntity){
            // The label is rebuilt on every bind, with ratio 1.2 passed to the icon span.
            addDiscussion.text = RichText()
                .appendIcon(IconFontSpan(R.drawable.v_discuss).ratio(1.2f))
                .append(' ')
                .append(R.string.btn_add_discussion)
            // Each listener captures this bind's data and replaces any earlier one.
            actionCheckAllDiscussion.setOnClickListener {
                // The essay id is passed under KEY_WORKS_ID.
                DiscussionListFragment().withArguments(
                    DiscussionListFragment.KEY_WORKS_ID to data.essayId,
                    DiscussionListFragment.KEY_ESSAY_TITLE to data.essayTitle
                ).showAsActivity(this)
            }
            // The view parameter is nullable, so the dialog is shown only against a non-null
            // clicked view, with a fixed hint text.
            addDiscussion.setOnClickListener { view ->
                view?.let {
                    CommentEditDialogFragment(worksId = data.essayId,
                        mHint = "参与大家的讨论吧").show(it)
                }
            }
        }
    }
}
