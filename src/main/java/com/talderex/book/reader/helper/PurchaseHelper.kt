/*
 * Starts payments from an activity or fragment and forwards deposits, purchases and donations to a
 * purchase manager chosen by device type. Most calls store the chosen payment method in app
 * preferences, and lastPaymentOption reads it back as the default. The constructor ties
 * WXPayRepo's event-bus registration to the activity lifecycle and resets that repo. Purchased
 * item URIs are added to a shared pending list so callers can check whether a package is being
 * bought.
 */
package com.talderex.book.reader.helper

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.manager.payment.wxpay.WXPayRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUriUtils
import java.util.concurrent.CopyOnWriteArrayList

class PurchaseHelper(activity: ComponentActivity?) {
    private var mActivity: ComponentActivity? = null

    /**
     * Lazy so that mActivity, set in init, is already assigned when the manager is built. The
     * QR-code or mobile choice is made once per helper.
     */
    private val purchaseManager: IPurchaseManager by lazy {
        if (purchaseWithQrCode()) {
            PurchaseManagerQrCodeImpl(mActivity)
        } else {
            PurchaseManagerMobileImpl(mActivity)
        }
    }

    fun purchaseWithQrCode(): Boolean {
        return App.get().isEInkManufactur || App.get().isAutomotiveDevice
    }

    /**
     * If the fragment has no activity, no lifecycle observer is added and the manager receives
     * null.
     */
    constructor(fragment: BaseFragment) : this(fragment.activity as ComponentActivity?)

    init {
        activity?.runOnUiThread {
            // The Lifecycle replays earlier events to a newly added observer, so registration
            // still happens when the helper is built after onCreate.
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    EventBusUtils.register(WXPayRepo)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    EventBusUtils.unregister(WXPayRepo)
                }
            })
        }

        mActivity = activity
        // Runs on every construction, including when activity is null.
        WXPayRepo.reset()
    }

    fun deposit(amount: Int, method: Method) {
        Pref.ofApp().set("app_payment_method", method.toString())
        purchaseManager.deposit(amount, method)
    }

    fun doPurchase(
        itemToPurchase: Uri?,
        secretly: Boolean,
        method: Method
    ) {
        // Uses a price of 0 and disables auto-purchase.
        doPurchase(itemToPurchase, secretly, method, 0, false)
    }

    fun doPurchase(itemToPurchase: Uri?, secretly: Boolean, paymentMethod: Method, price: Int) {
        doPurchase(itemToPurchase, secretly, paymentMethod, price, false)
    }

    fun doPurchase(itemToPurchase: Uri?, secretly: Boolean, method: Method, amountToPay: Int = 0, autoPurchase: Boolean?) {
        // A null URI returns before the pending list or the preferences are touched.
        if (itemToPurchase == null) {
            return
        }

        // Added before the manager is called, so packagePurchasing already sees it during the
        // purchase.
        pendingList.add(itemToPurchase)
        Pref.ofApp().set("app_payment_method", method.toString())
        purchaseManager.doPurchase(itemToPurchase, secretly, method, autoPurchase, amountToPay)
    }

    fun donate(worksId: String, amount: Int, secretly: Boolean, method: Method, comment: String = "") {
        // Donations paid from BALANCE do not replace the stored method. deposit and doPurchase
        // store BALANCE like any other method.
        if (method != Method.BALANCE) {
            Pref.ofApp().set("app_payment_method", method.toString())
        }
        purchaseManager.donate(worksId, amount, secretly, method, comment)
    }

    enum class Method {
        BALANCE,
        ALIPAY,
        WXPAY,
    }

    companion object {
        val pendingList: CopyOnWriteArrayList<Uri> = CopyOnWriteArrayList()

        val lastPaymentOption: Method
            get() = if (App.get().isEInkManufactur) {
                Method.WXPAY
            } else {
                try {
                    // WXPAY is the default when nothing is stored. A stored name that matches no
                    // constant makes valueOf throw, so for example "CARD" falls back to ALIPAY.
                    val lastMethod = Pref.ofApp().getString("app_payment_method", Method.WXPAY.toString())
                    Method.valueOf(lastMethod!!)
                } catch (e: Exception) {
                    Method.ALIPAY
                }
            }

        fun packagePurchasing(packageId: Int): Boolean {
            // True if any pending URI resolves to the given package id.
            return pendingList.any { uri -> ReaderUriUtils.getPackageId(uri) == packageId }
        }

    }
}
