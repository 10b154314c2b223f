/*
 * Shows a transparent bottom-sheet menu with three actions: mark all notifications as read, open
 * notification settings, and close. onCreateDialogContentView inflates the layout and stores the
 * three TextViews. onViewCreated then attaches their click handlers, so the views must be inflated
 * first; null views simply get no listener. Mark-all calls the repository on a background thread,
 * then on the UI thread posts two events and dismisses the sheet. Settings opens a second bottom
 * sheet and hides this one through its bottom-sheet behavior.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.event.AllNotificationMarkedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.fragment.tab.MineFragment
import com.talderex.book.reader.repo.notificationRepo

class NotificationMenuBottomFragment : BaseBottomSheetDialogFragment() {

    init {
        // Set in init, so transparency is in place before any dialog or view is created.
        setTransparent(true)
    }

    private var markAll: TextView? = null
    private var setting: TextView? = null
    private var close: TextView? = null

    override fun onCreateDialogContentView(): View {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.frag_bottom_notification_menu, null)
        markAll = dialogView.findViewById(R.id.mark_all)
        setting = dialogView.findViewById(R.id.setting)
        close = dialogView.findViewById(R.id.close)
        return dialogView
    }

    override fun onViewCreated() {
        super.onViewCreated()

        markAll?.setOnClickListener {
            doAsync {
                notificationRepo.markAllAsRead()
                uiThread {
                    // The events are posted only after markAllAsRead returns, so listeners see the
                    // updated read state.
                    EventBusUtils.post(AllNotificationMarkedEvent())
                    // This asks the Mine tab to check its unread count again.
                    EventBusUtils.post(MineFragment.MineCheckUnreadEvent())

                    // Allowing state loss keeps the dismissal from throwing if the async work
                    // finishes after the state has been saved.
                    dismissAllowingStateLoss()
                }
            }
        }

        setting?.setOnClickListener {
            NotificationSettingDetailBottomFragment().show(this)
            // The sheet is hidden rather than dismissed, so this fragment stays in place while the
            // settings sheet is shown.
            setBottomSheetBehaviorHide()
        }


        close?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
