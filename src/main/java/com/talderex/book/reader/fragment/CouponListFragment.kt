/*
 * Shows the user's available coupons as an endlessly paged list fed by the lister from couponRepo.
 * Two summary rows share the item list with the coupons: a header with the available count once
 * items are created, and a footer with the unavailable count once all pages are loaded. Both
 * counts are read from userRepo on a background thread and inserted on the UI thread. A
 * CouponCreatedEvent reloads the list quietly, and the add menu opens RedeemFragment.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Coupon
import com.talderex.book.reader.event.CouponCreatedEvent
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.couponRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.viewbinder.CouponItemViewBinder
import com.talderex.book.reader.viewbinder.CouponListFooterViewBinder
import com.talderex.book.reader.viewbinder.CouponListHeaderViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponListFragment : BaseEndlessRecyclerListFragment<Coupon>(), TrackablePage {

    init {
        disableForceDark()
        setTitle(R.string.type_record_redeem)
        setPageEmptyHint(R.string.hint_no_coupon_valid)
    }

    override fun onCreateLister(): Lister<Coupon> {
        return couponRepo.listForAvailableCoupons()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(Coupon::class.java, CouponItemViewBinder())
        // Header and footer objects sit in the same list as Coupon entries, so each type needs its
        // own binder.
        adapter.register(CouponListHeaderViewBinder.CouponAvailableInfo::class.java, CouponListHeaderViewBinder())
        adapter.register(CouponListFooterViewBinder.CouponUnavailableInfo::class.java, CouponListFooterViewBinder())
    }

    override fun onItemsCreated(items: MutableList<Any>) {
        doAsync {
            val availableCouponCount = userRepo.getUserInfo().availableCouponCount
            // A count of zero or less adds no header, so the list starts directly with coupons.
            if (availableCouponCount > 0) {
                // The list changes on the UI thread together with notifyDataSetChanged, so the
                // adapter is told about each insert.
                runOnUiThreadSafe {
                    items.add(0, CouponListHeaderViewBinder.CouponAvailableInfo(availableCouponCount))
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onAllItemsLoaded(items: MutableList<Any>) {
        doAsync {
            val unavailableCouponCount = userRepo.getUserInfo().unavailableCouponCount
            if (unavailableCouponCount > 0) {
                runOnUiThreadSafe {
                    // lastIndex + 1 equals the size, so this appends: with 3 items, lastIndex is 2
                    // and the footer goes in at index 3.
                    items.add(items.lastIndex + 1, CouponListFooterViewBinder.CouponUnavailableInfo(unavailableCouponCount))
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        optionsMenu(R.menu.add) {
            RedeemFragment().showAsActivity(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // Every posted event reaches this method, but only a coupon creation triggers a reload.
        if (event is CouponCreatedEvent) {
            refreshSilently()
        }
    }

    override fun getPageInfo(): PageInfo {
        return Page.MyCoupons()
    }

    companion object {
        const val ARK_URI = "/account/coupon"
    }
}
