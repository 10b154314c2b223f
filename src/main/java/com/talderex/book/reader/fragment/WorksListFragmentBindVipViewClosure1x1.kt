/*
 * A function object that, when invoked, binds the captured fragment's VIP view in storage style as
 * VIP-free and undiscounted, choosing column or ebook type from the captured flag.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.view.item.VipView

class WorksListFragmentBindVipViewClosure1x1(private val fragment: WorksListFragment, private val isOriginal: Boolean) : (WorksListFragment) -> Unit {
    override fun invoke(it: WorksListFragment) {
        // The invoke argument is ignored in favour of the captured fragment, and a null vipView
        // makes the call do nothing.
        fragment.vipView?.bindData(
                VipView.Style.STYLE_STORAGE,
                isNightMode = false,
                bookType = if (isOriginal) VipView.BookType.COLUMN else VipView.BookType.EBOOK,
                isVipFree = true,
                isVipDiscount = false,
                limitedVipCanReadEndTime = null
        )
    }
}
