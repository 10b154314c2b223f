/*
 * Click action that asks HomeActivity to switch to the ORIGINAL_HOME tab, resolving the page from
 * the clicked view, which may be null.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.HomeTabManager

internal object BookShelfFragmentInitViewClosure : (View?) -> Unit {
    override fun invoke(view: View?) {
        HomeActivity.showTab(PageOpenHelper.from(view), HomeTabManager.TAB.ORIGINAL_HOME.name)
    }
}
