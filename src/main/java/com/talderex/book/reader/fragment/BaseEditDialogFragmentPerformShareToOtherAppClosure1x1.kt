/*
 * Builds a plain-text send intent from the share dialog's text, opens it through the app-level
 * page helper, and then sends the fragment's base share event.
 */
package com.talderex.book.reader.fragment

import android.content.Intent

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.AnkoAsyncContext

internal class BaseEditDialogFragmentPerformShareToOtherAppClosure1x1(
    private val dialog: BaseEditDialogFragment.ShareDialog,
    private val fragment: BaseEditDialogFragment
) : suspend (AnkoAsyncContext<BaseEditDialogFragment.ShareDialog>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BaseEditDialogFragment.ShareDialog>) {
        val text = dialog.getPlainTextShareContent()
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // toString turns the extra into a String, whatever type the share content has.
            putExtra(Intent.EXTRA_TEXT, text.toString())
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.let {
            PageOpenHelper.fromApp(null).open(it)
        }
        // The event is sent only after open returns, and it is skipped when the builder is null.
        fragment.getBaseShareEventBuilder()?.send()
    }
}
