/*
 * Full-width row inflated from view_checkable_item with a round CheckBox. Clicks on the checkbox,
 * or anywhere on the row, toggle it and report the new state through onChecked. Setting isChecked
 * from code changes the box without calling onChecked.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Res

class CheckableItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Lazy because the child exists only after the inflate in init, and it is first read after
     * that inflate.
     */
    private val check_icon: CheckBox by lazy { findViewById(R.id.check_icon) }

    var onChecked: ((checked: Boolean) -> Unit) = {}

    /**
     * Goes straight to the CheckBox, so it bypasses the click listener and does not fire
     * onChecked.
     */
    var isChecked: Boolean
        get() = check_icon.isChecked
        set(value) {
            check_icon.isChecked = value
        }

    /**
     * Nothing in this class changes it, so row clicks always forward to the checkbox.
     */
    private var unCheckable: Boolean = true

    init {
        params { widthMatchParent() }
        LayoutInflater.from(context).inflate(R.layout.view_checkable_item, this, true)
        check_icon.setButtonDrawable(Res.getDrawable(R.drawable.check_mark_round_with_uncheck))

        // CompoundButton.performClick toggles before it calls this listener, so onChecked receives
        // the new state.
        check_icon.setOnClickListener { onChecked(check_icon.isChecked) }
        // Forwarding through performClick reuses the same toggle and onChecked path as a direct
        // tap on the box.
        setOnClickListener { if (unCheckable) check_icon.performClick() }
    }
}
