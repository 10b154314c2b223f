/*
 * Shows a bottom-of-list loading bar in a multitype list and lets callers switch it between error,
 * empty and default states. The binder keeps the last view it created in contentView, so the state
 * calls reach only that view and do nothing before any view exists.
 */
package com.talderex.book.reader.viewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.ListBottomRefreshEntity
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.view.ArkProgressBarView
import me.drakeet.multitype.ItemViewBinder

/**
 * 底部加载进度条
 */
class ProgressBarViewBinder : ItemViewBinder<ListBottomRefreshEntity, ProgressBarViewBinder.ViewHolder> {
    var l: View.OnClickListener? = null
    var emptyHintRes: Int? = null
    /**
     * Overwritten by each onCreateViewHolder call.
     */
    var contentView: ArkProgressBarView? = null

    constructor() : super()

    constructor(onViewClick: View.OnClickListener) : this() {
        l = onViewClick
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        contentView = viewFactory(app) {
            ArkProgressBarView(parent.context)
        }
        return ViewHolder(contentView as View)
    }

    override fun onBindViewHolder(holder: ViewHolder, c: ListBottomRefreshEntity) {
        // The click listener and the empty hint are each applied only when set, so a binder built
        // with neither changes nothing on bind.
        if (holder.itemView is ArkProgressBarView) {
            l?.let {
                (holder.itemView as ArkProgressBarView).textHint.setOnClickListener(it)
            }
            emptyHintRes?.let {
                (holder.itemView as ArkProgressBarView).setEmptyHint(it)
            }
        }
    }

    /**
     * Chainable; the hint takes effect on the next bind.
     */
    fun setEmptyHint(hintRes: Int): ProgressBarViewBinder {
        emptyHintRes = hintRes
        return this
    }

    fun onError() {
        contentView?.onError()
    }

    fun onLoadEmpty() {
        contentView?.showEmptyHint()
    }

    fun onDefault() {
        contentView?.reset()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
