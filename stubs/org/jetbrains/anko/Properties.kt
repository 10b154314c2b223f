// Stands in for Anko's view properties (org.jetbrains.anko:anko-sdk25 and anko-commons 0.10.8),
// not served by any registry: each property sets the view's own attribute.
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(v) = setBackgroundColor(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) = setBackground(v)

/**
 * Reads as 0 in this stub; Anko's getter throws AnkoException, since the resource that was set
 * cannot be read back.
 */
var View.backgroundResource: Int
    get() = 0
    set(v) = setBackgroundResource(v)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.lines: Int
    get() = maxLines
    set(v) = setLines(v)

var TextView.singleLine: Boolean
    get() = maxLines == 1
    set(v) = setSingleLine(v)

/**
 * Reads as 0 here, where Anko's getter throws AnkoException.
 */
var ImageView.imageResource: Int
    get() = 0
    set(v) = setImageResource(v)

var View.leftPadding: Int
    get() = paddingLeft
    set(v) = setPadding(v, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(v) = setPadding(paddingLeft, v, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(v) = setPadding(paddingLeft, paddingTop, v, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(v) = setPadding(paddingLeft, paddingTop, paddingRight, v)

var View.horizontalPadding: Int
    get() = paddingLeft
    set(v) = setPadding(v, paddingTop, v, paddingBottom)

var View.verticalPadding: Int
    get() = paddingTop
    set(v) = setPadding(paddingLeft, v, paddingRight, v)

var View.padding: Int
    get() = paddingLeft
    set(v) = setPadding(v, v, v, v)

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = leftMargin
    set(v) {
        leftMargin = v
        rightMargin = v
    }

var ViewGroup.MarginLayoutParams.verticalMargin: Int
    get() = topMargin
    set(v) {
        topMargin = v
        bottomMargin = v
    }

var ViewGroup.MarginLayoutParams.margin: Int
    get() = leftMargin
    set(v) = setMargins(v, v, v, v)
