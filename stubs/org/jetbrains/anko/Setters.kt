// Stands in for the setter forms of Anko's view properties (org.jetbrains.anko 0.10.8), as the
// code imports them by name; not served by any registry.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

fun View.setTopPadding(value: Int) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

fun View.setBottomPadding(value: Int) = setPadding(paddingLeft, paddingTop, paddingRight, value)

fun View.setHorizontalPadding(value: Int) = setPadding(value, paddingTop, value, paddingBottom)

fun View.setBackgroundColor(color: Int) = setBackgroundColor(color)

fun View.setBackgroundDrawable(drawable: Drawable?) = setBackground(drawable)

fun TextView.setTextColor(color: Int) = setTextColor(color)
