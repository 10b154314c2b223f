/*
 * Builds a reader header that lists the user's own notes under a bold title, then shows a second
 * bold title for notes by others. Each constructor builds the same child tree in code: the
 * self-note title, an empty container for note rows, a hidden empty-list hint, and the others
 * title. Assigning noteList wraps the list in a ViewBinderAdapter, hands it to setAdapter, and
 * then sets the hint from the list. setAdapter clears the container and adds one row per adapter
 * position, so each assignment replaces the previous rows.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinderAdapter
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.textSizeHuge
import com.talderex.book.reader.constant.textSizeMedium
import com.talderex.book.reader.constant.verticalPaddingLarge
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.entity.Annotation
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.view.item.NoteDetailItemView

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class NoteListHeaderView : LinearLayout {
    /**
     * Constructor for code-created views; the tree built here matches the other two constructors,
     * so a layout change must be made in all three.
     */
    constructor(context: Context) : super(context) {
        // A single vertical child holds the four views, so their on-screen order is the order they
        // are declared below.
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

            // The first view in the header, so it gets the large top padding.
            selfNoteTitle = textView {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                horizontalPadding = pageHorizontalPadding
                topPadding = verticalPaddingLarge
                bottomPadding = verticalPaddingNormal

                setTextColorArrayInReader(R.array.content_text_color)
                setFontSize(textSizeHuge)
                typeface = Font.SANS_SERIF_BOLD

                text = str(R.string.text_note_by_self)
            }

            // Stays empty until setAdapter adds note rows to it.
            listContainer = verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            }

            // Starts hidden; it is shown again only when noteList is set to an empty list.
            emptyListHint = textView {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                verticalPadding = verticalPaddingLarge
                setTextColorArrayInReader(R.array.secondary_text_color)
                setFontSize(textSizeMedium)
                gravity = centerHorizontal
                gone()

                text = str(R.string.empty_hint_self_note)
            }

            // Placed after the self-note rows and the hint, so it always sits below the user's own
            // notes.
            otherNoteTitle = textView {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                horizontalPadding = pageHorizontalPadding
                topPadding = verticalPaddingNormal
                bottomPadding = verticalPaddingTiny

                setTextColorArrayInReader(R.array.content_text_color)
                setFontSize(textSizeHuge)
                typeface = Font.SANS_SERIF_BOLD

                text = str(R.string.text_note_by_others)
            }
        }
    }

    /**
     * Constructor used when the view is inflated from XML; it builds the same tree as the
     * one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

            selfNoteTitle = textView {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                horizontalPadding = pageHorizontalPadding
                topPadding = verticalPaddingLarge
                bottomPadding = verticalPaddingNormal

                setTextColorArrayInReader(R.array.content_text_color)
                setFontSize(textSizeHuge)
                typeface = Font.SANS_SERIF_BOLD

                text = str(R.string.text_note_by_self)
            }

            listContainer = verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            }

            emptyListHint = textView {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                verticalPadding = verticalPaddingLarge
                setTextColorArrayInReader(R.array.secondary_text_color)
                setFontSize(textSizeMedium)
                gravity = centerHorizontal
                gone()

                text = str(R.string.empty_hint_self_note)
            }

            otherNoteTitle = textView {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                horizontalPadding = pageHorizontalPadding
                topPadding = verticalPaddingNormal
                bottomPadding = verticalPaddingTiny

                setTextColorArrayInReader(R.array.content_text_color)
                setFontSize(textSizeHuge)
                typeface = Font.SANS_SERIF_BOLD

                text = str(R.string.text_note_by_others)
            }
        }
    }

    /**
     * Constructor taking a default style attribute; it builds the same tree as the other
     * constructors.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

            selfNoteTitle = textView {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                horizontalPadding = pageHorizontalPadding
                topPadding = verticalPaddingLarge
                bottomPadding = verticalPaddingNormal

                setTextColorArrayInReader(R.array.content_text_color)
                setFontSize(textSizeHuge)
                typeface = Font.SANS_SERIF_BOLD

                text = str(R.string.text_note_by_self)
            }

            listContainer = verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            }

            emptyListHint = textView {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                verticalPadding = verticalPaddingLarge
                setTextColorArrayInReader(R.array.secondary_text_color)
                setFontSize(textSizeMedium)
                gravity = centerHorizontal
                gone()

                text = str(R.string.empty_hint_self_note)
            }

            otherNoteTitle = textView {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                horizontalPadding = pageHorizontalPadding
                topPadding = verticalPaddingNormal
                bottomPadding = verticalPaddingTiny

                setTextColorArrayInReader(R.array.content_text_color)
                setFontSize(textSizeHuge)
                typeface = Font.SANS_SERIF_BOLD

                text = str(R.string.text_note_by_others)
            }
        }
    }

    /**
     * Each constructor assigns all four of these fields, so they are set before any call to
     * setAdapter or the noteList setter.
     */
    lateinit var listContainer: LinearLayout
    lateinit var emptyListHint: TextView
    lateinit var selfNoteTitle: TextView
    lateinit var otherNoteTitle: TextView

    /**
     * Write-only property. Reading it throws, so callers can only assign a list.
     */
    var noteList: List<Annotation>?
        get() {
            throw UnsupportedOperationException("get method for note list is not supported here")
        }
        set(list) {
            // The adapter is built with NoteDetailItemView as its item class, so each row in the
            // container is that view type.
            setAdapter(ViewBinderAdapter(NoteDetailItemView::class.java, list))
            // A null list gives false, the same as a non-empty list, so the hint is shown only for
            // an empty, non-null list.
            emptyListHint.showIf(list?.isEmpty() ?: false)
        }

    /**
     * Can be called directly with any adapter. In that case the empty hint is not updated, because
     * only the noteList setter changes it.
     */
    fun setAdapter(adapter: ViewBinderAdapter<Annotation>) {
        listContainer.apply {
            // Clearing first stops rows from a previous adapter from building up when the list is
            // set more than once.
            removeAllViews()

            // one item view per adapter position
            for (i in 0..adapter.count - 1) {
                // Each iteration passes the position, this header and the adapter to viewFactory
                // on the container, so rows are added in adapter order.
                viewFactory(NoteListHeaderViewSetAdapterInlinedWithLambda1(i, this@NoteListHeaderView, adapter))
            }
        }
    }
}
