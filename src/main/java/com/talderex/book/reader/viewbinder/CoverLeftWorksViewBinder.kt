/*
 * Multitype binder that shows WorksV1 items as cover-left works views, with the abstract and
 * rating info turned on. Each holder's view is built from the app context and set up once at
 * creation; a bind only pushes the item's data into it.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.CoverLeftWorksView_
import com.drakeet.multitype.ItemViewBinder

class CoverLeftWorksViewBinder : ItemViewBinder<WorksV1, CoverLeftWorksViewBinder.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val coverLeftWorksView = (ViewUtils.createView(CoverLeftWorksView_::class.java, app) as CoverLeftWorksView_)
            .apply {
                showAbstract()
                showRatingInfo(true)
            }
        return ViewHolder(coverLeftWorksView)
    }

    /**
     * The safe cast skips binding when the item view is of another type.
     */
    override fun onBindViewHolder(holder: ViewHolder, t: WorksV1) {
        (holder.itemView as? CoverLeftWorksView_)?.bindData(t)
    }

}
