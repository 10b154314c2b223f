/*
 * Lists the shelf's groups so the user can put the works in worksIdList into one of them or create
 * a new group. loadData reads folders through ShelfManager's group lister and wraps each one in a
 * ShelfGroupItemViewModel. populateData then puts a create-group entry in front of them and hands
 * the list to the adapter. A click either opens EditShelfGroupFragment and finishes this page when
 * it returns a result, or calls ShelfManager.groupTo off the main thread and then shows a toast
 * and finishes. Group-change events and item dismissals call onRefresh.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragBookShelfGroupBinding
import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.event.ShelfGroupsChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.fragment.shelf.EditShelfGroupFragment
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel
import com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookShelfGroupToFragment : BaseRefreshFragment(), DataLoader<Any>, TrackablePage {

    private var binding: FragBookShelfGroupBinding? = null

    /**
     * Ids of the works to group. The caller must set this before data is populated, because the
     * create entry copies it then and clicks read it.
     */
    var worksIdList: IntArray? = null

    private val adapter = MultiTypeAdapter()
    /**
     * Scoped to this fragment's own viewModelStore and shared by every item view model.
     */
    private val viewModel: BookShelfViewModel by lazy {
        ViewModelProvider(viewModelStore, BookShelfViewModel.provideFactory()).get(BookShelfViewModel::class.java)
    }

    init {
        shouldBeConsideredAsAPage = true
        // Registered in init so the adapter knows the item type before any items arrive.
        adapter.register(ShelfGroupItemViewModel::class.java, ShelfGroupItemListModeViewBinder())
    }

    /**
     * One handler shared by the create entry and every folder item.
     */
    private val onItemClick: (ShelfGroupItemViewModel.ShelfGroupItem) -> Unit = {
        if (it.isCreateGroupItem) {
            // A null worksList becomes an empty id list rather than aborting the create flow.
            EditShelfGroupFragment.createGroup(it.worksList?.map { work -> work.toString() } ?: emptyList())
                    .showAsActivity(
                            PageOpenHelper.from(this).onResult {
                                finish()
                            })
        } else {
            // groupTo runs in the background; the toast and finish are posted back through
            // uiThread.
            doAsync {
                // With null ids nothing runs: no toast, and the page stays open.
                worksIdList?.let { worksIdList ->
                    ShelfManager.groupTo(it.group.id, *worksIdList)
                    uiThread {
                        ToastUtils.showToast("分组成功")
                        finish()
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragBookShelfGroupBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun loadData(forceReload: Boolean): List<ShelfGroupItemViewModel> {
        // Folders with id 0 are dropped, so the list holds only the create entry and groups with
        // other ids.
        return ListerWrapper(ShelfManager.getGroupLister()) { wrapperDataToItem(it) }.loadAll().filter { it.groupItem.group.id != 0 }
    }


    override fun populateData(data: Any?) {
        // The cast fails with ClassCastException if data is anything other than a list.
        @Suppress("UNCHECKED_CAST")
        populateData(data as List<ShelfGroupItemViewModel>?)
    }

    fun populateData(data: List<ShelfGroupItemViewModel>?) {
        val itemViewModelList = mutableListOf<ShelfGroupItemViewModel>()

        // Synthetic folder with id -1, so it is never confused with real groups, which are loaded
        // with nonzero ids.
        val createGroup = ShelfFolder().also {
            it.name = "新建分组"
            it.cover_urls = emptyList()
            it.id = -1
        }
        ShelfGroupItemViewModel.ShelfGroupItem(createGroup, isInGroupToView = true, onItemClick = onItemClick).also {
            it.isCreateGroupItem = true
            // Copies the worksIdList reference as it stands at populate time; a later reassignment
            // is not seen until the next populate.
            it.worksList = worksIdList
            itemViewModelList.add(ShelfGroupItemViewModel(it, viewModel, onItemChanged = {

            }))
        }
        data?.let {
            itemViewModelList.addAll(it)
        }
        // Replaces the whole list on each call, so a full notifyDataSetChanged is needed.
        adapter.items = itemViewModelList
        adapter.notifyDataSetChanged()
    }


    private fun wrapperDataToItem(it: ShelfFolder): ShelfGroupItemViewModel {

        return ShelfGroupItemViewModel(ShelfGroupItemViewModel.ShelfGroupItem(it, isInGroupToView = true, onItemClick = onItemClick).also {
            // Dismissing an item triggers onRefresh, so the list is rebuilt.
            it.onDismissCallback = {
                onRefresh()
            }
        }, viewModel, onItemChanged = {

        })
    }

    private fun initViews() {
        binding?.let {
            it.folderToolbar.setTitle(Res.getString(R.string.shelf_group_to))
            it.folderToolbar.setNavigationIcon(R.drawable.v_cancel)
            it.folderToolbar.setNavigationOnClickListener {
                onNavigationClicked()
            }
            it.folderList.adapter = adapter
            it.folderList.layoutManager = LinearLayoutManager(context)
        }

    }

    override fun onNavigationClicked() {
        // If no fragment could be popped, falls back to the default back handling.
        if (!BackPressedDelegate.popFragment(requireFragmentManager())) {
            super.onBackPressed()
        }
    }

    /**
     * Delivered on the main thread, so onRefresh is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfGroupsChangedEvent) {
        onRefresh()
    }

    override fun getPageInfo(): PageInfo = Page.ShelfFolders()
}
