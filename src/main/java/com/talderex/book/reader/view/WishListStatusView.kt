/*
 * Shows a cart icon for one works, badged while that works is on the wish list, with a progress
 * bar standing in for the icon while a change is in flight. Setting worksId loads the works off
 * the main thread, then stores it in worksData and draws the icon on the UI thread. A click adds
 * or removes the works through WishListRepo, but anonymous users who are adding are first offered
 * a login. The login path comes back later as an ArkRequestEvent that repeats the toggle.
 * Wish-list change events for the stored id reload the works and redraw the icon; until worksData
 * is loaded, toggling does nothing.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.WorksWishListStatusChangedEvent
import com.talderex.book.reader.extension.alertWithMessage
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.success
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WishListStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Write-only: reading it throws, and each assignment starts a new load whose result replaces
     * worksData.
     */
    var worksId: Int
        get() = throw UnsupportedOperationException("get method for worksId is not supported")
        set(value) {
            doAsync {
                val worksData = worksRepo.getWorks(value)

                uiThread {
                    this@WishListStatusView.worksData = worksData
                    showCartIcon(worksData)
                }
            }
        }

    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val cartBtn: BadgeDrawableView by bindView(R.id.cart_btn)

    private var worksData: WorksV1? = null

    init {
        eventAwareHere()

        inflate(context, R.layout.view_wish_list_status, this)
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only adding asks for login: an anonymous user removing a works, or any signed-in user,
        // goes straight to the toggle.
        if (userRepo.userInfo.isAnonymous() && worksData?.isInWishlist == false) {
            val actionName = str(R.string.action_add_to_cart)

            alertWithMessage(Res.getString(R.string.dialog_message_login_suggested, actionName), actionName, R.string.dialog_button_login, R.string.dialog_button_skip_login,
                {
                    // After login, the queued WORKS_PROFILE_ADD_TO_WISHLIST request reaches
                    // onEventMainThread, which runs the toggle then.
                    LoginDelegate.builder()
                        .requestToSendAfterLogin(ArkRequestEvent.WORKS_PROFILE_ADD_TO_WISHLIST)
                        .build().performLogin(this)
                },
            {
                // Skipping login still toggles, so anonymous users can add without signing in.
                toggleWorksWishListStatus()
            })
        } else {
            toggleWorksWishListStatus()
        }
    }

    private fun toggleWorksWishListStatus() {
        // A null worksData makes this a no-op, including when it is reached from the post-login
        // event.
        worksData?.let { works ->
            showLoadingProgressBar()

            // The first lambda shows what it receives as a toast and puts back the icon from the
            // works as it was before the toggle; the second does the repository call.
            doAsync({
                ToastUtils.showToast(this, it)
                showCartIcon(works)
            }, {
                // The flag records the new state, not the old: with isInWishlist true the works is
                // removed, false comes back, and the remove toast is shown.
                val addedToWishList = when {
                    works.isInWishlist -> removeFromWishList(works.id)
                    else -> addToWishList(works.id)
                }

                uiThread {
                    if (addedToWishList) {
                        success(R.string.toast_add_to_cart_success)
                    } else {
                        success(R.string.toast_remove_from_cart_success)
                    }
                }
            })
        }
    }

    private fun removeFromWishList(worksId: Int): Boolean {
        WishListRepo.remove(worksId)
        return false
    }

    private fun addToWishList(worksId: Int): Boolean {
        WishListRepo.create(worksId)
        return true
    }

    private fun showLoadingProgressBar() {
        cartBtn.gone()
        progressBar.visible()
    }

    private fun showCartIcon(worksData: WorksV1) {
        if (worksData.isInWishlist) {
            cartBtn.showBadge(true)
        } else {
            cartBtn.hideBadge()
        }

        cartBtn.visible()
        progressBar.gone()
    }

    /**
     * A later showCartIcon call, from a new worksId or a change event, shows the badge again; the
     * gray tint and non-clickable state are not undone here.
     */
    fun disable() {
        isClickable = false
        cartBtn.setTintColor(R.color.gray_50)
        cartBtn.hideBadge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is WorksWishListStatusChangedEvent ->
                worksData?.let {
                    // Events for other works are ignored, so several of these views can stay
                    // subscribed at once.
                    if (event.isValidFor(worksData!!.id)) {
                        val id = worksData!!.id
                        doAsync {
                            // Only the freshly loaded works refreshes the icon
                            var works: WorksV1? = null
                            try {
                                // This reload runs off the main thread; the result is applied on the
                                // UI thread.
                                works = worksRepo.getWorks(id)
                            } catch (e: DataLoadException) {
                                Logger.ec(e)
                            } finally {
                                // A DataLoadException leaves works null, so the icon keeps its
                                // current state; only a successful load replaces worksData.
                                val loaded = works
                                if (loaded != null) {
                                    uiThread {
                                        worksData = loaded
                                        showCartIcon(loaded)
                                    }
                                }
                            }
                        }
                    }
                }

            is ArkRequestEvent ->
                if (event == ArkRequestEvent.WORKS_PROFILE_ADD_TO_WISHLIST) {
                    // Reached once login has completed on the add path.
                    toggleWorksWishListStatus()
                }
        }
    }
}
