/*
 * Holds one wish-list item and, when invoked as a suspending function on an AnkoAsyncContext of
 * the item view holder, removes that item by id through WishListRepo; the context argument is not
 * used.
 */
package com.talderex.book.reader.viewbinder

import com.talderex.book.reader.entity.WishListWorksItem
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.WishListRepo

internal class WishListWorksItemViewBinderWishListWorksItemViewHolderBindWishListWorksDataClosure9x1x2(
    private val item: WishListWorksItem
) : suspend (AnkoAsyncContext<WishListWorksItemViewBinder.WishListWorksItemViewHolder>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<WishListWorksItemViewBinder.WishListWorksItemViewHolder>) {
        WishListRepo.remove(item.id)
    }
}
