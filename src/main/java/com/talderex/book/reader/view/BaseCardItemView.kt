/*
 * Builds a vertical card in code with Anko. It adds, in this order: a header row, a hidden empty
 * hint, an item list and a hidden bottom row. The title, subtitle and hint properties pass text
 * straight to inner text views, so they work only after init has built those views. setAdapter
 * rebuilds the item list, making one view per adapter index through viewFactory. Showing the empty
 * hint or the bottom row is left to callers, through the public views.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.adapter.ViewBinderAdapter
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.viewFactory
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * A card of the "mine" page: a header row (title, unread mark, subtitle), the items of an adapter,
 * an empty hint shown instead of them, and a bottom row with a hint.
 */
open class BaseCardItemView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The public views are set in init so callers can show, hide or restyle the header, empty
     * hint, hint text and bottom row.
     */
    lateinit var cardHeaderView: View
    lateinit var emptyHint: View
    lateinit var emptyHintText: TextView
    lateinit var cardBottomView: View
    private lateinit var titleView: TextView
    private lateinit var unreadView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var bottomHintView: TextView
    /**
     * Holds only the item views that setAdapter creates.
     */
    private lateinit var itemsView: LinearLayout

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
        }

    var bottomHint: CharSequence?
        get() = bottomHintView.text
        set(value) {
            bottomHintView.text = value
        }

    /** Shows the unread mark after the title. */
    var hasUnread: Boolean = false
        set(value) {
            field = value
            // The mark starts hidden and the field starts false, so the two agree until the first
            // set.
            unreadView.showIf(value)
        }

    /** The card's top margin in its parent. */
    var topMargin: Int
        get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        set(value) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = value
                // Assigning the params back makes the view request a new layout. If the params are
                // not margin params, or are not set yet, the setter does nothing.
                layoutParams = it
            }
        }

    init {
        orientation = VERTICAL
        cardHeaderView = linearLayout {
            horizontalPadding = horizontalPaddingNormal
            titleView = textView().apply(BaseCardItemViewCardTitleClosure1x2x2(this))
            unreadView = textView("●").apply(BaseCardItemViewCardTitleClosure1x2x3(this))
            // Stays hidden until hasUnread is set to true.
            unreadView.gone()
            subtitleView = textView().apply(BaseCardItemViewCardTitleClosure1x2x4(this))
        }.apply { layoutParams = LayoutParams(matchParent, wrapContent) }
        emptyHint = verticalLayout {
            emptyHintText = textView().apply(BaseCardItemViewCardTitleClosure1x3x1(this))
        }.apply {
            layoutParams = LayoutParams(matchParent, wrapContent)
            gone()
        }
        itemsView = verticalLayout { }.apply { layoutParams = LayoutParams(matchParent, wrapContent) }
        cardBottomView = linearLayout {
            horizontalPadding = horizontalPaddingNormal
            bottomHintView = textView().apply(BaseCardItemViewCardBottomClosure1x2x2(this))
            textView("›").apply(BaseCardItemViewCardBottomClosure1x2x3(this))
        }.apply {
            layoutParams = LayoutParams(matchParent, wrapContent)
            gone()
        }
    }

    /**
     * Shows a view of each item of [adapter] in place of the previous ones; a tap on one calls
     * [onItemClick] and a long press [onItemLongClick] with its item.
     */
    fun setAdapter(
        adapter: ViewBinderAdapter<T>,
        onItemClick: (T) -> Unit = BaseCardItemViewSetAdapterClosure,
        onItemLongClick: (T) -> Unit = BaseCardItemViewSetAdapterClosure2
    ) {
        // Old item views are removed first, so calling setAdapter again replaces the items rather
        // than adding to them. An adapter with count 0 leaves the list empty but does not show
        // emptyHint.
        itemsView.removeAllViews()
        for (index in 0 until adapter.count) {
            // The two closures capture the index, the adapter and both handlers for this item.
            itemsView.viewFactory(
                BaseCardItemViewSetAdapterInlinedWithLambda1(index, adapter, onItemClick, onItemLongClick),
                BaseCardItemViewSetAdapterInlinedWithLambda2(index, adapter, onItemClick, onItemLongClick)
            )
        }
    }
}
