/*
 * Builds the profile page for one work. When header data arrives, it sets menu visibility and then
 * appends the meta info, abstract, tags, table of contents, bundles, serials, author, comments,
 * and either hot annotations or recommendations. Menu items are captured in onCreateOptionsMenu
 * and later shown or hidden based on the work's pricing and ownership, while speech visibility
 * waits on a network manifest. Background loads run in doAsync and post items back on the UI
 * thread through insertOrUpdateItem. The bundle list is shared by the async loader and the
 * headerView setter, so whichever runs last still feeds the promotion view.
 */
package com.talderex.book.reader.fragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.view.actionview.AddToCartActionView
import com.talderex.book.reader.view.profile.ProfileHeaderMetaView
import com.talderex.book.reader.viewbinder.profile.HotAnnotationsViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileBundleListViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileMetaInfoEntity
import com.talderex.book.reader.viewbinder.profile.ProfileMetaInfoListEntity
import com.talderex.book.reader.viewbinder.profile.TagsListEntity
import com.talderex.book.reader.viewmodel.profile.BundleCardListViewModel
import com.talderex.book.reader.viewmodel.profile.BundleCardViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel
import com.talderex.book.reader.viewmodel.profile.CommentCardViewModel
import com.talderex.book.reader.viewmodel.profile.EbookTocCardViewModel
import com.talderex.book.reader.viewmodel.profile.HotAnnotationsViewModel
import com.drakeet.multitype.MultiTypeAdapter

class NewWorksProfileFragment : BaseProfileFragment() {

    /**
     * Set in onCreateOptionsMenu and null before it runs, so any visibility change made earlier
     * through ?. is dropped.
     */
    private var cartMenuItem: MenuItem? = null
    private var speechMenuItem: MenuItem? = null
    private var giftMenuItem: MenuItem? = null

    /**
     * Bundles loaded by appendBundleWorks, kept here so a header view attached later can still
     * receive them.
     */
    private var bundleList: List<BaseWorks>? = null
    override var headerView: ProfileHeaderMetaView?
        get() = super.headerView
        set(value) {
            super.headerView = value
            // Covers the case where bundles finished loading before the header view was attached;
            // if nothing has loaded yet, the promotion view gets null.
            headerView?.binding?.headerActivity?.binding?.promotionView?.bundleList = bundleList
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.works_profile, menu)
        cartMenuItem = menu.findItem(R.id.action_cart)
        speechMenuItem = menu.findItem(R.id.action_speech)
        // Cart and speech start hidden and are shown only once initMenuItemVisible has the work
        // data or the manifest.
        cartMenuItem?.isVisible = false
        speechMenuItem?.isVisible = false
        giftMenuItem = menu.findItem(R.id.action_gift)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // This can run every time the menu is invalidated, so the contains checks keep the action
        // view and icon from being added to the shared lists more than once.
        cartMenuItem?.actionView.let {
            if (it is AddToCartActionView) {
                it.worksId = worksId
                if (!actionViewImages.contains(it)) {
                    actionViewImages.add(it)
                }
            }
        }


        speechMenuItem?.let {
            val icon = it.icon
            if (icon != null && !actionViewDrawables.contains(icon)) {
                actionViewDrawables.add(icon)
            }

        }
    }

    /**
     * Appends a comment card and a tag list with empty data after the base defaults, so those
     * sections exist before real data loads.
     */
    override fun getDefaultItems(): List<Any> {
        super.getDefaultItems().let { defaultItems ->
            ArrayList<Any>().apply {
                addAll(defaultItems)
                addAll(listOf(
                        CommentCardViewModel(worksId, emptyList(),
                                ColumnModuleTitleViewModel("评论", true, null),
                                true
                        ),
                        TagsListEntity(emptyList(), true)
                ))
            }
        }.let {
            return it
        }
    }

    override fun afterDefaultItemsAdded() {
        super.afterDefaultItemsAdded()
        // If works is null, appendMetaInfoData returns without adding anything; onHeaderAdded
        // calls it again with the header data.
        appendMetaInfoData(works)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter?) {
        super.onItemsRegister(adapter)
        adapter?.register(BundleCardListViewModel::class.java, ProfileBundleListViewBinder())
        adapter?.register(HotAnnotationsViewModel::class.java, HotAnnotationsViewBinder())
    }

    override fun onHeaderAdded(headerData: WorksV2) {
        super.onHeaderAdded(headerData)
        val works = headerData as BaseWorks
        initMenuItemVisible(works)


        appendMetaInfoData(headerData)

        appendAbstractText(works)
        appendTags(headerData)

        appendCharacter(headerData)
        appendTocCard()
        appendBundleWorks(headerData)
        appendSerialWorks(headerData)
        loadAuthorCard(headerData)
        loadComments(headerData)
        // Hot annotations load only for non-original works and recommendations only for original
        // ones, so each work gets exactly one of the two.
        if (!headerData.isOriginal) {
            loadHotAnnotations()
        }
        if (headerData.isOriginal) {
            appendRecommendData(headerData)
            loadWorksRecommend(headerData)
        }
    }

    private fun initMenuItemVisible(works: BaseWorks) {
        // Shown for a paid work whose promotionPrice is not 0: isFree false with promotionPrice
        // 500 shows it, while promotionPrice 0 hides it.
        giftMenuItem?.isVisible = !works.isFree && works.promotionPrice != 0
        // Every check must fail for the cart to show: a non-original, unowned, paid work with a
        // non-zero promotionPrice shows it, and ownership alone hides it.
        cartMenuItem?.isVisible = when {
            works.isOriginal -> false
            works.hasOwned -> false
            works.isFree -> false
            works.promotionPrice == 0 -> false
            else -> true
        }
        // The manifest is fetched off the main thread; a null manifest or null can_tts leaves
        // speech hidden through the false fallback.
        doAsync {
            manifest = Manifest.loadFromNetwork(worksId)
            uiThread {
                speechMenuItem?.isVisible = (manifest?.can_tts ?: false)
            }
        }
    }

    private fun appendMetaInfoData(worksData: WorksV2?) {
        if (null == worksData) {
            return
        }

        // Only full (non-minimal) original works get a meta row.
        if (!worksData.isMinimalWorks && worksData.isOriginal) {
            val list = mutableListOf<ProfileMetaInfoEntity>()
            list.add(ProfileMetaInfoEntity("字数", worksData.unit))
            list.add(ProfileMetaInfoEntity("阅读", worksData.readCount))
            list.add(ProfileMetaInfoEntity("收藏", worksData.in_library_count))
            insertOrUpdateItem(ProfileMetaInfoListEntity(list, worksData.isMinimalWorks))
        }

    }


    private fun loadHotAnnotations() {
        addAsyncRequest(doAsync {
            // Asks for at most MAX_HOT_ANNO_COUNT items and takes one page; a null or empty page
            // inserts nothing.
            val lister = worksRepo.listHotAnnotations(worksId, MAX_HOT_ANNO_COUNT)
            val list = lister.loadMore()
            if (!list.isNullOrEmpty()) {
                uiThread {
                    // The title flag is totalCount <= 3: with 2 annotations in total it is true,
                    // and with 5 it is false.
                    insertOrUpdateItem(HotAnnotationsViewModel(ColumnModuleTitleViewModel(
                            "热门划线",
                            lister.totalCount <= MAX_HOT_ANNO_COUNT,
                            { _ ->
                                HotAnnotationsListFragment().withArguments(
                                        HotAnnotationsListFragment.KEY_WORKS_ID to worksId
                                ).showAsActivity(this@NewWorksProfileFragment)
                            }
                    ), list))
                }
            }
        })
    }

    private fun appendTocCard() {
        val titleVm = ColumnModuleTitleViewModel("目录", false,
                { _ ->
                    ProfileEbookTocFragment()
                            .bindArgument(ProfileEbookTocFragment.KEY_WORKS_ID, worksId)
                            .showAsActivity(this)
                })
        insertOrUpdateItem(EbookTocCardViewModel(titleVm))
    }

    private fun appendBundleWorks(works: WorksV2) {
        // Works outside any bundle skip the request entirely.
        if (!works.isInBundle) {
            return
        }
        addAsyncRequest(doAsync {
            bundleList = worksRepo.listWorksBundle(works.id).loadAll()
            // A null or empty result inserts nothing and leaves the promotion view unchanged.
            if (bundleList != null && bundleList!!.isNotEmpty()) {
                uiThread {
                    headerView?.binding?.headerActivity?.binding?.promotionView?.bundleList = bundleList
                    uiThread {
                        bundleList?.map {
                            // Each work is flagged as a bundle before wrapping, and tapping its
                            // card opens that bundle's profile.
                            it.isBundle = true
                            BundleCardViewModel(it) {
                                ProfileActivity().from(this@NewWorksProfileFragment)
                                        .openBundleProfile(it.id)
                            }
                        }?.let {
                            insertOrUpdateItem(BundleCardListViewModel(it, ColumnModuleTitleViewModel("从属套装", true, null)))
                        }
                    }
                }
            }
        })
    }


    companion object {
        /**
         * Cap on requested hot annotations and the threshold for their title flag.
         */
        private const val MAX_HOT_ANNO_COUNT = 3
    }
}
