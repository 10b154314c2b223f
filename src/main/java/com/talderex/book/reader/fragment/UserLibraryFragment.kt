/*
 * Shows one user's shelf as a grid that keeps loading more items, with the user id and name read
 * from the fragment arguments. The overrides give the base list fragment what it needs: a layout
 * manager, a lister built from the user repository, and the view binder for each item model. After
 * the first page of data arrives, the title is rewritten to add the lister's total count. The
 * tracking page info uses the same user id.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.viewbinder.UserShelfItemViewBinder
import com.talderex.book.reader.viewmodel.UserShelfItemModel
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class UserLibraryFragment : BaseEndlessRecyclerListFragment<UserShelfItemModel>(),
    TrackablePage {

    /**
     * A missing argument falls back to 0, and both the library query and the page info then use 0.
     */
    private val userId by lazy {
        arguments?.getInt(KEY_USER_ID) ?: 0
    }

    /**
     * A missing name leaves the title as just the "的书架" suffix.
     */
    private val userName by lazy {
        arguments?.getString(KEY_USER_NAME) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("${userName}的书架")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.apply {
            horizontalPadding = 25.dp
            verticalPadding = 10.dp
        }
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        // Tablets get 6 columns and every other device gets 3.
        val spanCount = if (DeviceHelper.isPad) {
            6
        } else {
            3
        }

        return GridLayoutManager(context, spanCount)
    }

    override fun onCreateLister(): ILister<UserShelfItemModel> {
         // The constructor reference lets the wrapper turn each repository result into a
         // UserShelfItemModel.
         return ListerWrapper(
            userRepo.getUserLibrary(userId),
            ::UserShelfItemModel
        )
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()

        // The title is set again here because the total count is only known after the first load.
        setTitle("${userName}的书架 (${lister?.totalCount})")
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(
            UserShelfItemModel::class.java,
            UserShelfItemViewBinder()
        )
    }

    override fun getPageInfo(): PageInfo {
        return Page.UserLibrary(userId)
    }

    companion object {
        /**
         * Callers must put an Int under the id key and a String under the name key in the
         * arguments bundle.
         */
        const val KEY_USER_ID = "key_user_id"
        const val KEY_USER_NAME = "key_user_name"
    }
}
