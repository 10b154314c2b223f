/*
 * Runs the wrapped action and, instead of letting an Exception escape, wraps it in an
 * IllegalArgumentException and posts that to CrashHelper.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.CrashHelper

internal class ColumnProfileFragmentTryMotifyBottomLoadClosure(private val method: () -> Unit) : () -> Unit {
    override fun invoke() {
        try {
            method.invoke()
        } catch (e: Exception) {
            CrashHelper.postCaughtException(IllegalArgumentException(e))
        }
    }
}
