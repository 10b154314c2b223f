/*
 * Picks the works-list screen for a request by reading the WorksFilter from the arguments. It
 * opens TypeBookListWorksListFragment for book lists and GeneralWorksListFragment for anything
 * else, then finishes itself.
 */
package com.talderex.book.reader.fragment.workslist

import android.os.Bundle
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.helper.WorksFilter

class WorksListFragmentDispatcher : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val filter = arguments?.getParcelable<WorksFilter>(KEY_WORKS_FILTER)

        // A missing bundle, a missing filter or any other type goes to the general list.
        when (filter?.worksListType) {
            WorksListType.BOOK_LIST -> {
                TypeBookListWorksListFragment().apply {
                    // The whole argument bundle is passed on, so the target reads KEY_WORKS_FILTER
                    // and the other keys below from it.
                    arguments = this@WorksListFragmentDispatcher.arguments
                    showAsActivity(this@WorksListFragmentDispatcher)
                }
            }

            else -> {
                GeneralWorksListFragment().apply {
                    arguments = this@WorksListFragmentDispatcher.arguments
                    showAsActivity(this@WorksListFragmentDispatcher)
                }
            }
        }
        // Called in onCreate after either screen has been launched, whichever branch ran.
        finish()
    }

    companion object {
        @JvmField
        val KEY_WORKS_FILTER = "key_works_filter"
        @JvmField
        val KEY_IS_VIP_FILTER = "key_vip_filter"
        const val KEY_REMOVE_KIND = "key_remove_kind"
        @JvmField
        val KEY_DISABLE_SEARCH = "key_disable_search"
    }
}
