/*
 * Shows an author card of type WorksAgent with a follow button as a RecyclerView row. Each bind
 * sets the data-bound author, writes a date line and restyles the button for the followed or
 * unfollowed state. It also wires two clicks: the button reports to an optional callback held by
 * the binder, and the card opens the agent page. All holders of one binder share that callback,
 * which must be registered through registerFollowCallback before button clicks have any effect.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewEssayAuthorBinding
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.textColor

class EssayAuthorViewBinder :
    ItemViewBinder<WorksAgent, EssayAuthorViewBinder.EssayAuthorViewHolder>() {

    interface EssayAuthorFollowCallback {
        fun onFollowAuthorBtnClicked(isFollowed: Boolean, agentId: Int)
    }

    /**
     * Null until registerFollowCallback is called; while it is null, follow button clicks do
     * nothing.
     */
    private var followCallback: EssayAuthorFollowCallback? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): EssayAuthorViewHolder {
        val binding = ViewEssayAuthorBinding.inflate(inflater, parent, false)
        return EssayAuthorViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: EssayAuthorViewHolder,
        item: WorksAgent
    ) {
        holder.bindAuthorData(item)
    }

    inner class EssayAuthorViewHolder(binding: ViewEssayAuthorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val authorBinding = binding

        /**
         * Both views are looked up once, on the first bind, and reused for the lifetime of this
         * holder.
         */
        private val firstOnsaleTime by lazy {
            authorBinding.root.findViewById<TextView>(R.id.author_first_onsale_time)
        }
        private val actionBtn by lazy {
            authorBinding.root.findViewById<Button>(R.id.action_btn)
        }

        fun bindAuthorData(data: WorksAgent) {
            authorBinding.author = data

            // The formatted first onsale date is joined directly to the suffix string, with no
            // separator added here.
            firstOnsaleTime.text =
                data.firstOnsaleTime.formatDate() + Res.getString(R.string.text_first_onsale_time)
            // Both branches set the background, the text color and the text, so a recycled holder
            // keeps no style from its previous author.
            if (data.isFollowed) {
                actionBtn.setBackgroundColorArray(R.array.disable_btn_gray)
                actionBtn.textColor = Res.getColor(R.color.day_secondary_text)
                actionBtn.text = RichText.textWithOriginalColoredIcon(
                    R.drawable.v_tick,
                    R.string.btn_author_followed,
                    1.0f
                )
            } else {
                actionBtn.setBackgroundColorArray(R.array.blue_n_arr)
                actionBtn.textColor = Res.getColor(R.color.day_text_invert)
                actionBtn.text =
                    RichText.textWithOriginalColoredIcon(R.drawable.v_add, R.string.btn_follow_author, 1.0f)
            }

            // Passes the follow state as it was at bind time; the button changes only when the row
            // is bound again with new data.
            actionBtn.setOnClickListener {
                followCallback?.onFollowAuthorBtnClicked(data.isFollowed, data.id)
            }

            authorBinding.root.setOnClickListener {
                PageOpenHelper.from(this).open(AppUri.agent(data.id))
            }

            authorBinding.executePendingBindings()
        }
    }

    /**
     * Returns this, so registration can be chained onto the binder's construction.
     */
    fun registerFollowCallback(callback: EssayAuthorFollowCallback): EssayAuthorViewBinder {
        this.followCallback = callback
        return this
    }
}
