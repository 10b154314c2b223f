/*
 * A four-column grid of icon-and-text items that share the width equally. Each call to addView
 * builds one ImageTextView, sets its click handling, gray text for disabled items and image tint,
 * and appends it to the next free cell. The imageWidth field is read at that moment, so it must be
 * set before items are added.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.gridlayout.widget.GridLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.util.Res

open class SelectorItemGridView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : GridLayout(context, attrs, defStyle) {

  init {
    columnCount = 4
    clipChildren = false
    clipToPadding = false
  }

  /**
   * Passed unchanged to each item's setImageWidth as it is created; changing it later leaves
   * existing items as they were.
   */
  var imageWidth = -1

  fun addView(
    drawable: Drawable?,
    text: String?,
    enabled: Boolean = true,
    inReader: Boolean = false,
    @ColorInt tintColor: Int = 0,
    @ColorInt tintColorInReader: Int? = null,
    onClick: () -> Unit
  ) {
    val view = ImageTextView(context).also { view ->
      view.setInReader(inReader)
      view.setData(drawable, text)
      // Disabled items get no click listener at all, so they stay inert.
      if (enabled) {
        view.onDebounceClick {
          onClick()
        }
      } else {
        view.setTextColor(view.getThemedColor(R.attr.gray_a6a6a6))
      }
      view.setImageWidth(imageWidth)

      // The value of tintColorInReader is never applied; only whether it is non-null picks the
      // reader palette. Likewise a nonzero tintColor picks the themed colors, and zero leaves the
      // image untinted.
      if (inReader && tintColorInReader != null) {
        if (enabled) {
          view.setImageTint(Res.getReaderColor(R.array.theme_blue_black_3e4347))
        } else {
          view.setImageTint(Res.getReaderColor(R.array.theme_gray_a6a6a6))
        }
      } else if (tintColor != 0) {
        if (enabled) {
          view.setImageTint(view.getThemedColor(R.attr.gray_black_333333))
        } else {
          view.setImageTint(view.getThemedColor(R.attr.gray_a6a6a6))
        }
      }

      // Weight 1f in both specs with width 0 makes the four columns split the grid width evenly,
      // for example 400 px gives each item 100 px.
      view.layoutParams = LayoutParams(
        GridLayout.spec(GridLayout.UNDEFINED, 1f),
        GridLayout.spec(GridLayout.UNDEFINED, 1f)
      ).apply {
        width = 0
      }
    }

    addView(view)
  }
}
