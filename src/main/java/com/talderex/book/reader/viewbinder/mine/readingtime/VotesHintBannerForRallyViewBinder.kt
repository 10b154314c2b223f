/*
 * Places a VotesHintForRallyBannerView in the list as a row that needs no data. The view is
 * constructed in code from the parent's context instead of being inflated. Binding does nothing,
 * because Entity carries no state.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.VotesHintForRallyBannerView
import com.drakeet.multitype.ItemViewBinder

class VotesHintBannerForRallyViewBinder : ItemViewBinder<VotesHintBannerForRallyViewBinder.Entity,
        VotesHintBannerForRallyViewBinder.ReadingTimeBannerViewHolder>() {

    /**
     * Declared as an object, so every list entry of this type is the same instance.
     */
    object Entity

    inner class ReadingTimeBannerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ReadingTimeBannerViewHolder {
        val view = VotesHintForRallyBannerView(parent.context)
        return ReadingTimeBannerViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ReadingTimeBannerViewHolder,
        item: Entity,
    ) {
    }
}
