package com.talderex.book.reader.extension

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Res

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
