/*
 * Hosts a BookShelfFragment in this fragment's container and forwards visibility, tab reselection
 * and back presses to it. When the view is created, a background task asks ShelfManager for
 * downloaded works that were removed from the shelf elsewhere and stores them in removedWorks.
 * checkDownloadedWorks runs from three places (the visibility hint, onResume and the end of that
 * task), so the prompt appears whichever of them happens last. The prompt shows only while the
 * fragment is resumed and visible and the migration flag is set. Either dialog answer clears the
 * list so the prompt is not shown again.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.entity.shelf.DownloadedShelfItem
import com.talderex.book.reader.fragment.tab.HomeTabFragmentCallback
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.viewbinder.bookshelf.BookShelfFragment
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ShelfFragment : BaseFragment(), Backable, HomeTabFragmentCallback {
    private var contentFragment: BookShelfFragment? = null
    var removedWorks: List<DownloadedShelfItem>? = null
    private var isVisibleToUser = false
    /**
     * Starts true so no dialog can appear before the first onResume.
     */
    private var paused = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            // Posted so it runs after the current message; the activity check skips the call if
            // the fragment has been detached by then.
            view?.post {
                activity ?: return@post
                contentFragment?.onVisibleToUser()
            }

            checkDownloadedWorks()
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        checkDownloadedWorks()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_shelf, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentFragment = BookShelfFragment().apply {
            requireFragmentManager().beginTransaction()
                .replace(R.id.frag_container, this)
                .commitAllowingStateLoss()
        }
        doAsync { // 检测可能存在的已下载，但是被删除的
            val works = ShelfManager.checkDownloadWorksValidation()
            uiThread {
                removedWorks = works
                // The result may arrive after onResume or the visibility change, so the check runs
                // again here.
                checkDownloadedWorks()
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        fragmentManager ?: return false

        // A Backable child gets the first chance; if it does not consume the press, or is not
        // Backable, the back stack is popped.
        return contentFragment?.takeIf { it is Backable }
                ?.let { it.handleBackPressed() || BackPressedDelegate.popFragment(requireFragmentManager()) }
                ?: BackPressedDelegate.popFragment(requireFragmentManager())
    }

    override fun onReselected() {
        contentFragment?.onReselected()
    }

    private fun checkDownloadedWorks() {
        // Without this device flag the prompt stays suppressed and removedWorks is kept for a
        // later check.
        val firstMigration = Pref.ofDevices().getBoolean("old_shelf_migrated")
        removedWorks?.takeIf { !paused && isVisibleToUser && firstMigration }
                ?.takeIf { it.isNotEmpty() }
                ?.let { removedWorks ->
                    buildString {
                        removedWorks.forEach {
                            append(it.title).append(" ")
                        }
                    }

                    // The ids are copied out so the button callbacks still have them after
                    // removedWorks is cleared; with three works, the message reports 3.
                    val removedIntArr = removedWorks.map { it.id }.toIntArray()
                    AlertDialogFragment.Builder()
                            .setMessage("另一设备上，${removedWorks.size} 部作品已从书架删除。确定要同步删除么？（ 作品均已下载，删除后已下载部分将不再保留。）")
                            .setPositiveButton(R.string.dialog_button_remove_from_shelf) { _, _ ->
                                doAsync {
                                    ShelfManager.removeFromShelf(*removedIntArr)
                                }
                                // Clearing the list stops the next resume or visibility change
                                // from prompting again.
                                this.removedWorks = null
                            }
                            .setNegativeButton(R.string.dialog_button_keep_in_shelf) { _, _ ->
                                doAsync {
                                    // Keeping the works puts them back on the shelf as synced
                                    // instead of deleting their downloads.
                                    ShelfManager.addToShelfSynced(*removedIntArr)
                                }
                                this.removedWorks = null
                            }
                            .setCanceledOnTouchOutside(false)
                            .create()
                            .show()
                }
    }
}
