/*
 * Shows a bottom sheet of shelf actions for a set of works: remove them from their group, remove
 * them from the shelf, or cancel. setData supplies the work ids and group id, and
 * onCreateDialogContentView builds the views from them. Each remove action runs in the background
 * through doAsync and calls ShelfManager. A loading dialog shows while it runs, then the sheet
 * closes on success, or a toast shows the error message on failure.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.ToastUtils

class ShelfOptionBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set only in initContainer, so it must not be read before onCreateDialogContentView runs.
     */
    private lateinit var container: ViewGroup
    var worksIds: IntArray? = null
    var groupId: Int = -1

    override fun onCreateDialogContentView(): View {
        initContainer()
        return container
    }

    /**
     * Returns this so calls can be chained; a null groupId becomes -1. Call it before the view is
     * created, because the visibility of the group option is fixed in initContainer.
     */
    fun setData(worksIds: IntArray, groupId: Int?): ShelfOptionBottomSheetFragment {
        this.worksIds = worksIds
        this.groupId = groupId ?: -1
        return this
    }

    private fun initContainer() {
        container = CoordinatorLayout(requireContext())
        // With attachToRoot true, inflate returns the root, so optionView is the container itself
        // and findViewById searches the inflated layout.
        val inflater = App.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val optionView = inflater.inflate(R.layout.shelf_group_remove_option, container, true)

        optionView.findViewById<View>(R.id.shelf_remove_from_group).setOnClickListener {
            // Missing or empty ids, or a negative group such as the -1 default, only close the
            // sheet; for example setData(intArrayOf(), 3) calls no manager method.
            if (worksIds?.isNotEmpty() != true || groupId < 0) {
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            doAsync({ e ->
                activity?.runOnUiThread { dismissLoadingDialog() }
                ToastUtils.showToast(e.message)
            }) {
                activity?.runOnUiThread { showLoadingDialog() }
                // Runs off the UI thread; an exception skips the dismissal below, and the error
                // handler closes the loading dialog and shows a toast.
                ShelfManager.removeFromGroup(groupId, *worksIds!!)
                supportFragmentUiThread {
                    dismissLoadingDialog()
                    dismissAllowingStateLoss()
                }
            }
        }
        // A groupId of 0 hides this option, while -1 keeps it visible but a click only dismisses.
        optionView.findViewById<View>(R.id.shelf_remove_from_group).showIf(groupId != 0)

        optionView.findViewById<View>(R.id.shelf_remove_from_shelf).setOnClickListener {
            // Unlike group removal, this path does not check groupId, so it works after
            // setData(ids, null).
            if (worksIds?.isNotEmpty() != true) {
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            doAsync({ e ->
                activity?.runOnUiThread { dismissLoadingDialog() }
                ToastUtils.showToast(e.message)
            }) {
                activity?.runOnUiThread { showLoadingDialog() }
                ShelfManager.removeFromShelf(*worksIds!!)
                supportFragmentUiThread {
                    dismissLoadingDialog()
                    dismissAllowingStateLoss()
                }
            }
        }
        optionView.findViewById<View>(R.id.shelf_remove_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
