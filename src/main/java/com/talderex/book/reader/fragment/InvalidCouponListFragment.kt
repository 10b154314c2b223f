/*
 * Lists coupons that can no longer be used, paging them from the repository's unavailable-coupon
 * lister and drawing each one with CouponItemViewBinder. Once every page has loaded, a DummyEntity
 * row is appended as the last item.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Coupon
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.couponRepo
import com.talderex.book.reader.viewbinder.CouponItemViewBinder
import com.talderex.book.reader.viewbinder.DummyViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class InvalidCouponListFragment : BaseEndlessRecyclerListFragment<Coupon>() {

    init {
        disableForceDark()
        setTitle(R.string.coupon_invalid)
    }

    override fun onCreateLister(): Lister<Coupon> {
        return couponRepo.listForUnavailableCoupons()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(Coupon::class.java, CouponItemViewBinder())
        adapter.register(DummyEntity::class.java, DummyViewBinder())
    }

    override fun onAllItemsLoaded(items: MutableList<Any>) {
        // Index lastIndex + 1 equals the list size, so this appends, and on an empty list it
        // inserts at 0; the row relies on the DummyViewBinder registered above.
        items.add(items.lastIndex + 1, DummyEntity())
    }

}
