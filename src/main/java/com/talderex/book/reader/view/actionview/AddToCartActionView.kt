/*
 * Toggles a book's wishlist membership from an image button whose icon mirrors that state. Each
 * worksId assignment, and each finished add or remove, reruns updateView. updateView loads the
 * works off the main thread, then on the UI thread swaps the icon and binds the click action to
 * the freshly loaded state.
 */
package com.talderex.book.reader.view.actionview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.extension.success
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.repo.worksRepo

class AddToCartActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Any assignment, even the same id again, starts a new load and rebind.
     */
    var worksId: Int = 0
        set(value) {
            field = value
            updateView()
        }

    var callback: (performed: Boolean) -> Unit = {}

    init {
        adjustViewBounds = true
    }

    /**
     * The click action captures the works loaded here, so the toggle direction is fixed until the
     * next refresh; e.g. if isInWishlist was false, a click calls addToWishList even if the
     * wishlist changed elsewhere since.
     */
    fun updateView() {
        doAsync {
            val works = worksRepo.getWorksSilently(worksId)
            uiThread {
                setImageResource(
                        if (works.isInWishlist)
                            R.drawable.v_cart_added
                        else
                            R.drawable.v_cart_add)

                // The click action is bound only after a load completes, and is bound again with
                // the newer works on each refresh.
                onDebounceClick {
                    forcedLogin {
                        if (works.isInWishlist) {
                            removeFromWishList(worksId)
                        } else {
                            addToWishList(worksId)
                        }
                    }
                }
            }
        }
    }

    private fun removeFromWishList(id: Int): Boolean {
        doAsync {
            WishListRepo.remove(id)
            uiThread {
                this@AddToCartActionView.success(R.string.toast_remove_from_cart_success)
                // Reloading after the repo call is what flips both the icon and the click
                // direction to the new state.
                updateView()
            }
        }
        return false
    }

    private fun addToWishList(id: Int): Boolean {
        doAsync {
            WishListRepo.create(id)
            uiThread {
                this@AddToCartActionView.success(R.string.toast_add_to_cart_success)
                // Same refresh as after removal, so the next click takes the remove branch.
                updateView()
            }
        }
        return true
    }

    /**
     * Stores callback, then fires a click through whatever handler is currently bound.
     */
    fun performClick(callback: (performed: Boolean) -> Unit) {
        this.callback = callback
        performClick()
    }
}
