/*
 * Lists shelf groups in a RecyclerView backed by a MultiTypeAdapter. The groups come from
 * ShelfManager's group lister and are wrapped as ShelfGroupItems. The KEY_IN_GROUP_TO_VIEW
 * argument picks one of two modes. In group-to mode, tapping a group files the works in
 * worksIdList into it, and a leading extra item opens the create-group screen; either way the
 * fragment finishes afterwards. In the other mode, tapping a group swaps in a BookShelfFragment
 * that shows that group. Group-change events and item dismiss callbacks reload the list through
 * onRefresh.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragBookShelfGroupBinding
import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.event.ShelfGroupsChangedEvent
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.fragment.BookShelfFragment
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.fragment.shelf.EditShelfGroupFragment
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.shelf.ShelfGroupViewBinder
import com.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookShelfGroupFragment : BaseRefreshFragment(), DataLoader<List<ShelfGroupViewBinder.ShelfGroupItem>>, TrackablePage {
    /**
     * Read once from the arguments, and false when the arguments or the key are missing.
     */
    private              val isInGroupToView: Boolean by lazy {
        arguments?.getBoolean(KEY_IN_GROUP_TO_VIEW) ?: false
    }
    private var binding: FragBookShelfGroupBinding? = null
    /**
     * Ids of the works to file into a group. When it is null, picking an existing group shows no
     * toast and does not finish.
     */
    var worksIdList: IntArray? = null
    private val adapter = MultiTypeAdapter()
    /**
     * One click handler shared by every item. What it does depends on the item's isInGroupToView
     * flag and, in that mode, on whether the item is the new-group entry.
     */
    private val onItemClick: (ShelfGroupViewBinder.ShelfGroupItem) -> Unit = { shelfGroupItem ->
        val newGroupItem = shelfGroupItem.isNewGroupItem
        if (shelfGroupItem.isInGroupToView) {
            if (newGroupItem) {
                // The works ids are handed to createGroup as strings, and a null worksList becomes
                // an empty list.
                val list = shelfGroupItem.worksList?.map { it.toString() }.orEmpty()
                EditShelfGroupFragment.createGroup(list)
                        .showAsActivity(PageOpenHelper.from(this@BookShelfGroupFragment)
                                .onResult {
                                    // The fragment closes once the create-group page reports a
                                    // result.
                                    finish()
                                })
            } else {
                // groupTo runs off the main thread; the toast and finish are posted to the UI
                // thread only after it returns.
                doAsync {
                    worksIdList?.let {
                        ShelfManager.groupTo(shelfGroupItem.group.id, *it)
                        uiThread {
                            ToastUtils.showToast("分组成功")
                            finish()
                        }
                    }
                }
            }
        } else {
            replaceFragment(BookShelfFragment()
                    .bindArgument(BookShelfFragment.KEY_IN_GROUP_VIEW, true)
                    .bindArgument(BookShelfFragment.KEY_GROUP_ID, shelfGroupItem.group.id)
                    .bindArgument(BookShelfFragment.KEY_GROUP_TITLE, shelfGroupItem.group.name))
        }
    }

    /**
     * The binder is registered at construction, before any items are set, so the adapter can map
     * ShelfGroupItem rows when they arrive.
     */
    init {
        shouldBeConsideredAsAPage = true
        adapter.register(ShelfGroupViewBinder.ShelfGroupItem::class.java, ShelfGroupViewBinder())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    @Throws(DataLoadException::class)
    override fun loadData(forceReload: Boolean): List<ShelfGroupViewBinder.ShelfGroupItem> {
        // Each ShelfFolder from the lister is wrapped by wrapperDataToItem, so every loaded item
        // carries this fragment's mode and click handler.
        return ListerWrapper(ShelfManager.getGroupLister(),
                { o: ShelfFolder -> wrapperDataToItem(o) }).loadAll()
    }

    override fun populateData(data: List<ShelfGroupViewBinder.ShelfGroupItem>?) {
        val datas = mutableListOf<Any>()
        // In group-to mode, a new-group item with id 0 is placed ahead of the loaded groups. It
        // carries worksIdList so the create flow knows which works to add.
        if (isInGroupToView) {
            datas.add(ShelfGroupViewBinder.ShelfGroupItem(group = ShelfFolder()
                    .apply {
                        name = "新建分组"
                        cover_url = ""
                        id = 0
                    },
                    isInGroupToView = isInGroupToView,
                    onItemClick = { onItemClick(it) }
            ).apply {
                isNewGroupItem = true
                worksList = worksIdList
            })
        }

        // With null data, group-to mode still shows the new-group item on its own.
        if (data != null) {
            datas.addAll(data)
        }
        // The whole list is replaced and redrawn on every populate.
        adapter.items = datas
        adapter.notifyDataSetChanged()
    }

    private fun wrapperDataToItem(folder: ShelfFolder): ShelfGroupViewBinder.ShelfGroupItem {
        return ShelfGroupViewBinder.ShelfGroupItem(group = folder, isInGroupToView = isInGroupToView, onItemClick = { onItemClick(it) }).apply {
            // When the item fires its dismiss callback, the list reloads.
            onDismissCallback = {
                onRefresh()
            }
        }
    }

    private fun initViews() {
        // binding is only assigned in onCreateContentView, and the null-checked calls leave the
        // toolbar and list untouched while it is null.
        binding?.folderToolbar?.title = if (isInGroupToView) Res.getString(R.string.shelf_group_to) else "全部分组"
        binding?.folderToolbar?.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding?.folderToolbar?.setNavigationOnClickListener {
            onNavigationClicked()
        }
        binding?.folderList?.apply {
            this.adapter = this@BookShelfGroupFragment.adapter
            layoutManager = LinearLayoutManager(this@BookShelfGroupFragment.context)
        }
    }

    override fun onNavigationClicked() {
        // Falls back to the base back handling only when popFragment returns false.
        if (!BackPressedDelegate.popFragment(requireFragmentManager())) {
            super.onBackPressed()
        }
    }

    /**
     * EventBus delivers this on the main thread whenever shelf groups change, and the list then
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfGroupsChangedEvent) {
        onRefresh()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragBookShelfGroupBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The mode flag is stored under the same key that isInGroupToView reads from the
        // arguments.
        outState.putBoolean(KEY_IN_GROUP_TO_VIEW, isInGroupToView)
    }

    override fun getPageInfo(): PageInfo = Page.ShelfFolders()

    companion object {
        const val KEY_IN_GROUP_TO_VIEW = "KEY_IN_GROUP_TO_VIEW"
    }
}
