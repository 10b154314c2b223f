/*
 * Shows a bottom action bar for a bundle, with present, cart, purchase and add-to-shelf controls.
 * The bar starts hidden; bindBundleId loads the bundle off the main thread and hands it to
 * refreshViewWithData on the UI thread. That method stores the bundle in bundleData, shows the
 * bar, wires up the buttons and picks one of three purchase-button states. The click handlers read
 * bundleData when tapped and pass it to menuItemClickedListener, which opens the gift screen or
 * the purchase screen.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.transition.TransitionManager
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.movePercent
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.GiftPackCreateFragment
import com.talderex.book.reader.fragment.PurchaseFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.AddToShelfView
import com.talderex.book.reader.view.BadgeDrawableView
import com.talderex.book.reader.view.WishListStatusView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.textColor

class BundleProfileBottomView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val guideline by bindView<Guideline>(R.id.vertical_guideline)
    private val btnPresent by bindView<BadgeDrawableView>(R.id.btn_present)
    private val btnCart by bindView<WishListStatusView>(R.id.btn_cart)
    private val btnPurchase by bindView<TextView>(R.id.btn_purchase)
    private val btnAddToShelf by bindView<AddToShelfView>(R.id.btn_subscribe)

    /**
     * Holds the most recently bound bundle. It is null until the first load completes, and the
     * click handlers do nothing while it is null.
     */
    private var bundleData: WorksV1? = null
    /**
     * Opens the gift-pack creation screen with the bundle id as worksId, or opens the purchase
     * screen for the bundle's works URI with prompt_download set to false.
     */
    private val menuItemClickedListener = object : MenuItemClickedListener {
        override fun onPresentBtnClicked(bundle: WorksV1) {
            GiftPackCreateFragment().withArguments(
                    "worksId" to bundle.id
            ).showAsActivity(this@BundleProfileBottomView)
        }

        override fun onPurchaseBtnClicked(bundle: WorksV1) {
            PurchaseFragment().withArguments(
                    "prompt_download" to false,
                    "uri" to ReaderUri.works(bundle.id)
            ).showAsActivity(this@BundleProfileBottomView)
        }
    }

    /**
     * The view inflates its own layout into itself and stays gone until refreshViewWithData runs,
     * so nothing shows for a bundle that fails to load.
     */
    init {
        eventAwareHere()
        params {
            widthMatchParent()
            height(dimen(R.dimen.height_profile_bottom_view))
        }

        context.layoutInflater.inflate(R.layout.view_bundle_profile_bottom, this, true)

        backgroundColor = Res.getColor(R.color.day_highlight_page_bg)

        gone()
    }

    /**
     * Errors thrown while loading go to Logger.ec and never reach refreshViewWithData, so the view
     * keeps its previous state. When several loads succeed, each one posts a refresh, and the last
     * refresh to run decides what is shown.
     */
    fun bindBundleId(worksId: Int) {
        doAsync({ Logger.ec(it) }) {
            val bundle: WorksV1 = worksRepo.get(worksId)
            uiThread { refreshViewWithData(bundle) }
        }
    }

    private fun refreshViewWithData(bundle: WorksV1) {
        visible()

        bundleData = bundle
        // An owned bundle hides the cart button.
        ViewUtils.goneIf(bundleData?.hasOwned == true, btnCart)

        btnPresent.setOnClickListener { view ->
            bundleData?.let { bundle -> menuItemClickedListener.onPresentBtnClicked(bundle) }
        }

        btnPurchase.setOnClickListener { view ->
            bundleData?.let { bundle -> menuItemClickedListener.onPurchaseBtnClicked(bundle) }
        }

        btnCart.worksId = bundle.id
        btnAddToShelf.worksId = bundle.id

        // A bundle that is not salable gets a dimmed, non-clickable present button.
        btnPresent.iconTintRes = if (bundle.isSalable) R.color.gray_black else R.color.gray_50
        btnPresent.setClickable(bundle.isSalable)

        // Salability is checked before ownership, so an unsalable bundle gets the disabled state
        // even when it is owned. Only the owned case moves the guideline to 40 percent. Both calls
        // pass false, so binding applies the state without a transition.
        if (!bundle.isSalable) {
            showNotSalableStatus(false)
        } else if (bundleData?.hasOwned == true) {
            guideline?.movePercent(.4f)
            showPurchasedStatus(false)
        } else {
            showUnPurchasedStatus()
        }
    }

    /**
     * When withAnimation is true, beginDelayedTransition animates the text, color and background
     * changes that follow.
     */
    private fun showPurchasedStatus(withAnimation: Boolean = true) {
        if (withAnimation) {
            TransitionManager.beginDelayedTransition(this)
        }

        // The label is a zero-width space, a green purchased icon, a space and the purchased text,
        // after which the button is disabled.
        btnPurchase.text = RichText()
                .append('\u200b')
                .appendIcon(IconFontSpan(R.drawable.v_purchased).color(R.color.green_n).ratio(1.67f).verticalOffsetRatio(-0.1f))
                .append(' ')
                .append(str(R.string.purchased))
        btnPurchase.textColor = Res.getColor(R.color.gray_50)
        btnPurchase.backgroundDrawable = Res.getDrawable(R.drawable.transparent)
        btnPurchase.backgroundColor = Res.getColor(R.color.day_highlight_page_bg)
        btnPurchase.isEnabled = false
    }

    /**
     * Gives the button the same disabled look as the purchased state, but the button text is not
     * set here.
     */
    private fun showNotSalableStatus(withAnimation: Boolean = true) {
        if (withAnimation) {
            TransitionManager.beginDelayedTransition(this)
        }

        btnPurchase.textColor = Res.getColor(R.color.gray_50)
        btnPurchase.backgroundDrawable = Res.getDrawable(R.drawable.transparent)
        btnPurchase.backgroundColor = Res.getColor(R.color.day_highlight_page_bg)
        btnPurchase.isEnabled = false
    }

    /**
     * This is the only state that enables the purchase button, and it gives the button a green
     * rounded background.
     */
    private fun showUnPurchasedStatus() {
        btnPurchase.text = str(R.string.verb_purchase)
        btnPurchase.textColor = Res.getColor(R.color.day_text_invert)
        btnPurchase.backgroundDrawable = Res.getDrawable(R.drawable.bg_btn_round_corner_green_solid)
        btnPurchase.isEnabled = true
    }

    /**
     * Callbacks for the present and purchase buttons, each receiving the bound bundle.
     */
    interface MenuItemClickedListener {
        fun onPresentBtnClicked(bundle: WorksV1)
        fun onPurchaseBtnClicked(bundle: WorksV1)
    }
}
