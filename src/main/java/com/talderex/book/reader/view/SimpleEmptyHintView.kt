/*
 * Builds a vertical, centered placeholder that shows a hint text and an optional store button, for
 * screens that have nothing to list. Each of the three constructors runs the same setup: it
 * creates the text view first and then the button, which starts hidden. Callers fill in the text
 * through setHint and reveal the button through showRedirectBtn. The view also answers the
 * Dividerable check by asking for no divider.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.textSizeNormal
import com.talderex.book.reader.constant.verticalPaddingLarge
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.extension.fontSize
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.secondaryButton
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.bottomPadding

class SimpleEmptyHintView : LinearLayout, Dividerable {
    /**
     * Text view created in the constructor; setHint writes into it and replaces any earlier hint.
     */
    var textHint: TextView
    /**
     * Button labelled with the store icon and title text, hidden from construction until
     * showRedirectBtn is called.
     */
    var redirectBtn: Button

    /**
     * Used when the view is made in code; the XML constructors below repeat these same steps.
     */
    constructor(context: Context) : super(context) {

        orientation = LinearLayout.VERTICAL
        params {
            widthMatchParent()
            heightMatchParent()
        }
        // Bottom padding shrinks the area from below, so the centered content sits slightly higher
        // within the full-size view.
        bottomPadding = verticalPaddingNormal
        gravity = center

        textHint = secondaryText {
            fontSize = textSizeNormal
            gravity = center
        }

        redirectBtn = secondaryButton(
            RichText.textWithIcon(
                R.drawable.v_store,
                R.string.title_works_insert_from_store
            )
        ) {
            // The top margin keeps a gap between the button and the view laid out before it.
            params {
                topMargin(verticalPaddingLarge)
            }

            // Starts hidden, so only the hint shows by default.
            gone()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        orientation = LinearLayout.VERTICAL
        params {
            widthMatchParent()
            heightMatchParent()
        }
        bottomPadding = verticalPaddingNormal
        gravity = center

        textHint = secondaryText {
            fontSize = textSizeNormal
            gravity = center
        }

        redirectBtn = secondaryButton(
            RichText.textWithIcon(
                R.drawable.v_store,
                R.string.title_works_insert_from_store
            )
        ) {
            params {
                topMargin(verticalPaddingLarge)
            }

            gone()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        orientation = LinearLayout.VERTICAL
        params {
            widthMatchParent()
            heightMatchParent()
        }
        bottomPadding = verticalPaddingNormal
        gravity = center

        textHint = secondaryText {
            fontSize = textSizeNormal
            gravity = center
        }

        redirectBtn = secondaryButton(
            RichText.textWithIcon(
                R.drawable.v_store,
                R.string.title_works_insert_from_store
            )
        ) {
            params {
                topMargin(verticalPaddingLarge)
            }

            gone()
        }
    }

    /**
     * Always false, so this view asks for no divider wherever containers check Dividerable.
     */
    override fun shouldAddDivider(): Boolean {
        return false
    }

    fun setHint(hint: CharSequence) {
        textHint.text = hint
    }

    /**
     * Nothing here hides the button again; once shown, it stays visible unless other code changes
     * redirectBtn.
     */
    fun showRedirectBtn() {
        redirectBtn.visible()
    }
}
