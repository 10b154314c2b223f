/*
 * Background block that deletes the current group through ShelfManager, then on the UI thread pops
 * this fragment off the back stack; if the fragment has no fragment manager by then, nothing is
 * popped.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.manager.ShelfManager
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class BookShelfFragmentInitOptionMenuClosure5x1x1(val fragment: BookShelfFragment) : (AnkoAsyncContext<BookShelfFragment>) -> Unit {
    override fun invoke(ankoTask: AnkoAsyncContext<BookShelfFragment>) {
        ShelfManager.removeGroup(fragment.mEntity.groupId)
        ankoTask.uiThread {
            val fm = fragment.fragmentManager ?: return@uiThread
            BackPressedDelegate.popFragment(fm)
        }
    }
}
