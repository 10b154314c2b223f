/*
 * Shows a tappable reminder toggle for one WorksV1, switching between a tinted icon and a progress
 * bar while the change runs. A tap picks a path from the anonymous-user flag and the current
 * notifiee state: suggest logging in, confirm removal, or toggle at once. toggleNotifyStatus adds
 * or removes the notifiee through worksRepo off the main thread, refetches the works and rebinds
 * it on the UI thread. When the login path is taken, pendingLoginToggle carries the intent until
 * the matching ArkRequestEvent arrives in onEventMainThread, which then runs the same toggle.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.alertWithMessage
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotifyStatusView : LinearLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Both views are looked up in the layout inflated by init, so they must not be touched before
     * init has run.
     */
    val reminderIcon: AppCompatImageView by bindView(R.id.reminder_icon)
    val progressBar: ProgressBar by bindView(R.id.progress_bar)

    private fun init() {
        eventAwareHere()

        orientation = LinearLayout.HORIZONTAL
        View.inflate(context, R.layout.view_notify_status, this)
        gravity = center

        // Taps do nothing until worksData is set, normally through bindWorksData.
        setOnClickListener {
            worksData?.let {
                when {
                    // An anonymous user who is already a notifiee skips this branch and gets the
                    // removal confirmation below.
                    userRepo.isAnonymousUser && !it.isNotifiee() -> {
                        val actionTitle = str(R.string.action_add_notifiee)
                        alertWithMessage(
                            message = Res.getString(R.string.dialog_message_login_suggested, actionTitle),
                            title = actionTitle,
                            positiveText = R.string.dialog_button_login,
                            negative = R.string.dialog_button_skip_login,
                            positiveAction = {
                                pendingLoginToggle = true
                                LoginDelegate
                                    .builder()
                                    .requestToSendAfterLogin(ArkRequestEvent.WORKS_PROFILE_GET_NOTIFIED_WHEN_RELEASED)
                                    .build()
                                    .performLogin(this)
                            },
                            negativeAction = {
                                toggleNotifyStatus(it)
                            }
                        )
                    }
                    // Only removal asks for confirmation; adding for a signed-in user goes
                    // straight to the toggle.
                    it.isNotifiee() -> {
                        alertWithMessage(
                            message = str(R.string.dialog_message_remove_notifiee_confirm),
                            positiveText = R.string.dialog_button_remove_notifiee,
                            negative = R.string.dialog_button_keep_notifiee,
                            positiveAction = {
                                toggleNotifyStatus(it)
                            }
                        )
                    }
                    else -> toggleNotifyStatus(it)
                }
            }
        }
    }

    var worksData: WorksV1? = null

    /**
     * Set only when this view starts a login, so that only this view acts on the shared login
     * event.
     */
    private var pendingLoginToggle = false

    private fun toggleNotifyStatus(worksData: WorksV1) {
        showProgressBar()

        // Read before the background work starts, so the direction follows the state shown when
        // the user tapped, even if worksData is replaced meanwhile.
        val wasNotifiee = worksData.isNotifiee()
        // On failure the first lambda logs and toasts what it receives and puts the icon back
        // without changing worksData, so the old state stays shown.
        doAsync({
            Logger.ec(it)
            ToastUtils.showToast(this@NotifyStatusView, it)
            showReminderIcon()
        }) {
            if (wasNotifiee) {
                worksRepo.removeNotifiee(worksData.id)
            } else {
                worksRepo.addNotifiee(worksData.id)
            }

            // The toast and the icon follow this fresh remote copy, not the assumed result of the
            // add or remove call.
            val worksV1 = worksRepo.getFromRemoteSilently(worksData.id)

            uiThread {
                ToastUtils.showToast(
                    this@NotifyStatusView,
                    if (worksV1?.isNotifiee() == true)
                        R.string.toast_add_notifiee_succeed
                    else
                        R.string.toast_remove_notifiee_succeed
                )

                bindWorksData(worksV1)
            }
        }
    }

    private fun showProgressBar() {
        reminderIcon.gone()
        progressBar.visible()
    }

    /**
     * With no argument the current worksData is kept; if that is also null the icon becomes
     * visible with its drawable unchanged.
     */
    private fun showReminderIcon(worksData: WorksV1? = null) {
        worksData?.let {
            this.worksData = it
        }

        reminderIcon.visible()
        this.worksData?.let {
            // Notified works get the gray reminded icon and others the blue remind icon, so the
            // icon always shows the state a tap would undo.
            if (it.isNotifiee()) {
                reminderIcon.setImageDrawable(
                    Res.getDrawableWithTint(R.drawable.v_reminded, R.color.gray_50)
                )
            } else {
                reminderIcon.setImageDrawable(
                    Res.getDrawableWithTint(R.drawable.v_remind, R.color.blue_n)
                )
            }
        }

        progressBar.gone()
    }

    fun bindWorksData(worksData: WorksV1) {
        this.worksData = worksData

        showReminderIcon(worksData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(request: ArkRequestEvent) {
        // Every subscribed instance receives this event; only the view that started the login toggles.
        if (request == ArkRequestEvent.WORKS_PROFILE_GET_NOTIFIED_WHEN_RELEASED && pendingLoginToggle) {
            pendingLoginToggle = false
            worksData?.let { toggleNotifyStatus(it) }
        }
    }
}
