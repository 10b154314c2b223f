package com.talderex.book.reader.extension

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits time milliseconds first. Cancelling during the delay skips the click.
 */
private suspend inline fun debounceClick(time: Long, crossinline onClick: (View) -> Unit, view: View) {
    delay(time)
    onClick(view)
}

/**
 * A click runs onClick after time milliseconds; a click within that time replaces the pending
 * one, so a burst of taps acts once.
 */
fun View.onDebounceClick(time: Long = 300, onClick: (View) -> Unit) {
    var pending: Job? = null
    setOnClickListener { view ->
        pending?.cancel()
        val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        pending = scope.launch { debounceClick(time, onClick, view) }
    }
}
