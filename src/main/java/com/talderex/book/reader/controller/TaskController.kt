/*
 * Hands a nullable Runnable to doAsync; a null runnable does nothing.
 */
package com.talderex.book.reader.controller

import com.talderex.book.reader.extension.doAsync

object TaskController {
    fun runTask(runnable: Runnable?) {
        doAsync {
            runnable?.run()
        }
    }
}
