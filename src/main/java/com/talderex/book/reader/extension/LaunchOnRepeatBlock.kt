package com.talderex.book.reader.extension

/**
 * Runs the block once, suspending the caller until it finishes.
 */
private suspend inline fun launchOnRepeatBlock(crossinline repeatBlock: suspend () -> Unit) {
    repeatBlock()
}
