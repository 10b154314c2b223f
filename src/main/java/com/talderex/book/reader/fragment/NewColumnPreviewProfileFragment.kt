/*
 * Builds the profile page for a work in its pre-rally stage on top of BaseProfileFragment. When
 * the base class adds the header for a work, the fragment starts a background load of pre-rally
 * info and at once appends the recommendation, abstract, tag, statement and character items. When
 * the load returns on the UI thread, it applies the background image and header data and adds the
 * library-info and related-works items. The preRallyInfo field is the state these steps share.
 * Shelf-change events refresh the whole page.
 */
package com.talderex.book.reader.fragment

import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.entity.profile.PreRallyInfo
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.textOrNull
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.profile.AnnouncementEntity
import com.talderex.book.reader.viewbinder.profile.ColumnPreRallyGroupWorksListViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileAnnouncementViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileColumnAuthorViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileColumnPreRallyLibraryInfoViewBinder
import com.talderex.book.reader.viewbinder.profile.TagsListEntity
import com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnPreRallyGroupWorksListViewModel
import com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewColumnPreviewProfileFragment : BaseProfileFragment() {

    /**
     * Result of the last pre-rally load. It stays null until loadPreRallyData finishes, and it is
     * also null when the repo returns null.
     */
    private var preRallyInfo: PreRallyInfo? = null

    private fun setPreRallyInfo(preRallyInfo: PreRallyInfo?) {
        this.preRallyInfo = preRallyInfo
        // With a null result only the field is cleared, and the background, header and list items
        // are left as they were.
        if (preRallyInfo != null) {
            bgCoverView?.setImageWithMask(preRallyInfo.title.bg_image, preRallyInfo.title.bg_color)
            headerView?.binding?.headerActivity?.preRallyInfo = this.preRallyInfo
            appendLibraryInfo(preRallyInfo)
            appendGroupWorksList(preRallyInfo)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.works_profile_mini, menu)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.action_share)
        if (item != null) {
            val drawable = item.icon
            // The contains check stops repeated menu preparation from adding the same share icon
            // to actionViewDrawables more than once.
            if (drawable != null && !actionViewDrawables.contains(drawable)) {
                actionViewDrawables.add(drawable)
            }
        }
    }

    override fun getDefaultItems(): MutableList<Any> {
        val items = mutableListOf<Any>()
        items.addAll(super.getDefaultItems())
        // The tag slot is added empty, after the base items.
        items.addAll(listOf<Any>(TagsListEntity(listOf(), true)))
        return items
    }


    override fun afterDefaultItemsAdded() {
        appendAbstractText(works, true)
        // If the async load has not finished yet, the library item is built with a null model.
        // setPreRallyInfo builds it again once the data arrives.
        appendLibraryInfo(preRallyInfo)
    }

    /**
     * Each item type that this fragment appends needs a binder registered here.
     */
    public override fun onItemsRegister(adapter: MultiTypeAdapter?) {
        super.onItemsRegister(adapter)
        adapter?.register(ProfileAuthorViewModel::class.java, ProfileColumnAuthorViewBinder())
        adapter?.register(AnnouncementEntity::class.java, ProfileAnnouncementViewBinder())
        adapter?.register(ColumnPreRallyLibraryInfoViewModel::class.java, ProfileColumnPreRallyLibraryInfoViewBinder())
        adapter?.register(ColumnPreRallyGroupWorksListViewModel::class.java, ColumnPreRallyGroupWorksListViewBinder())

    }

    override fun onCreateBottomView(): View? {
        return null
    }

    override fun onHeaderAdded(worksData: WorksV2) {
        super.onHeaderAdded(worksData)
        // The load runs on a background thread, and its result is applied later through uiThread
        // rather than before the appends below.
        loadPreRallyData()
        appendRecommendData(worksData)
        appendAbstractText(worksData, true)
        appendTags(worksData)
        appendStatement(worksData)
        appendCharacter(worksData)
    }


    private fun loadPreRallyData() {
        doAsync {
            val preRallyInfo = worksRepo.getPreRallyInfo(worksId)
            uiThread {
                setPreRallyInfo(preRallyInfo)
            }
        }
    }

    private fun appendStatement(worksData: WorksV2) {
        val leaveStatement = worksData.leaveStatement
        // The leaveStatement text is used when present. For example, a null leaveStatement with
        // epilogue "End" yields "End".
        val statement = leaveStatement?.textOrNull() ?: worksData.epilogue
        // An empty string is skipped like null, so no empty announcement is shown.
        if (statement != null && !TextUtils.isEmpty(statement)) {
            insertOrUpdateItem(AnnouncementEntity(statement))
        }
    }

    private fun appendLibraryInfo(model: PreRallyInfo?) {
        val infoViewModel = ColumnPreRallyLibraryInfoViewModel(worksId, model)
        // Without works data the item shows as not in shelf with a count of 0.
        infoViewModel.isInShelf.set(works?.is_in_library ?: false)
        infoViewModel.peopleAddToShelfCount.set(works?.in_library_count ?: 0)
        insertOrUpdateItem(infoViewModel)

    }

    private fun appendGroupWorksList(preRallyInfo: PreRallyInfo?) {
        val relatedWorksList = preRallyInfo?.related_works_list
        // Only a non-null, empty list skips the module. A null list or a null preRallyInfo still
        // inserts it, with the fixed title below.
        if (relatedWorksList != null && relatedWorksList.isEmpty()) {
            return
        }
        insertOrUpdateItem(ColumnPreRallyGroupWorksListViewModel(preRallyInfo, ColumnModuleTitleViewModel("同组其他参赛作品", true, null)))
    }

    /**
     * Any shelf change reloads the page on the main thread, because the in-library flag and count
     * come from works. The event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onEventMainThread(event: ShelfItemsChangedEvent) {
        onRefresh()
    }


}
