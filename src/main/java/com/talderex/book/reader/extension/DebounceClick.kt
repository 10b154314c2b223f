package com.talderex.book.reader.extension

import android.view.View
import kotlinx.coroutines.delay

/**
 * Waits time milliseconds first. Cancelling during the delay skips the click.
 */
private suspend inline fun debounceClick(time: Long, crossinline onClick: (View) -> Unit, view: View) {
    delay(time)
    onClick(view)
}
