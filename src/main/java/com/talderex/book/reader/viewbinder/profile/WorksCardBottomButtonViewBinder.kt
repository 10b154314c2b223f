/*
 * Shows one bottom button per CardBottomButtonEntity in a MultiType list, with the entity type
 * choosing the label and where a click leads. onCreateViewHolder inflates the button layout and
 * onBindViewHolder passes each entity to the holder. The holder sets the text and a click listener
 * that opens either the table of contents or the comment tab for the entity's works id.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.profile.CardBottomButtonEntity
import com.talderex.book.reader.fragment.CommentTabFragment
import com.talderex.book.reader.fragment.TocFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.str
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.support.v4.withArguments

class WorksCardBottomButtonViewBinder :
    ItemViewBinder<CardBottomButtonEntity, WorksCardBottomButtonViewBinder.WorksCardBottomBtnViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        inflater.inflate(R.layout.view_profile_card_bottom_button, parent, false).let {
            WorksCardBottomBtnViewHolder(it).apply { bindView<View>(R.layout.view_profile_card_bottom_button) }
        }

    override fun onBindViewHolder(holder: WorksCardBottomBtnViewHolder, item: CardBottomButtonEntity) {
        holder.bindBottomBtnData(item)
    }

    inner class WorksCardBottomBtnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Resolved from the item view through the bindView delegate using review_btn; the same
         * button serves both entity types.
         */
        val button: Button by bindView(R.id.review_btn)

        /**
         * Each branch sets both the text and the click listener, so a recycled holder keeps
         * nothing from the entity it showed before.
         */
        fun bindBottomBtnData(t: CardBottomButtonEntity) {
            when (t.type) {
                CardBottomButtonEntity.Type.TOC -> {
                    button.text = str(R.string.btn_all_chapters)
                    button.setOnClickListener {
                        // Opens the table of contents for t.worksId with KEY_REFER_TO_WORKS set to
                        // false.
                        TocFragment().withArguments(
                            TocFragment.KEY_WORKS_ID to t.worksId,
                            TocFragment.KEY_REFER_TO_WORKS to false
                        ).showAsActivity(this)
                    }

                }
                CardBottomButtonEntity.Type.REVIEW -> {
                    // isNotEmpty only picks the label: an entity with no reviews reads as the
                    // no-reviews message, yet the click below still opens the comment tab.
                    button.text = str(
                        if (t.isNotEmpty)
                            R.string.btn_more_reviews
                        else
                            R.string.msg_no_reviews_for_works
                    )
                    button.setOnClickListener {
                        // Only the works id is passed, so the comment tab gets no other state from
                        // this card.
                        CommentTabFragment().withArguments(
                            CommentTabFragment.KEY_WORKS_ID to t.worksId
                        ).showAsActivity(this)
                    }
                }
            }
        }

    }
}
