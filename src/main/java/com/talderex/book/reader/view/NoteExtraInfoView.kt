/*
 * Shows a row of three text cells under a note: a like count, a comment count and a lock marker.
 * The children are built once in init, and the write-only annotation property fills them;
 * setAnnotation only forwards to that setter. A public note shows both counts with icons and no
 * lock icon. A private or null note blanks both counts, and only a private note puts an icon in
 * the lock cell.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class NoteExtraInfoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var likeBtn: TextView
    private lateinit var commentBtn: TextView
    private lateinit var lockBtn: TextView

    /**
     * Write-only: reading it throws, so callers must keep their own reference to the note they
     * passed in.
     */
    var annotation: Note?
        get() = throw UnsupportedOperationException("get method for annotation is not supported for NoteExtraInfoView")
        /**
         * JvmName keeps the generated setter from clashing on the JVM with the explicit
         * setAnnotation(Note?) below, which has the same signature.
         */
        @JvmName("changeAnnotation") set(annotation) {
            likeBtn.text = if (annotation != null && !annotation.isPrivate)
                RichText().appendIcon(IconFontSpan(R.drawable.v_vote_up).ratio(1.2f))
                        .append(annotation.nFavorites.toString())
            else ""
            commentBtn.text = if (annotation != null && !annotation.isPrivate)
                RichText().appendIcon(IconFontSpan(R.drawable.v_reply).ratio(1.2f))
                        .append(annotation.nComments.toString())
            else ""
            // A null note passes null, a public note passes an empty string, and only a private
            // note passes text, so the lock cell depends on both cases.
            ViewUtils.showTextIfNotEmpty(lockBtn, annotation?.extraInfo())
        }

    init {
        linearLayout {
            lparams(matchParent, wrapContent)

            likeBtn = secondaryText {
                lparams(wrapContent, wrapContent)
                verticalPadding = verticalPaddingTiny
                setTextColorArray(R.array.blue_n_arr)
                // Only the like cell gets horizontal padding; the comment and lock cells have
                // none.
                horizontalPadding = horizontalPaddingNormal
                gravity = centerVertical
            }
            commentBtn = secondaryText {
                lparams(wrapContent, wrapContent)
                verticalPadding = verticalPaddingTiny
                setTextColorArray(R.array.blue_n_arr)
                gravity = centerVertical
            }
            lockBtn = secondaryText {
                lparams(wrapContent, wrapContent)
            }
        }
    }

    fun setAnnotation(annotation: Note?) {
        this.annotation = annotation
    }

    /**
     * Declared as a member extension, so it is callable only with this view in scope; a private
     * note yields a zero-width space followed by the private icon, and any other note yields an
     * empty string.
     */
    fun Note.extraInfo(): CharSequence {
        return if (isPrivate) {
            RichText().append('\u200b').appendIcon(R.drawable.v_private)
        } else {
            ""
        }
    }
}
