/*
 * Shows a shelf button whose text and icon reflect whether the current works is in the user's
 * library, and adds it to the shelf on request. Assigning works copies its id and re-applies the
 * status on the UI thread. A click, after forcedLogin, or a matching ArkRequestEvent starts the
 * add: the button becomes non-clickable with the subscribing text while ShelfManager runs in
 * doAsync. A failure toasts and restores the status from works. A ShelfItemsChangedEvent addition
 * for worksId marks the works as in library and re-runs the setter to show the subscribed state.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.runOnUiThread
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddToShelfView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : BadgeDrawableView(context, attrs, defStyle) {
    /**
     * Kept apart from works so shelf events can be matched by id. Stays at its last value when
     * works is set to null.
     */
    var worksId = 0

    /** A page that refreshes its works data when the shelf state of the works changes. */
    interface ShelfMonitor {
        fun onShelfDataChange(column: WorksV2)
    }

    var works: BaseWorks? = null
        set(works) {
            field = works

            // A null assignment clears the field but leaves the current text, icon and
            // clickability as they were.
            works?.let {
                worksId = it.id
                // The redraw is posted through runOnUiThread so the setter may be called from any
                // thread.
                runOnUiThread {
                    initStatus()
                    requestLayout()
                }
            }
        }

    private val UNSUBSCRIBE_ICON_RES = R.drawable.ic_v_bookshelf_add
    private val SUBSCRIBED_ICON_RES = R.drawable.ic_v_bookshelf_done

    init {
        eventAwareHere()

        iconSize = 24.dp

        setOnClickListener {
            forcedLogin {
                works?.run {
                    toggleSubscribeStatus()
                }
            }
        }
    }

    private fun initStatus() {
        if (works?.is_in_library == true) {
            showSubscribedStatus()
        } else {
            showUnSubscribedStatus()
        }
    }

    /**
     * Only the not-in-library case acts, so a subscribed works is left unchanged.
     */
    private fun toggleSubscribeStatus() {
        works?.run {
            if (!is_in_library) {
                pendingSubscribe()

                // The first lambda handles failure: it shows the failed toast and re-reads
                // is_in_library, which is still false, so the button returns to the clickable
                // subscribe state. The success path does not change the status itself.
                doAsync({
                    ToastUtils.showToast(this@AddToShelfView, it, R.string.toast_subscribe_failed)
                    initStatus()
                }) {
                    ShelfManager.addToShelfAsync(id)
                    ToastUtils.showToast(this@AddToShelfView, R.string.toast_subscribe_succeed)
                }
            }
        }
    }

    /**
     * Colors are theme attribute ids such as R.attr.text_text, not color values.
     */
    private fun updateStatus(strRes: Int, drawableRes: Int, textColorRes: Int) {
        iconDrawableRes = drawableRes
        text = str(strRes)
        textColor = textColorRes
        iconTintRes = 0

        invalidate()
    }

    private fun showUnSubscribedStatus() {
        updateStatus(R.string.btn_subscribe, UNSUBSCRIBE_ICON_RES, R.attr.text_text)
        isClickable = true
    }

    private fun pendingSubscribe() {
        isClickable = false
        updateStatus(R.string.text_subscribing, UNSUBSCRIBE_ICON_RES, R.attr.text_text)
    }

    private fun showSubscribedStatus() {
        updateStatus(R.string.text_subscribed, SUBSCRIBED_ICON_RES, R.attr.gray_a6a6a6)
        isClickable = true
    }

    private fun pendingUnSubscribe() {
        updateStatus(R.string.text_unSubscribing, SUBSCRIBED_ICON_RES, R.attr.gray_a6a6a6)
        isClickable = false
    }

    /**
     * Lets another part of the page trigger the same add as a click, without going through
     * forcedLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(request: ArkRequestEvent) {
        if (ArkRequestEvent.WORKS_PROFILE_COLUMN_SUBSCRIBE == request) {
            toggleSubscribeStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfItemsChangedEvent) {
        // Action is compared by reference with ===, and only additions for this worksId are
        // handled.
        if (event.isValidFor(worksId) && event.action === ArkAction.ADDITION) {
            works?.run {
                is_in_library = true
            }
            // Self-assignment re-runs the setter, so initStatus now picks the subscribed state and
            // the button becomes clickable again.
            works = works
        }
    }
}
