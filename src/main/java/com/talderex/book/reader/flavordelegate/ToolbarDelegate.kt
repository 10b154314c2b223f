/*
 * Builds a ToolBarSize that defaults to the full screen width in pixels and to left gravity.
 */
package com.talderex.book.reader.flavordelegate

import android.view.Gravity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.view.ToolBarSize

class ToolbarDelegate(width: Int = App.get().resources.displayMetrics.widthPixels, gravity: Int = Gravity.LEFT) : ToolBarSize(width, gravity)
