/*
 * Shows an EssayActivity as a clickable RecyclerView row. The layout is inflated through
 * DataBindingUtil and cast to its generated binding. Each bind sets the activity and makes the
 * whole row open the activity's uri through PageOpenHelper, then flushes the binding.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewEssayActivityBinding
import com.talderex.book.reader.entity.EssayActivity
import com.drakeet.multitype.ItemViewBinder

class EssayActivityViewBinder :
    ItemViewBinder<EssayActivity, EssayActivityViewBinder.EssayActivityViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): EssayActivityViewHolder {
        // DataBindingUtil.inflate returns the generic type, so the cast below holds only while
        // view_essay_activity generates ViewEssayActivityBinding.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.view_essay_activity, parent, false)
        return EssayActivityViewHolder(binding as ViewEssayActivityBinding)
    }

    override fun onBindViewHolder(holder: EssayActivityViewHolder, item: EssayActivity) {
        holder.bindActivity(item)
    }

    inner class EssayActivityViewHolder(binding: ViewEssayActivityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val activityBinding = binding

        fun bindActivity(data: EssayActivity) {
            activityBinding.apply {
                this.activity = data
                // The listener is replaced on every bind, so a recycled row opens the uri of the
                // item it now shows.
                root.setOnClickListener { PageOpenHelper.from(this@EssayActivityViewHolder).open(data.uri) }
                executePendingBindings()
            }
        }
    }
}
