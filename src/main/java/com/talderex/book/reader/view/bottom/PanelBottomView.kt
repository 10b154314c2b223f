/*
 * Builds a bottom panel that gives itself elevation and a shadow, then lets callers add clickable
 * text items one by one. The items are appended to an inner container in call order and share its
 * length equally through layout weights.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.topPadding

class PanelBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * addItem appends each new text item here, after the items already added.
     */
    val container: LinearLayout by bindView(R.id.panel_container)

    init {
        // With a non-null root, inflate returns that root, so the 2dp elevation and the shadow are
        // applied to this panel itself.
        inflate(context, R.layout.view_bottom_panel, this).also {
            it.applyElevation(2.getDpF())
        }.applyShadow()

        // The 2dp top padding keeps the items 2dp below the panel's top edge.
        topPadding = 2.getDp()
    }

    fun addItem(text: String, onClick: () -> Unit) {
        TextView(context).apply {
            this.text = text
            textSize = 15f
            setTextColor(Res.getColor(R.color.blue_n))
            gravity = Gravity.CENTER
            // Each tap on the item calls onClick with no arguments.
            setOnClickListener { onClick() }
            // A width of 0 with weight 1 makes all items equal in a horizontal container; with
            // three items, each gets a third of the width.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }
        }.let {
            container.addView(it)
        }
    }
}
