package com.talderex.book.reader.extension

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the block once, suspending the caller until it finishes.
 */
private suspend inline fun launchOnRepeatBlock(crossinline repeatBlock: suspend () -> Unit) {
    repeatBlock()
}

/**
 * Runs block each time the owner is started, cancelling it when the owner stops; onEnd runs once
 * the owner is destroyed (or the job otherwise ends).
 */
fun LifecycleOwner.launchOnRepeat(onEnd: () -> Unit = {}, block: suspend CoroutineScope.() -> Unit): Job {
    val job = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launchOnRepeatBlock { coroutineScope { block() } }
        }
    }
    job.invokeOnCompletion { onEnd() }
    return job
}

/**
 * For a fragment the repeat follows its view, so it ends when the view is destroyed.
 */
fun Fragment.launchOnRepeat(onEnd: () -> Unit = {}, block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.launchOnRepeat(onEnd, block)

/**
 * For a view the repeat follows the lifecycle owner it is shown in; a view not in any runs nothing.
 */
fun View.launchOnRepeat(onEnd: () -> Unit = {}, block: suspend CoroutineScope.() -> Unit): Job? =
    findViewTreeLifecycleOwner()?.launchOnRepeat(onEnd, block)

