/*
 * Multitype ItemViewBinder that shows each WorksV1 as a SimilarWorksDefaultItemView row inside a
 * RecyclerView. onCreateViewHolder builds the row view and sets padding on its first child.
 * onBindViewHolder first tags the row with tracking data under the event name
 * "profile_similar_works". It then hands off to the holder, which fills the view, sets its
 * background and installs a click handler.
 */
package com.talderex.book.reader.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.SimilarWorksDefaultItemView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding

class SimilarWorksItemViewBinder : ItemViewBinder<WorksV1, SimilarWorksItemViewBinder.ViewHolder>() {

    /**
     * The parent RecyclerView is kept only to supply the context used to load the background
     * drawable.
     */
    class ViewHolder(
        val worksItem: SimilarWorksDefaultItemView,
        val recyclerView: RecyclerView,
    ) : RecyclerView.ViewHolder(worksItem) {

        fun bindData(item: WorksV1) {
            worksItem.bindData(item)

            // The background is reassigned on every bind, so each recycled view gets the themed
            // selector again.
            worksItem.background = recyclerView.context.getDrawable(R.drawable.selector_theme_white)
            // The listener is replaced on each bind, so a click always acts on the currently bound
            // item's identities and id.
            worksItem.setOnClickListener {
                WorksClickedHandler.performClick(item.identities, item.id, it)
            }
        }
    }

    /**
     * Casting parent to RecyclerView throws a ClassCastException if this binder is ever used under
     * another kind of ViewGroup.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        return ViewHolder(
            SimilarWorksDefaultItemView(context!!).apply {
                // Padding goes on the first child, not the row itself: 10dp top and bottom, and
                // the page's normal horizontal padding on each side.
                getChildAt(0).apply {
                    bottomPadding = 10.dp
                    topPadding = 10.dp
                    leftPadding = Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding)
                    rightPadding = Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding)
                }
            }, parent as RecyclerView
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksV1) {
        // apply writes event_name into the map returned by item.trackingData before it is attached
        // to the row.
        val trackingData = item.trackingData.apply {
            put("event_name", "profile_similar_works")
        }
        holder.itemView.setTrackDataAndView(trackingData)
        holder.bindData(item)
    }

}
