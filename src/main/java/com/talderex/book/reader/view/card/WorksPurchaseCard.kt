/*
 * Builds the purchase action bar for one work: a price label, an owned marker, and purchase, cart,
 * take-for-free and gift buttons. All four buttons start gone in init, and
 * displayWorksPurchaseAction shows or hides each one from the WorksV1 it is given. Tapping the
 * cart may first show a dialog, then toggles the work's wishlist membership on a background thread
 * through WishListRepo and reloads the work from worksRepo. The two onEventMainThread handlers
 * react to a wishlist request sent after login and to work updates. displayWorksPurchaseAction
 * must run before any click or event reaches the card, because each of them reads the lateinit
 * work.
 */
package com.talderex.book.reader.view.card

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.delegate.ReaderDownloadButtonDelegate
import com.talderex.book.reader.drawable.BadgeDrawable
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.failure
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setDrawableTopLargeDrawable
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.success
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.verticalDivider
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.GiftPackCreateFragment_
import com.talderex.book.reader.fragment.PurchaseFragment_
import com.talderex.book.reader.fragment.PurchaseWorksBottomFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.SpanUtils

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class WorksPurchaseCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * Set by displayWorksPurchaseAction and replaced by the background reload in the
     * WorksUpdatedEvent handler; reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var work: WorksV1
    private lateinit var priceView: TextView
    private lateinit var ownSign: TextView
    private lateinit var btnToPurchase: LinearLayout
    private lateinit var btnCart: TextView
    private lateinit var btnCartContainer: LinearLayout
    private lateinit var btnToTakeFree: LinearLayout
    private lateinit var btnPresent: LinearLayout

    /**
     * Takes the cart button's place while a wishlist change is running; onAddToCartOpStart and
     * onAddToCartOpFinish swap the two.
     */
    lateinit var progressBar: ProgressBar

    init {
        eventAwareHere()
        linearLayout {
            minimumHeight = dip(45)
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            verticalPadding = verticalPaddingSmall
            leftPadding = pageHorizontalPadding
            gravity = centerVertical

            priceView = text(init = WorksPurchaseCardClosure1x2(this))

            ownSign = secondaryText(str(R.string.works_status_owned), WorksPurchaseCardClosure1x3)

            btnToPurchase = actionBtn(R.drawable.v_purchase, R.string.btn_purchase) {
                // The branches are checked in order, so a work that is both a column or serial and
                // original goes to the download delegate, not the bottom sheet.
                if (work.isColumnOrSerial) {
                    ReaderDownloadButtonDelegate.downloadColumn(work, null, this)
                } else if (work.isOriginal) {
                    // The bottom sheet gets the work id under the argument key "key_works_id".
                    PurchaseWorksBottomFragment().withArguments("key_works_id" to work.id).show(this)
                } else {
                    PurchaseFragment_.builder().uri(ReaderUri.works(work.id)).build().showAsActivity(this@WorksPurchaseCard)
                }
            }

            // Cart button with a progress bar shown while the cart is being updated
            btnCartContainer = linearLayout {
                // Fixed width from a dimension resource and full bar height, so the text and
                // progress bar overlay the same slot; the container starts gone until
                // cartBtnTextInit decides.
                layoutParams = LinearLayout.LayoutParams(intSize(R.dimen.width_drawable_btn_normal), matchParent)
                gone()
                gravity = centerVertical
                verticalDivider()

                btnCart = text(init = WorksPurchaseCardClosure1x5x2(this))

                progressBar = progressBar {
                    gone()
                }.lparams(width = matchParent, height = matchParent) {
                    // Weight 1 lets the progress bar fill the container's width when it replaces
                    // the text.
                    weight = 1f
                }

                gravity = center
            }

            btnToTakeFree = actionBtn(R.drawable.v_purchase, R.string.btn_take_for_free) {
                // ForcedLoginInterceptor is attached before showing, so claiming a free work goes
                // through that interceptor first.
                PurchaseFragment_.builder().uri(ReaderUri.works(work.id)).build().setShowInterceptor(ForcedLoginInterceptor()).showAsActivity(this@WorksPurchaseCard)
            }

            btnPresent = actionBtn(R.drawable.v_gift, R.string.btn_present) {
                GiftPackCreateFragment_.builder().worksId(work.id).build().setShowInterceptor(ForcedLoginInterceptor()).showAsActivity(this@WorksPurchaseCard)
            }
        }
    }

    fun onEventMainThread(request: ArkRequestEvent) {
        // Reference equality against the single WORKS_PROFILE_ADD_TO_WISHLIST instance; any other
        // request is ignored. This is the request that the login dialog in cartBtnInit asks
        // LoginDelegate to send after login.
        if (request === ArkRequestEvent.WORKS_PROFILE_ADD_TO_WISHLIST) {
            toggleCartBtnStatus()
        }
    }

    fun onEventMainThread(event: WorksUpdatedEvent) {
        if (event.isValidFor(work.id)) {
            // Only the cached work is replaced, on a background thread; the views keep their
            // current text and visibility until displayWorksPurchaseAction runs again.
            doAsync {
                work = worksRepo.getWorks(work.id)
            }
        }
    }

    /**
     * Every action button starts gone with a leading divider and themed label. The init block is
     * not run while building; it is handed to the click listener together with the button layout,
     * so the blocks passed at construction act on taps.
     */
    fun ViewManager.actionBtn(iconRes: Int, strRes: Int, init: _LinearLayout.() -> Unit = nop): LinearLayout {
        return linearLayout {
            gone()
            verticalDivider()
            setActionBtnText(text(init = WorksPurchaseCardActionBtnClosure1x1(this, iconRes)), strRes)
            setOnClickListener(WorksPurchaseCardInlinedSamIAndroidViewViewOnClickListenerClosure0(WorksPurchaseCardActionBtnClosure1x2(init, this)))
        }
    }

    fun displayWorksPurchaseAction(works: WorksV1) = apply {
        // Runs on every call and replaces the cart listener each time; the function returns the
        // card through apply so calls can be chained.
        cartBtnInit()

        work = works

        priceView.text = works.formatPriceWithColor()

        btnToPurchase.apply {
            // Hidden when any condition holds, e.g. price 0 or an already owned work. Shown only
            // for an unowned, non-limit work with a positive price.
            goneIf(works.hasOwned || works.price <= 0 || works.isLimit)
        }

        if (works.hasOwned) {
            // The owned marker is only made visible here, never hidden.
            ownSign.visible()
            ownSign.text = works.formatOwnedInfo()
        }

        cartBtnTextInit(works)

        // Uses getRealPrice rather than price. For example, a real price of 0 hides the gift
        // button and, if the work is unowned and salable, shows take-for-free instead.
        btnPresent.showIf(!works.isFree && !works.isLimit && works.getRealPrice()!!.price > 0)
        btnToTakeFree.showIf(works.getRealPrice()!!.price == 0 && !works.hasOwned && works.isSalable)
    }

    private fun cartBtnInit() {
        val addToCart = str(R.string.action_add_to_cart)
        btnCart.setOnClickListener(WorksPurchaseCardInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            // An anonymous user adding a work gets a login suggestion. Login queues the wishlist
            // request for after sign-in; skipping adds it right away. Removal never needs login.
            if (userRepo.userInfo.isAnonymous() && !work.isInWishlist) {
                AlertDialogFragment.Builder().setMessage(Res.getString(R.string.dialog_message_login_suggested, addToCart))
                        .setPositiveButton(R.string.dialog_button_login) { dialogInterface: DialogInterface, _: Int ->
                            LoginDelegate.builder().requestToSendAfterLogin(ArkRequestEvent.WORKS_PROFILE_ADD_TO_WISHLIST).build().performLogin(this@WorksPurchaseCard)
                        }
                        .setNegativeButton(Res.getString(R.string.dialog_button_skip_login, addToCart)) { dialogInterface: DialogInterface, _: Int ->
                            toggleCartBtnStatus()
                        }
                        .create().show()
            } else if (work.isInWishlist) {
                // Removal always asks for confirmation; the keep button does nothing.
                AlertDialogFragment.Builder().setMessage(Res.getString(R.string.dialog_message_remove_from_cart_suggested))
                        .setPositiveButton(R.string.btn_delete) { dialogInterface: DialogInterface, _: Int ->
                            toggleCartBtnStatus()
                        }
                        .setNegativeButton(Res.getString(R.string.btn_keep)) { dialogInterface: DialogInterface, _: Int -> nop }
                        .create().show()
            } else {
                toggleCartBtnStatus()
            }
        })
    }

    internal fun cartBtnTextInit(data: WorksV1) {
        btnCartContainer.run {
            // The whole cart slot, divider included, is hidden when canBeBought() returns true.
            goneIf(data.canBeBought())
        }
        btnCart.run {
            // In the wishlist: the added label, secondary text colour and a badge on the cart
            // icon. Otherwise: the cart title in the blue colour array with no badge.
            setCartBtnText(this, if (data.isInWishlist) R.string.btn_added else R.string.title_cart, data)
            setDrawableTopLargeDrawable(BadgeDrawable(R.drawable.v_cart, R.array.blue_n_arr).offset(-0.1f).badgeVerticalOffset(-0.1f).badgeHorizontalOffset(0.04f).showBadge(data.isInWishlist))
        }
    }

    private fun setCartBtnText(textView: TextView, strRes: Int, data: WorksV1) {
        setActionBtnText(textView, strRes)
        textView.setTextColorArray(if (data.isInWishlist) R.array.reader_theme_secondary_text_color else R.array.blue_n_arr)
    }

    private fun setActionBtnText(textView: TextView, strRes: Int) {
        // Every action label gets the same themed secondary-colour span over its resource string.
        textView.text = SpanUtils.applySpan(str(strRes), ThemedForegroundColorSpan(R.array.reader_theme_secondary_text_color))
    }

    private fun toggleCartBtnStatus() {
        // All repository calls run off the main thread. The choice between remove and create uses
        // the current work. The toast then follows the reloaded w, so it reports the state the
        // repository holds after the change.
        doAsync {
            uiThread(WorksPurchaseCardToggleCartBtnStatusClosure1x1(this@WorksPurchaseCard))
            try {
                if (work.isInWishlist) {
                    WishListRepo.remove(work.id)
                } else {
                    WishListRepo.create(work.id)
                }
                val w = worksRepo[work.id]

                uiThread(WorksPurchaseCardToggleCartBtnStatusClosure1x3(this@WorksPurchaseCard, w))

                if (w.isInWishlist) {
                    success(R.string.toast_add_to_cart_success)
                } else {
                    success(R.string.toast_remove_from_cart_success)
                }
            } catch (e: Throwable) {
                // Any Throwable, including a repository failure, is reported through failure and
                // logged, not rethrown.
                failure(e)
                Logger.e(e)
            } finally {
                // Posted from finally, so it is queued on the UI thread whether the change
                // succeeded or failed.
                uiThread(WorksPurchaseCardToggleCartBtnStatusClosure1x4(this@WorksPurchaseCard))
            }
        }
    }

    /**
     * Hides the cart text and shows the progress bar in its slot; onAddToCartOpFinish reverses
     * this.
     */
    internal fun onAddToCartOpStart() {
        btnCart.gone()
        progressBar.visible()
    }

    internal fun onAddToCartOpFinish() {
        btnCart.visible()
        progressBar.gone()
    }
}
