/*
 * Shows the membership web page inside a web view, requires login before it is shown, and gives
 * the page two JavaScript bridge methods that return app URIs for buying and managing a renewable
 * membership. EventBus events on the main thread drive the follow-up work. A purchase or a
 * cancelled prepay contract refreshes the user from the server off the main thread, reloads the
 * home page with a fresh timestamp, marks history for clearing and shows a toast. A loading event
 * shows or hides the loading dialog.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.MemberShipPrepayContractDeletedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.VipPurchasedEvent
import com.talderex.book.reader.event.VipViewLoadingEvent
import com.talderex.book.reader.exception.MemberShipException
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.attempt

@Deprecated("5.80.0后用原生做了:MemberCenterFragment")
class VipFragment : BaseWebFragment(), TrackablePage {
    init {
        // Set in init, so the login check is in place before the fragment is first shown.
        showInterceptor = ForcedLoginInterceptor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // With no saved state bundle, as on first creation, the page opens at HOME_URL.
            val targetUrl = savedInstanceState?.getString(KEY_URL) ?: HOME_URL
        loadUrl(targetUrl, true)
    }

    @JavascriptInterface
    fun get_purchase_vip_uri(price: Int, plan: Int): String {
        return AppUri.purchaseVip(price, plan).toString()
    }

    @JavascriptInterface
    fun get_membership_renewable_manage_uri(): String {
        return AppUri.manageVipRenew().toString()
    }

    override fun onPageStarted(url: String) {
        Logger.d("onPageStarted $url")
        super.onPageStarted(url)
    }

    override fun onPageFinished(url: String) {
        super.onPageFinished(url)

        // Back first goes through handleBackPressed, and the fragment itself is left only when
        // that returns false.
        toolbar?.setNavigationOnClickListener {
            if (!handleBackPressed()) {
                onBackPressed()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        // The refresh and the reload both start 2000 ms after the event, after the 1200 ms success
        // toast.
        postDelayed({
            doAsync({ e -> Logger.ec(e, "购买会员后刷新用户状态失败") }) {
                userRepo.currentUserFromServer
                var isVip = userRepo.userInfo.isVip
                var retry = 0

                // The membership may take effect with a delay, so poll the server a few times
                while (!isVip && retry <= 5) {
                    Logger.dc("会员未生效，重试 $retry" )
                    userRepo.currentUserFromServer
                    isVip = userRepo.userInfo.isVip
                    retry++
                    Thread.sleep(1000)
                }

                if (!isVip) {
                    Logger.ec(MemberShipException("会员未生效，重试超过次数限制"))
                    ToastUtils.showToast("会员开通状态存在延迟，请稍候")
                } else {
                    Logger.dc("会员状态生效，重试次数 $retry")
                    EventBusUtils.post(VipPurchasedEvent())
                }
            }

            // The reload starts as soon as the polling has been handed off, without waiting for it
            // to finish. attempt catches any exception the reload throws.
            attempt {
                // The millisecond timestamp changes the URL on every reload.
                loadUrl("$HOME_URL?timeStamp=" + System.currentTimeMillis(), false)
            }
        }, 2000)

        setNeedClearHistory(true)
        postDelayed( { ToastUtils.showToast("会员开通成功") }, 1200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MemberShipPrepayContractDeletedEvent) {
        postDelayed( {
            doAsync {
                userRepo.currentUserFromServer
            }
        }, 500)

        setNeedClearHistory(true)
        loadUrl("$HOME_URL?timeStamp=" + System.currentTimeMillis(), false)
        postDelayed( { ToastUtils.showToast("自动续费取消成功") }, 1200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VipViewLoadingEvent) {
        // The showloading flag alone chooses between showing the dialog at once and dismissing it.
        if (event.showloading) {
            showLoadingDialogImmediately()
        } else {
            dismissLoadingDialog()
        }
    }

    override fun getPageInfo(): PageInfo {
        return Page.MemberShip()
    }


    companion object {
        const val URI = "/membership"
        const val HOME_URL = "https://read.talderex.com/membership"
        const val PURCHASE_URL = "https://read.talderex.com/membership/shop"
    }
}
