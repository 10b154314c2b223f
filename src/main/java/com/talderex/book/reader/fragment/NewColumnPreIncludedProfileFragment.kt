/*
 * Builds the profile page for a column that is in a pre-rally state, on a themed background with
 * no bottom bar and only the mini menu. Default rows are followed by a placeholder tags row and
 * the short abstract. When the header arrives, onHeaderAdded appends recommendations, the full
 * abstract, tags, characters, an announcement, the author card and a closing share row, in that
 * order. A ShelfItemsChangedEvent on the main thread triggers a full refresh.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.entity.profile.PreRallyInfo
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.textOrNull
import com.talderex.book.reader.viewbinder.profile.AnnouncementEntity
import com.talderex.book.reader.viewbinder.profile.ColumnPreRallyGroupWorksListViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileAnnouncementViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileColumnAuthorViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileShareEntity
import com.talderex.book.reader.viewbinder.profile.ProfileShareViewBinder
import com.talderex.book.reader.viewbinder.profile.TagsListEntity
import com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnPreRallyGroupWorksListViewModel
import com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor

class NewColumnPreIncludedProfileFragment : BaseProfileFragment() {
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.works_profile_mini, menu)
    }

    /**
     * The share icon's drawable is registered only once, even though this runs on each menu
     * invalidation.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_share)?.let {
            it.icon?.let {
                if (!actionViewDrawables.contains(it)) {
                    actionViewDrawables.add(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.backgroundColor = getThemedColor(R.attr.blue5_f8f9f9)
    }

    /**
     * Returning null means this page shows no bottom action bar.
     */
    override fun onCreateBottomView(): View? {
        return null
    }

    override fun getDefaultItems(): List<Any> {
        return mutableListOf<Any>().apply {
            addAll(super.getDefaultItems())
            // The tags row starts with an empty list, so the list already holds a tags row before
            // appendTags runs in onHeaderAdded.
            addAll(listOf(TagsListEntity(emptyList(), true)))
        }
    }

    override fun afterDefaultItemsAdded() {
        // Runs before the header data arrives, so works may still be null at this point.
        appendAbstractText(works, true)
    }

    /**
     * Every row type that onHeaderAdded can add needs a binder registered here, or the adapter has
     * nothing to draw it with.
     */
    override fun onItemsRegister(adapter: MultiTypeAdapter?) {
        super.onItemsRegister(adapter)
        adapter?.apply {
            register(
                ProfileAuthorViewModel::class.java,
                ProfileColumnAuthorViewBinder()
            )
            register(AnnouncementEntity::class.java, ProfileAnnouncementViewBinder())
            register(ColumnPreRallyGroupWorksListViewModel::class.java, ColumnPreRallyGroupWorksListViewBinder())
            register(ProfileShareEntity::class.java, ProfileShareViewBinder())
        }
    }

    override fun onHeaderAdded(worksData: WorksV2) {
        super.onHeaderAdded(worksData)
        appendRecommendData(worksData)
        // The share row is appended last, and listEndPositionForImageShare depends on that.
        appendAbstractText(worksData, false, true, true)
        appendTags(worksData)
        appendCharacter(worksData)
        appendStatement(worksData)
        loadAuthorCard(worksData)
        appendShare()
    }

    private fun appendStatement(worksData: WorksV2) {
        // The leave statement wins when textOrNull gives non-null text; otherwise the epilogue is
        // used, and an empty or null result adds no announcement.
        val statement = worksData.leaveStatement?.textOrNull() ?: worksData.epilogue
        if (!TextUtils.isEmpty(statement)) {
            insertOrUpdateItem(AnnouncementEntity(statement!!))
        }
    }

    private fun appendLibraryInfo(preRallyInfo: PreRallyInfo) {
        val columnLibraryInfoViewModel = ColumnPreRallyLibraryInfoViewModel(worksId, preRallyInfo)
        // If works is not loaded yet, the model starts as not in the shelf with a count of 0.
        columnLibraryInfoViewModel.isInShelf.set(works?.is_in_library ?: false)
        columnLibraryInfoViewModel.peopleAddToShelfCount.set(works?.in_library_count ?: 0)
        insertOrUpdateItem(columnLibraryInfoViewModel)
    }

    override fun listEndPositionForImageShare(): Int? {
        val end = adapter.items.indexOfFirst { it is ProfileShareEntity }
        return when {
            // The shared image stops at the row just above the share row; e.g. a share row at
            // index 6 gives 5, and a share row at index 0 or none at all gives null.
            end > 0 -> end - 1
            else -> null
        }
    }

    /**
     * Any change to shelf items reloads the whole page on the main thread, which also refreshes
     * the shelf state in the header data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfItemsChangedEvent) {
        onRefresh()
    }
}
