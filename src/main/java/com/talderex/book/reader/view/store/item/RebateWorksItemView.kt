/*
 * Shows one work in a store list as a cover, title, author and optional price, and lets the user
 * toggle it in the wish list from a cart button. Callers set showPrice and showBottomMargin first,
 * because setWorks reads them only while binding. bindData then binds the work and attaches the
 * cart click. The click runs the wish list call off the main thread, then updates the flag, toast
 * and icon on the UI thread. The cart icon changes only through setIsInCart.
 */
package com.talderex.book.reader.view.store.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.ViewStoreWorksItemBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.success
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.WorksCoverView
import org.json.JSONObject

class RebateWorksItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated into this frame and attached when the view is built.
     */
    val binding = ViewStoreWorksItemBinding.inflate(inflator, this, true)

    /**
     * The work bound at present; the async callbacks compare against it by identity.
     */
    private var works: WorksV1? = null
    var showPrice = false

    var showBottomMargin = false

    fun showPrice(isShow: Boolean) {
        showPrice = isShow
    }

    fun showBottomMargin(isShow: Boolean) {
        showBottomMargin = isShow
    }

    fun bindData(data: WorksV1?) {
        setWorks(data)

        binding.cart.run {
            // The handler captures the data from this call and reads its isInWishlist at click
            // time to choose between remove and add; a null work makes the click do nothing.
            onDebounceClick {
                if (data == null) return@onDebounceClick
                if (data.isInWishlist)
                    removeFromWishList(data)
                else
                    addToWishList(data)
            }
        }
    }

    fun setIsInCart(inCart: Boolean) {
        // Updates the bound work's flag as well as the icon; if no work is bound, only the icon
        // changes.
        works?.isInWishlist = inCart

        binding.icCart.setImageDrawable(
                if (inCart)
                    Res.getDrawable(R.drawable.ic_v_cart_added)
                else
                    Res.getDrawableWithTint(R.drawable.ic_v_cart_add, R.color.white_ffffff)
        )
    }

    private fun removeFromWishList(data: WorksV1): Boolean {
        // The repo call runs in the background, and the toast and state updates wait for the UI
        // thread.
        doAsync {
            WishListRepo.remove(data.id)
            uiThread {
                success(R.string.toast_remove_from_cart_success)
                data.isInWishlist = false
                // The identity check skips the icon when this view was rebound to another work
                // while the call ran, but the old work's flag is still set.
                if (works === data) setIsInCart(false)
            }
        }
        return false
    }

    private fun addToWishList(data: WorksV1): Boolean {
        doAsync {
            WishListRepo.create(data.id)
            uiThread {
                ToastUtils.showToast(Res.getString(R.string.toast_add_to_cart_success), true)
                data.isInWishlist = true
                if (works === data) setIsInCart(true)
            }
        }
        return true
    }

    /**
     * Null clears the stored work but leaves the texts, cover and click listener from the previous
     * work.
     */
    fun setWorks(works: WorksV1?) {
        this.works = works

        works?.let { works ->
            binding.cover.works(works)
            binding.title.setText(works.title)

            // When this debug switch is on, the title is rewritten with the work id in front.
            if (DebugSwitch.on("app_debug_show_book_ids")) {
                binding.title.setText(StringUtils.format("%s %s", works.id, works.title))
            }
            // The price is written only when it is shown, the work is not free and the text is
            // non-empty. Otherwise the price text is cleared.
            if (showPrice && !works.isFree) {
                val priceText = works.formatPriceWithColor(R.color.green_n, R.color.green_n)
                if (!TextUtils.isEmpty(priceText)) {
                    binding.price.setText(priceText)
                } else {
                    binding.price.setText("")
                }
            } else {
                binding.price.setText("")
            }

            binding.author.setText(Res.getString(R.string.title_author, works.author))

            binding.bottomMargin.showIf(showBottomMargin)

            // The tracking data is reset to an empty object on each bind.
            setTrackDataAndView(JSONObject())
            // A click on the whole item opens the profile screen for the work captured here.
            setOnClickListener {
                if (it != null) {
                    ProfileActivity().from(it)
                            .open(works)
                }
            }
        }
    }
}
