/*
 * Shows a subscribed work as a list row inflated from a layout, with a cover, title, author line
 * and optional status label. The two chained setters store state that every holder reads when it
 * binds. Tapping a row opens the work's profile as an activity. A long press reports the item and
 * its current adapter position to the listener.
 */
package com.talderex.book.reader.viewbinder

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksSubscription
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.WorksProfileFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.support.v4.withArguments

class WorksSubscriptionItemViewBinder : ItemViewBinder<WorksSubscription, WorksSubscriptionItemViewBinder.WorksSubscriptionViewHolder>() {

    /**
     * Read on each bind, so a change reaches only rows bound after it.
     */
    var showStatus: Boolean = false
    var subscriptionListener: SubscriptionOperationListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksSubscriptionViewHolder {
        return WorksSubscriptionViewHolder(inflater.inflate(R.layout.item_works_subscription_view, parent, false))
                .apply { bindView<View>(R.layout.item_works_subscription_view) }
    }

    override fun onBindViewHolder(holder: WorksSubscriptionViewHolder, item: WorksSubscription) {
        // The position is captured at bind time; the long-click listener reads the current
        // adapter position when pressed, so it stays correct if items move without a rebind.
        holder.bindWorksSubscriptionData(item, holder.bindingAdapterPosition)
    }

    /**
     * Defaults to true so a bare call turns the label on; returns the binder for chaining.
     */
    fun displayWorksStatus(show: Boolean = true): WorksSubscriptionItemViewBinder {
        showStatus = show
        return this
    }

    fun setSubscriptionOperationListener(l: SubscriptionOperationListener): WorksSubscriptionItemViewBinder {
        subscriptionListener = l
        return this
    }

    inner class WorksSubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cover by bindView<WorksCoverView>(R.id.cover)
        val author by bindView<TextView>(R.id.author)
        val title by bindView<TextView>(R.id.title)
        val status by bindView<TextView>(R.id.status)

        fun bindWorksSubscriptionData(subscription: WorksSubscription, position: Int) {
            cover.url(subscription.coverUrl)
            title.text = subscription.title
            author.text = Res.getString(R.string.title_author, subscription.author)

            // showIf applies showStatus first, but the else branch hides the label for works
            // neither finished nor canceled even when showStatus is true; if both flags are set,
            // hasFinished wins.
            status.run {
                showIf(showStatus)
                when {
                    subscription.hasFinished -> text = str(R.string.subscription_status_finished)
                    subscription.isCanceled -> text = str(R.string.subscription_status_canceled)
                    else -> {
                        // Clearing the text before hiding keeps a recycled row from holding the
                        // previous item's status.
                        setText("")
                        gone()
                    }
                }
            }

            // The click listener is replaced on each bind, so a recycled row opens the work it
            // currently shows; the id is passed under the key_works_id argument.
            itemView.setOnClickListener {
                WorksProfileFragment()
                        .withArguments("key_works_id" to subscription.worksId)
                        .showAsActivity(this)
            }

            // The long-click listener is installed only if a listener exists at bind time, and
            // returning true consumes the press so no click follows it.
            subscriptionListener?.let {
                itemView.setOnLongClickListener {
                    subscriptionListener?.subscriptionItemLongClick(subscription, bindingAdapterPosition)
                    true
                }
            }
        }
    }

    /**
     * The position passed here is the holder's adapter position at the moment of the press, not
     * the one captured at bind time.
     */
    interface SubscriptionOperationListener {
        fun subscriptionItemLongClick(subscription: WorksSubscription, position: Int)
    }
}
