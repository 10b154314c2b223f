/*
 * Opens the reader for a works id from a click on a view, and can then add that works to the
 * shelf.
 */
package com.talderex.book.reader.delegate

import android.content.Intent
import android.view.View
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.manager.ShelfManager

object ReadButtonDelegate {

    fun onClick(worksId: Int, identities: Int, view: View, addToShelf: Boolean = false) {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing reader activity forward rather than stacking
        // another one on top.
        PageOpenHelper.from(view)
                .open(
                        ReaderProxyActivity.intent(app)
                                .mBookId(worksId)
                                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .get()
                )
        // The shelf add is asynchronous and is started only after the open call has been issued.
        if (addToShelf) {
            ShelfManager.addToShelfAsync(worksId)
        }
    }
}
