/*
 * Converts dp to pixels by system density; dpI rounds half up, e.g. 3 at density 2.625 gives 8.
 */
package com.talderex.book.reader.extension

import android.content.res.Resources

val Float.dp: Float
    get() = this * Resources.getSystem().getDisplayMetrics().density

val Float.dpI: Int
    get() = (this * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
