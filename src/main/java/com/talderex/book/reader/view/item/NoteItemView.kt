/*
 * NoteItemView is a full-width row that renders one note: its text, a quote area, creation date, a
 * lock icon, a selection checkbox and a button that opens a bottom sheet with a delete action. The
 * constructor inflates the layout and configures padding, background and both paragraph views
 * once. setAnnotation rebinds every part from a Note and a UgcStatus, choosing between the note's
 * own quote and a fixed tip. showSelectionMode switches the row between the checkbox and the more
 * button, and onDelete is the only outward callback.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.delegate.WorksUgcDelegate.UgcStatus
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.ParagraphView
import com.talderex.book.reader.view.QuoteParagraphView
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.topPadding

class NoteItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Called with the bound note when the bottom sheet's button is pressed; the property is read
     * at click time, so it can be assigned before or after setAnnotation.
     */
    var onDelete: (Note) -> Unit = {}

    init {
        inflate(context, R.layout.view_item_note, this)
        params { widthMatchParent() }
        horizontalPadding = pageHorizontalPadding
        topPadding = 15.dp
        bottomPadding = 10.dp
        background = Res.getDrawable(R.drawable.selector_theme_blue5)


        // Turning clipping off lets children draw into the padding and past their own bounds.
        clipChildren = false
        clipToPadding = false

        // Both paragraph views start without a first-line indent and end truncated lines with an
        // ellipsis.
        with(findViewById<ParagraphView>(R.id.abstractText)) {
            firstLineIndent = ParagraphView.Indent.NONE
            ellipsize = TextUtils.TruncateAt.END
        }

        with(findViewById<QuoteParagraphView>(R.id.quoteText)) {
            firstLineIndent = ParagraphView.Indent.NONE
            ellipsize = TextUtils.TruncateAt.END
            isLinkEnabled = false
        }
    }

    /**
     * Sets both the visible line count and maxLines on the quote view and returns this for
     * chaining, e.g. NoteItemView(ctx).setQuoteMaxLine(3).
     */
    fun setQuoteMaxLine(lineCount: Int): NoteItemView {
        findViewById<QuoteParagraphView>(R.id.quoteText).setVisibleLineCount(lineCount)
        findViewById<QuoteParagraphView>(R.id.quoteText).maxLines = lineCount
        return this
    }

    fun setAnnotation(data: Note?, status: UgcStatus, pricingTime: String?) {
        // The quote is only shown when both the note and the quoted content are still valid
        val showNote = data?.isNoteValid == true && data.isContentValid
        findViewById<ParagraphView>(R.id.abstractText).apply {
            // The note text is still set when showNote is false; only its enabled state changes.
            isEnabled = showNote
            setParagraphText(data?.note)
        }

        if (showNote) {
            findViewById<QuoteParagraphView>(R.id.quoteText).setQuoteText(data)
        } else {
            // Each branch passes a fixed tip with false as the second argument; pricingTime is
            // used only for NOT_PURCHASED.
            when (status) {
                UgcStatus.NOT_PURCHASED -> {
                    // The pricing time is spliced into the tip directly,
                    // so a null pricingTime leaves that part empty.
                    val tip = "\u8be5\u4f5c\u54c1\u5df2\u4e8e${pricingTime.orEmpty()}\u7531\u4f5c\u8005\u5b9a\u4ef7\u3002\u4ed8\u8d39\u90e8\u5206\u7684\u6279\u6ce8\uff0c\u8d2d\u4e70\u540e\u53ef\u89c1\u3002"
                    findViewById<QuoteParagraphView>(R.id.quoteText).setQuoteText(tip, false)
                }
                UgcStatus.NOT_DOWNLOADED -> {
                    val tip = "\u7ae0\u8282\u5185\u7684\u6279\u6ce8\u5185\u5bb9\uff0c\u4e0b\u8f7d\u540e\u53ef\u89c1"
                    findViewById<QuoteParagraphView>(R.id.quoteText).setQuoteText(tip, false)
                }
                UgcStatus.WITHDRAWN -> {
                    val tip = "\u8be5\u7ae0\u8282\u5df2\u4e0b\u67b6"
                    findViewById<QuoteParagraphView>(R.id.quoteText).setQuoteText(tip, false)
                }
                else -> {
                    // With null data, data?.isContentValid is null, which is not false, so the
                    // quote is cleared rather than given the tip.
                    if (data?.isContentValid == false) {
                        findViewById<QuoteParagraphView>(R.id.quoteText).setQuoteText("\u8be5\u7ae0\u8282\u5df2\u4fee\u8ba2\u3002", false)
                    } else {
                        findViewById<QuoteParagraphView>(R.id.quoteText).setQuoteText(null)
                    }
                }
            }
        }


        // These views are looked up as nullable, so each step is skipped when the id is absent
        // from the inflated layout.
        findViewById<TextView?>(R.id.create_date)?.apply {
            text = data?.createTime.formatDate()
        }

        findViewById<ImageView?>(R.id.lock_iv)?.apply {
            visibleIf(data?.isPrivate == true)
        }

        findViewById<AppCompatImageView?>(R.id.more_btn)?.apply {
            // The listener is replaced on every bind and captures that bind's data; a new bottom
            // sheet is built on each click.
            setOnClickListener {
                GeneralBottomInnerFragment().let { fragment ->
                    val btnText = "\u5220\u9664"
                    fragment.addView(btnText, GeneralBottomInnerFragment.ButtonType.Secondary) {
                        // With null data the button only dismisses the sheet.
                        data?.also { onDelete(it) }
                        fragment.dismissBottomSheetFragment()
                    }

                    GeneralBottomFragment().setPrimaryFragment(fragment).show(this@NoteItemView)
                }
            }
        }

        findViewById<CheckBox?>(R.id.checkbox)?.apply {
            isChecked = data?.isChecked == true
        }

        // Row selection and the checkbox both follow isChecked, with null data counted as
        // unchecked.
        isSelected = data?.isChecked == true

        // Makes the selector background pick up the new selected state at once.
        refreshDrawableState()
    }


    /**
     * The same flag drives both views in opposite directions, so the checkbox and the more button
     * are not shown together.
     */
    fun showSelectionMode(show: Boolean) {
        findViewById<CheckBox>(R.id.checkbox)?.showIf(show)
        findViewById<AppCompatImageView>(R.id.more_btn)?.goneIf(show)
    }
}
