/*
 * A selector panel that inflates one of two layouts, chosen by inReader, and fills its grid with
 * one item per Entity. Taps are forwarded through the replaceable callback fields: an item's
 * position, the primary button and the cancel button. inReader must be set before setupView, and
 * showPrimaryButton after it, because the views it touches exist only once the layout is inflated.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.showIf

open class SelectorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  var inReader: Boolean = false
  /**
   * Before setupView, btnPrimary is null, so setting this has no visible effect and attaches no
   * listener.
   */
  var showPrimaryButton: Boolean = false
    set(value) {
      field = value
      btnPrimary?.showIf(value)
      // The lambda reads onBtnPrimaryClick when tapped, so reassigning that callback later still
      // takes effect.
      btnPrimary?.setOnClickListener {
        onBtnPrimaryClick()
      }
    }

  /**
   * Receives the zero-based index of the tapped entity in the list given to setupView.
   */
  var onItemClick: (Int) -> Unit = { }
  var onBtnPrimaryClick: () -> Unit = { }
  var onCancelClick: () -> Unit = { }

  protected var targetsContainer: SelectorItemGridView? = null
  protected var btnPrimary: TextView? = null
  protected var btnCancel: View? = null

  private fun initView() {
    // The layout is chosen once, at inflation, so changing inReader afterwards does not switch
    // layouts.
    val layout = if (inReader) R.layout.view_target_selector_in_reader else R.layout.view_target_selector
    LayoutInflater.from(context).inflate(layout, this)
    targetsContainer = findViewById(R.id.targets_container)
    btnPrimary = findViewById(R.id.btn_primary)
    btnCancel = findViewById(R.id.btn_cancel)

    btnPrimary?.applyShadow(4.dp)
    btnCancel?.setOnClickListener {
      onCancelClick()
    }
  }

  /**
   * Each call inflates the layout again into this view. A null list inflates the layout and adds
   * no items.
   */
  fun setupView(entityList: List<Entity>?) {
    initView()

    entityList?.let {
      for (i in 0..entityList.size - 1) {
        val entity = entityList[i]

        // If context is null, the loop stops and no further items are added.
        context?.also {
          targetsContainer?.addView(
            drawable = entity.drawable,
            text = entity.text,
            inReader = inReader,
            tintColor = entity.tintColor,
            tintColorInReader = entity.tintColorInReader
          ) { onItemClick(i) }
        } ?: break
      }
    }
  }

  data class Entity(
    val drawable: Drawable?,
    val text: String?,
    @ColorInt val tintColor: Int,
    @ColorInt val tintColorInReader: Int?
  )
}
