/*
 * A subscribe button for a column that draws itself in one of two states, subscribed or not, from
 * the column's hasSubscribed flag, and toggles that state on tap. The column arrives either
 * directly or by id; an id is looked up off the UI thread and applied back on it. A tap asks
 * anonymous users to log in, asks for confirmation before unsubscribing, then shows a pending
 * label, disables clicks and hands the work to doAsync. A WorksSubscribeChangedEvent matching the
 * column's id redraws the button from the column and makes it clickable again.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Column
import com.talderex.book.reader.event.ArkRequest
import com.talderex.book.reader.event.WorksSubscribeChangedEvent
import com.talderex.book.reader.extension.alertWithMessage
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.LoginFragment_
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.ColumnRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.ViewUtils
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.android.UI
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.coroutines.experimental.POOL
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.textColor

/**
 * The JvmOverloads constructors let the view be built from code or inflated from XML with or
 * without attributes and a style.
 */
class ColumnSubscribeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    internal var subscriptionMonitor: ColumnSubscriptionMonitor? = null
    private val topDivider: View by bindView(R.id.top_divider)
    private val leftDivider: View by bindView(R.id.left_divider)
    private val subscribeIcon: BadgeDrawableView by bindView(R.id.subscribe_icon)
    private val subscribeText: TextView by bindView(R.id.subscribe_text)

    /**
     * Assigning a non-null column redraws the button at once; assigning null keeps whatever look
     * is currently shown.
     */
    internal var column: Column? = null
        set(v) {
            field = v
            v?.let {
                initStatusWithColumn(it)
            }
        }

    /**
     * Reads through to the held column, so it is null until a column is set; setting null starts
     * no lookup.
     */
    var columnId: Int?
        get() = column?.id
        set(v) {
            v?.let {
                // Load the column in the background, then refresh the status on the UI thread
                async(UI) {
                    // The repository lookup runs on the POOL dispatcher so it does not block the
                    // UI; the assignment below then runs back on the UI thread.
                    val column = async(POOL) {
                        ColumnRepo.get(it)
                    }.await()

                    this@ColumnSubscribeView.column = column
                    initStatusWithColumn(column)
                }
            }
        }


    init {
        eventAwareHere()
        inflate(context, R.layout.view_column_subscribe, this)
        onClick {
            column?.let { column ->

                if (userRepo.isAnonymousUser() && !column.hasSubscribed) {
                    val actionName = str(R.string.btn_subscribe)
                    val dialogMessage = Res.getString(R.string.dialog_message_login_suggested, actionName)
                    alertWithMessage(
                            dialogMessage,
                            actionName,
                            R.string.dialog_button_login,
                            R.string.dialog_button_skip_login,
                            { LoginFragment_.builder().requestToSendAfterLogin(ArkRequest.WORKS_PROFILE_COLUMN_SUBSCRIBE).build().showAsActivity(this) },
                            { toggleSubscribeStatus() }
                    )
                } else if (column.hasSubscribed) {
                    // Unsubscribing needs confirmation; choosing the cancel button leaves the
                    // state unchanged.
                    alertWithMessage(
                            str(R.string.dialog_message_cancel_subscription_confirm),
                            positiveButton = R.string.dialog_button_ok,
                            negativeButton = R.string.dialog_button_cancel,
                            onPositive = { toggleSubscribeStatus() }
                    )
                } else {
                    toggleSubscribeStatus()
                }
            }
        }
    }

    /**
     * Picks the resting look for the column; the subscribed look is drawn without a transition
     * because this restores state rather than answering a tap.
     */
    internal fun initStatusWithColumn(t: Column) {
        if (t.hasSubscribed) {
            showSubscribedStatus(false)
        } else {
            showUnSubscribedStatus()
        }
    }

    /**
     * The pending look disables clicks before the async work starts, so a second tap cannot start
     * another request until a status method re-enables them. Nothing happens while no column is
     * held.
     */
    internal fun toggleSubscribeStatus() {
        column?.let { column ->
            if (column.hasSubscribed) {
                pendingUnSubscribe()
                doAsync(
                        ColumnSubscribeViewToggleSubscribeStatusInlinedLetLambda1(column, this),
                        ColumnSubscribeViewToggleSubscribeStatusClosure1x2(column)
                )
            } else {
                pendingSubscribe()
                doAsync(
                        ColumnSubscribeViewToggleSubscribeStatusInlinedLetLambda2(column, this),
                        ColumnSubscribeViewToggleSubscribeStatusClosure1x4(column)
                )
            }
        }
    }

    internal fun showUnSubscribedStatus() {
        // Hiding the dividers and icon gives the plain green button; showSubscribedStatus shows
        // them again.
        ViewUtils.gone(leftDivider, topDivider, subscribeIcon)
        this.backgroundColor = Res.getColor(R.color.green_n)
        subscribeText.text = str(R.string.btn_subscribe)
        subscribeText.textColor = Res.getColor(R.color.day_text_invert)
        isClickable = true
    }

    private fun pendingSubscribe() {
        isClickable = false
        subscribeText.text = str(R.string.text_subscribing)
    }

    private fun showSubscribedStatus(withAnimation: Boolean = true) {
        ViewUtils.visible(topDivider, leftDivider)
        if (withAnimation) {
            TransitionManager.beginDelayedTransition(this)
        }
        this.backgroundColor = Res.getColor(R.color.day_highlight_page_bg)
        subscribeText.text = str(R.string.text_subscribed)
        subscribeText.textColor = Res.getColor(R.color.gray_50)
        subscribeIcon.visible()
        isClickable = true
    }

    private fun pendingUnSubscribe() {
        isClickable = false
        subscribeIcon.gone()
        TransitionManager.beginDelayedTransition(this)
        subscribeText.text = str(R.string.text_unSubscribing)
    }

    /**
     * Stores the callback in subscriptionMonitor, replacing any earlier one.
     */
    fun monitorOnSubscriptionChange(_monitor: ColumnSubscriptionMonitor) {
        subscriptionMonitor = _monitor
    }

    /**
     * Only the request queued by the login prompt is handled here; it completes the tap that was
     * interrupted by the login step.
     */
    fun onEventMainThread(request: ArkRequest) {
        if (request == ArkRequest.WORKS_PROFILE_COLUMN_SUBSCRIBE) {
            toggleSubscribeStatus()
        }
    }

    /**
     * Events for other columns are dropped through isValidFor. Anko's doAsync takes its first
     * argument as the exception handler, so the toast, re-enabling and redraw run when the task
     * throws.
     */
    fun onEventMainThread(event: WorksSubscribeChangedEvent) {
        column?.let { column ->
            if (event.isValidFor(column.id)) {
                doAsync(
                        {
                            isClickable = true
                            ToastUtils.showToast(this, it)
                            initStatusWithColumn(column)
                        },
                        ColumnSubscribeViewOnEventMainThreadInlinedLetLambda2(column, this, event)
                )
            }
        }
    }

    /**
     * Callback type held in subscriptionMonitor, receiving the column whose subscription changed.
     */
    interface ColumnSubscriptionMonitor {
        fun onSubscriptionChange(column: Column)
    }
}
