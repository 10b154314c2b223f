/*
 * Binds WorksV2 entries into WorksListItemView rows, copying the binder's sort and hidePrice into
 * each row on every bind, so changes to those fields reach rows bound afterwards. bgDrawable, by
 * contrast, is applied only when a row is created.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.WorksListItemView
import com.drakeet.multitype.ItemViewBinder

class WorksV2ListBinder : ItemViewBinder<WorksV2, WorksV2ListBinder.ViewHolder>() {

    var sort: Int = 0
    var hidePrice: Boolean = false

    var bgDrawable: Drawable? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val worksIntroductionView = WorksListItemView(parent.context).apply {
            bgDrawable?.let { background = it }
        }

        return ViewHolder(worksIntroductionView)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: WorksV2) {
        holder.bindData(t, null)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: WorksV2, payloads: List<Any>) {
        holder.bindData(t, payloads)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindData(t: WorksV2, payloads: List<Any>?) {
            (itemView as? WorksListItemView)?.apply {
                // The qualified this reads the binder's fields, because inside apply the
                // unqualified names are the view's own properties.
                sort = this@WorksV2ListBinder.sort
                hidePrice = this@WorksV2ListBinder.hidePrice


                // A null author leaves _author null; otherwise it holds the author's name.
                t._author = t.author?.let {
                    it.name
                }
                bindData(t, payloads)
            }
        }

    }

}
