/*
 * Builds title rows for a chapter list. Each row is a SortViewColumnTitle created in code. Every
 * bind copies the entity's title and the binder's shared listeners and display option onto that
 * view.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.view.profile.SortViewColumnTitle
import com.talderex.book.reader.viewbinder.ColumnChapterItemViewBinder
import com.drakeet.multitype.ItemViewBinder

class ChapterProfileCardTitleViewBinder : ItemViewBinder<ChapterProfileCardTitleViewBinder.Entity, ChapterProfileCardTitleViewBinder.ChapterProfileCardTitleViewHolder>() {

    data class Entity(
            var title: String,
            val button: CharSequence? = null,
            val payload: Any? = null
    )

    /**
     * These live on the binder, not on each item, so every row bound afterwards gets the same
     * listener. A change here reaches a row only when it is rebound.
     */
    var displayOptionListener: SortViewColumnTitle.ListDisplayOptionListener? = null
    var cacheCallback: SortViewColumnTitle.ChapterCacheCallback? = null
    /**
     * Must be assigned before the first row is bound, because bindData reads it and an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var _displayOption: ColumnChapterItemViewBinder.ChapterDisplayOption

    /**
     * The inflater goes unused. The row view is built from the parent's context, which is what the
     * itemView cast in the holder relies on.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ChapterProfileCardTitleViewHolder(SortViewColumnTitle(parent.context))

    override fun onBindViewHolder(holder: ChapterProfileCardTitleViewHolder, item: Entity) {
        holder.bindData(item)
    }

    inner class ChapterProfileCardTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView by lazy { itemView.findViewById(R.id.title) as TextView }
        private val button: TextView by lazy { itemView.findViewById(R.id.button) as TextView }
        /**
         * Holds only because onCreateViewHolder always passes a SortViewColumnTitle. Any other
         * view would throw ClassCastException.
         */
        val sortTitleView = itemView as SortViewColumnTitle

        fun bindData(item: Entity) {
            title.text = item.title

            sortTitleView.optionListener = displayOptionListener
            sortTitleView.cacheCallback = cacheCallback
            sortTitleView._displayOption = _displayOption
        }
    }
}
