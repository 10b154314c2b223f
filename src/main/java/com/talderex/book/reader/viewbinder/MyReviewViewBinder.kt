/*
 * Shows the user's review of one works in a list. Each row is a MyReviewView_ built in code.
 * Binding passes on only the works id and turns on the highlighted background.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksIdEntity
import com.talderex.book.reader.view.MyReviewView
import com.talderex.book.reader.view.MyReviewView_
import com.drakeet.multitype.ItemViewBinder

class MyReviewViewBinder : ItemViewBinder<WorksIdEntity, MyReviewViewBinder.MyReviewViewHolder>() {
    inner class MyReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The casts rely on onCreateViewHolder always building itemView with MyReviewView_.build.
         */
        fun bindMyReview(t: WorksIdEntity) {
            (itemView as MyReviewView).worksId(t.worksId)
            (itemView as MyReviewView).setReviewItemBackgroundHighlight()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MyReviewViewHolder {
        val view = MyReviewView_.build(parent.context)
        return MyReviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyReviewViewHolder, item: WorksIdEntity) {
        holder.bindMyReview(item)
    }
}
