/*
 * Fills a radio group with one theme button for each entry of the reader_theme_index array, with
 * equal-weight spacer views between them, and checks the button whose value matches the current
 * reader theme. When a button reports being unchecked, the group clears every check in image mode
 * and otherwise re-checks the current theme's button.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.ViewCompat
import com.talderex.book.reader.view.bottom.ThemeSelectRadioButton

class ReaderThemeSelectView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    init {
        val colors = context.resources.getIntArray(R.array.reader_theme_index)
        colors.forEachIndexed { i, color ->
            val button =
                LayoutInflater.from(context).inflate(R.layout.view_theme_select_radio_button, this, false) as ThemeSelectRadioButton
            Logger.d("setTheme $color")
            button.theme = color
            // Each button needs its own id because the group selects buttons by id when check is
            // called.
            button.id = ViewCompat.generateViewId()
            button.isChecked = color == Theme.getCurrentReaderColorTheme()

            button.onUnCheck = {
                if (Theme.isImageMode()) {
                    clearCheck()
                } else {
                    // Buttons sit at even child indices, with spacers in between
                    val index: Int = Theme.getCurrentReaderColorTheme() * 2
                    if (index < childCount) {
                        check(getChildAt(index).id)
                    }
                }
            }
            button.onClearCheck = {
                clearCheck()
            }

            addView(button)

            // No spacer follows the last button, so n buttons give 2n - 1 children.
            if (i != colors.size - 1) {
                val view = View(context)
                val params = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT)
                params.weight = 1f
                addView(view, params)
            }
        }
    }

}
