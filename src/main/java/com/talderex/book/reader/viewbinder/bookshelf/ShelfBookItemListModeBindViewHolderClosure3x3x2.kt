/*
 * Dialog button listener that does nothing; as an object, one instance serves every dialog.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.content.DialogInterface
import com.talderex.book.reader.extension.nop

internal object ShelfBookItemListModeBindViewHolderClosure3x3x2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        nop
    }
}
