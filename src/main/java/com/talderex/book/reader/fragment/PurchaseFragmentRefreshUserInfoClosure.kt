/*
 * A suspend block for an async context over PurchaseFragment that calls
 * UserManager.getCurrentUserFromServer and ignores the context it is given.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.manager.UserManager

internal class PurchaseFragmentRefreshUserInfoClosure : suspend (AnkoAsyncContext<PurchaseFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<PurchaseFragment>) {
        UserManager.getCurrentUserFromServer()
    }
}
