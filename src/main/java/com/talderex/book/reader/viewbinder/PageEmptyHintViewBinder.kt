/*
 * Shows an empty-page hint row whose contents come entirely from a PageEmptyHintEntity: the hint
 * text through data binding, a bottom padding chosen by centerHint, an optional redirect button
 * and an optional image. A click listener can be given once through the secondary constructor, and
 * it is shared by the redirect buttons of every row this binder creates. The holder implements
 * Dividerable but answers false to shouldAddDivider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewPageEmptyHintBinding
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.imageResource

class PageEmptyHintViewBinder : ItemViewBinder<PageEmptyHintEntity, PageEmptyHintViewBinder.PageEmptyHintViewHolder> {
    /**
     * This stays null when the no-argument constructor is used, and the redirect button is then
     * given a null listener, so tapping it does nothing.
     */
    private var clickListener: View.OnClickListener? = null

    constructor() : super()
    constructor(onViewClick: View.OnClickListener) : this() {
        this.clickListener = onViewClick
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PageEmptyHintViewHolder {
        val binding: ViewPageEmptyHintBinding = DataBindingUtil.inflate(
            inflater, R.layout.view_page_empty_hint, parent, false
        )
        return PageEmptyHintViewHolder(binding)
    }

    override
    fun onBindViewHolder(holder: PageEmptyHintViewHolder, item: PageEmptyHintEntity) {
        holder.bindHintData(item)
    }

    inner class PageEmptyHintViewHolder(private val hintBinding: ViewPageEmptyHintBinding) :
        RecyclerView.ViewHolder(hintBinding.getRoot()), Dividerable {
        /**
         * The padding is captured when the holder is created, before bindHintData can change it;
         * reading it later could pick up the 60.dp left by an earlier centred item.
         */
        private val defaultBottomPadding = hintBinding.text.bottomPadding

        fun bindHintData(item: PageEmptyHintEntity) {
            hintBinding.hint = item
            // The padding is set on every bind: 60dp for a centred hint, otherwise the layout's
            // original bottom padding.
            if (item.centerHint) {
                hintBinding.text.bottomPadding = 60.dp
            } else {
                hintBinding.text.bottomPadding = defaultBottomPadding
            }
            // Button visibility is set on every bind because holders are recycled, while the
            // listener and the text are only updated when the button is shown.
            hintBinding.button.showIf(item.showRedirect)
            if (item.showRedirect) {
                hintBinding.button.setOnClickListener(clickListener)
                // When a drawable is given, RichText.textWithIcon builds the label from the
                // drawable and the text resource; otherwise the resource string is used on its
                // own.
                if (item.redirectDrawableRes != null) {
                    hintBinding.button.setText(
                        RichText.textWithIcon(
                            item.redirectDrawableRes,
                            item.redirectBtnTextRes
                        )
                    )
                } else {
                    hintBinding.button.text = str(item.redirectBtnTextRes)
                }
            }

            hintBinding.ivEmpty.showIf(item.showEmptyImg)
            if (item.showEmptyImg) {
                hintBinding.ivEmpty.imageResource = item.emptyImg
            }
        }

        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
