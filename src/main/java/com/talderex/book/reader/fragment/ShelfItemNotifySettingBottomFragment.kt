/*
 * Shows a bottom sheet with one switch that turns new-chapter notifications on or off for a shelf
 * works. The switch starts from the fragment arguments. A tap shows a loading dialog, then in the
 * background updates the setting through `ShelfManager` and refreshes the works from remote. On
 * success it hands the new state to `callback`; on failure it flips the switch back and shows a
 * network error toast.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.SwitchCompat

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils

class ShelfItemNotifySettingBottomFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_NOTIFY_ON = "key_notify_on"
    }

    internal var switch_: SwitchCompat? = null
    internal val worksId by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }
    private val isNotifyOn by lazy {
        // The `true` default applies only when there are no arguments; if arguments exist but lack
        // the key, `getBoolean` gives false.
        arguments?.getBoolean(KEY_NOTIFY_ON) ?: true
    }
    internal var callback: (needNotify: Boolean) -> Unit = {}

    /**
     * Returns this instance so the call can be chained after construction.
     */
    fun setCallback(callback: (needNotify: Boolean) -> Unit): ShelfItemNotifySettingBottomFragment {
        this.callback = callback
        return this
    }

    override fun onCreateDialogContentView(): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.frag_bottom_shelf_item_notify_setting, null)
        // `onViewCreated` reads this field, so it must be set here first.
        switch_ = view.findViewById(R.id.swtich_notification)
        return view
    }

    override fun onViewCreated() {
        super.onViewCreated()

        switch_?.isChecked = isNotifyOn

        // The click fires after the switch has already toggled, so `isChecked` holds the state the
        // user is asking for.
        switch_?.setOnClickListener {
            showLoadingDialog()

            doAsync({
                // revert the switch when the request fails
                activity?.runOnUiThread {
                    dismissLoadingDialog()
                    switch_!!.isChecked = !switch_!!.isChecked
                    ToastUtils.showToast(R.string.toast_failed_network_error)
                }
            }, {
                // The switch state is read again on the background thread, so this uses the
                // toggled value.
                ShelfManager.canNotifyOnNewChapter(switch_!!.isChecked, worksId)
                worksRepo.getFromRemoteSilently(worksId)
                uiThread {
                    dismissLoadingDialog()
                    callback.invoke(switch_!!.isChecked)
                }
            })
        }
    }

}
