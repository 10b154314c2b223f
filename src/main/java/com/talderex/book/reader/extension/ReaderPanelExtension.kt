package com.talderex.book.reader.extension

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils

@JvmOverloads
fun ReaderPanel.initElevation(elevation: Float = Res.getDimension(R.dimen.default_elevation)) {
    if (this is View) {
        // The black reader theme always gets zero elevation, whatever value is passed in.
        if (Theme.isReaderBlack()) {
            this.applyElevation(0f)
        } else {
            this.applyElevation(elevation)
        }
    }
}

/**
 * True when the view is shown in the reader, whose colours follow the reader theme.
 */
val View.isViewInReaderActivity: Boolean
    get() = attachedActivity is ReaderActivity

@JvmName("isViewInReaderActivityOf")
fun View.isViewInReaderActivity(): Boolean = isViewInReaderActivity

/**
 * Night for the view's own theme: the reader theme inside the reader, the app theme elsewhere.
 */
val View.isCurrentInDarkMode: Boolean
    get() = if (isViewInReaderActivity) Theme.isReaderNight() else ThemedUtils.isUsingDarkMode()
