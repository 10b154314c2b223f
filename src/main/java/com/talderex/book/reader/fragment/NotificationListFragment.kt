/*
 * Shows notifications from notificationRepo.myList() as an endlessly loading list, with each row
 * drawn by NotificationItemViewBinder. Opening the view may prompt for login, and each resume
 * updates the last checked time. After the first load, if any notification is present, a
 * mark-all-as-read menu action is added that calls the repository off the main thread and then
 * flags the loaded items as read.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Notification
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.notificationRepo
import com.talderex.book.reader.util.LoginPrompt
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.NotificationItemViewBinder

import me.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class NotificationListFragment : BaseEndlessRecyclerListFragment<Notification>() {
    init {
        setTitle(str(R.string.title_my_notification))
        setPageEmptyHint(R.string.hint_empty_notification)
    }

    override fun onCreateLister(): Lister<Notification>? {
        return notificationRepo.myList()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(Notification::class.java, NotificationItemViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoginPrompt.showIfNeeded(activity)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so coming back to this screen updates the time
        // again.
        notificationRepo.updateLastCheckedTime()
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()

        // A null item list counts as having no notifications, so no menu action is added.
        val hasNotifications = items?.any { it is Notification } == true

        if (hasNotifications) {
            optionsMenu(R.menu.mark_all_as_read) {
                // The repository call runs in the background; if it throws, a general failure
                // toast is shown and the UI update below is skipped.
                doAsync(exceptionHandler = { ToastUtils.showToast(this@NotificationListFragment, it, R.string.toast_general_op_failed) }) {
                    notificationRepo.markAllAsRead()

                    // Loaded items are flagged as read only after markAllAsRead returns, and the
                    // whole adapter is redrawn because any row may change.
                    uiThread {
                        items?.forEach {
                            if (it is Notification) {
                                it.hasRead = true
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
