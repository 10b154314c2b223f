/*
 * Deletes the shelf group held in the fragment's view model in the background, then pops the
 * fragment off the back stack on the UI thread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager

internal class BookShelfFragmentInitOptionMenuClosure4x1x1(
        private val f: BookShelfFragment
) : suspend (AnkoAsyncContext<BookShelfFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BookShelfFragment>) {
        ShelfManager.removeGroup(f.viewModel.groupId)

        context.uiThread {
            // No pop happens when fragmentManager is null, as when the fragment is detached.
            f.fragmentManager?.also {
                BackPressedDelegate.popFragment(it)
            }
        }
    }
}
