/*
 * Builds the profile page for a column-type work on top of BaseProfileFragment. getDefaultItems
 * seeds placeholder entries for the comment card, the TOC card and the tags list. onHeaderAdded
 * then either redirects to a pre-rally or pre-include profile, or appends each section in order
 * and starts the asynchronous loaders. The speech menu item starts hidden and is shown only after
 * the network manifest loads. Fanfiction badge dialogs are shown one at a time from a queue, and
 * vote events for this work trigger a refresh.
 */
package com.talderex.book.reader.fragment

import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.FanfictionBadge
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.VoteEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.textOrNull
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.repo.TocRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.profile.AnnouncementEntity
import com.talderex.book.reader.viewbinder.profile.ProfileAnnouncementViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileColumnAuthorViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileMetaInfoEntity
import com.talderex.book.reader.viewbinder.profile.ProfileMetaInfoListEntity
import com.talderex.book.reader.viewbinder.profile.TagsListEntity
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnTocCardViewModel
import com.talderex.book.reader.viewmodel.profile.CommentCardViewModel
import com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList
import java.util.Queue

class NewColumnProfileFragment : BaseProfileFragment() {

    /**
     * Kept so the async manifest load can toggle it later; it is null until the menu is inflated,
     * so the ?. calls do nothing before that.
     */
    private var speechMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.column_profile, menu)
        // Always hidden at inflation; initMenuItemVisible decides whether to show it.
        speechMenuItem = menu.findItem(R.id.action_speech)?.apply {
            isVisible = false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        speechMenuItem?.icon?.let {
            // onPrepareOptionsMenu can run many times, so the contains check keeps the icon from
            // being added to actionViewDrawables more than once.
            if (!actionViewDrawables.contains(it)) {
                actionViewDrawables.add(it)
            }
        }
    }

    override fun getDefaultItems(): MutableList<Any> {
        // The placeholders follow the base items in a fixed order: comment card, TOC card, then
        // tags list; later code updates them through insertOrUpdateItem, or removes the TOC card.
        val items = mutableListOf<Any>().apply {
            addAll(super.getDefaultItems())
            addAll(listOf(
                    CommentCardViewModel(worksId, emptyList(), ColumnModuleTitleViewModel("评论", true, null), true),
                    ColumnTocCardViewModel(null, ColumnModuleTitleViewModel("目录", false, null), true),
                    TagsListEntity(emptyList(), true)
            ))
        }

        return items
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter?) {
        super.onItemsRegister(adapter)

        adapter?.register(ProfileAuthorViewModel::class.java, ProfileColumnAuthorViewBinder())
        adapter?.register(AnnouncementEntity::class.java, ProfileAnnouncementViewBinder())
    }


    private fun closeThisAndGotoPreview() {
        // Opens the pre-rally profile with page flow disabled, then closes this page so only the
        // replacement remains.
        ProfileActivity().from(this)
                .disablePageFlow()
                .openColumnPreRallyProfile(worksId, works)

        finish()
    }

    private fun closeThisAndGotoPreInclude() {
        ProfileActivity().from(this)
                .disablePageFlow()
                .openColumnPreIncludeProfile(worksId, works)

        finish()
    }

    override fun onHeaderAdded(worksData: WorksV2) {
        super.onHeaderAdded(worksData)
        // Works that are still in a rally or pre-include phase use their own profile page
        if (worksData.rally?.show_pre_profile == true) {
            closeThisAndGotoPreview()
            return
        }

        if (worksData.isPreIncludedWorks) {
            closeThisAndGotoPreInclude()
            return
        }

        initMenuItemVisible()
        appendMetaInfoData(worksData)
        appendRecommendData(worksData)
        appendAbstractText(worksData)
        appendTags(worksData)
        // A null is_fanfiction counts as not fanfiction, so characters are still appended.
        if (worksData.is_fanfiction != true) {
            appendCharacter(worksData)
        }
        appendStatement(worksData)
        appendWorksHonors(worksData)

        loadTocCard()

        appendSerialWorks(worksData)
        loadAuthorCard(worksData)
        loadComments(worksData)
        loadWorksRecommend(worksData)

        checkFanfictionBadge(worksData)
    }


    private fun checkFanfictionBadge(worksData: WorksV2) {
        doAsync {
            // Works without fanfiction data end the task here, before the repository is queried.
            val fanfiction = worksData.fanfiction ?: return@doAsync
            val badgeList = worksRepo.getPopupFanfictionBadges(worksId)
            // Copying into a queue lets showBadgeDialog consume badges one by one across
            // dismissals.
            val badgeQueue: Queue<FanfictionBadge> = LinkedList()
            badgeQueue.addAll(badgeList)
            if (badgeQueue.isNotEmpty()) {
                uiThread {
                    showBadgeDialog(badgeQueue, fanfiction.kudo_count)
                }
            }
        }
    }

    // Shows the queued badges one after another; each dismissal reports the badge as shown
    private fun showBadgeDialog(badgeList: Queue<FanfictionBadge>, kudoCount: Int) {
        // poll returns null on an empty queue, which ends the chain. With two badges, the first is
        // shown; dismissing it shows the second and reports the first; dismissing the second polls
        // null and reports the second.
        val badge = badgeList.poll() ?: return
        val dialogFragment = FanfictionBadgeDialogFragment()
        dialogFragment.init(badge, kudoCount)
        // The next dialog is opened before the shown badge is reported, and the report runs off
        // the main thread.
        dialogFragment.onDismiss = {
            showBadgeDialog(badgeList, kudoCount)
            doAsync {
                worksRepo.popupFanfictionBadgeShowed(worksId, badge.type)
            }
        }
        dialogFragment.show(this)
    }

    private fun appendMetaInfoData(worksData: WorksV2?) {
        // Checks the `works` field, not the argument; abnormal empty rally works get no meta info
        // row.
        if (works?.isAbnormalEmptyRallyWorks == true) return

        val infoList = mutableListOf(
                ProfileMetaInfoEntity("字数", worksData?.unit),
                ProfileMetaInfoEntity("阅读", worksData?.readCount),
                ProfileMetaInfoEntity("收藏", worksData?.in_library_count)
        )

        // This is false only for a non-null worksData whose hideVoteCount returns false, so a null
        // worksData also skips the vote entry; a null vote count shows as 0.
        if (worksData?.hideVoteCount() == false) {
            infoList.add(ProfileMetaInfoEntity("推荐票", worksData.rec_vote_count ?: 0) {
                VoteAndDonateFragment(worksId).onlyVote().show(this)
            })
        }

        // With no worksData the list is treated as minimal.
        val entity = ProfileMetaInfoListEntity(infoList, worksData?.isMinimalWorks ?: true)
        insertOrUpdateItem(entity)
    }

    private fun initMenuItemVisible() {
        doAsync {
            // Stores the result in the shared manifest field before switching to the UI thread.
            manifest = Manifest.loadFromNetwork(worksId)
            uiThread {
                // The item is shown only when can_tts is exactly true; a null manifest or a null
                // flag keeps it hidden.
                speechMenuItem?.isVisible = manifest?.can_tts == true
            }
        }
    }

    private fun appendStatement(worksData: WorksV2) {
        // The statement text is preferred; epilogue is used when leaveStatement is null or
        // textOrNull yields null.
        val text = worksData.leaveStatement?.textOrNull() ?: worksData.epilogue
        // TextUtils.isEmpty is true for null, so text!! only runs on a non-empty string.
        if (!TextUtils.isEmpty(text)) {
            insertOrUpdateItem(AnnouncementEntity(text!!))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: VoteEvent) {
        // Events for other works are ignored; a matching one reloads the whole page.
        if (event.isValidFor(worksId)) {
            onRefresh()
        }
    }

    private fun loadTocCard() {
        val task = doAsync {
            // Only the latest chapter is needed for the card
            val filter = DataFilter()
                    .append("limit", 1)
                    .append("reverse", true)

            val lister = TocRepo.tocLister(worksId).filter(filter)
            // A work with no chapters gives null here, and the TOC placeholder is then removed.
            val tocItem = lister.loadMore().firstOrNull()
            // The loaded item is stamped with this work's id before it is handed to the card.
            tocItem?.worksId = worksId

            uiThread {
                if (null == tocItem) {
                    removeItem(ColumnTocCardViewModel::class.java)
                } else {
                    // The title embeds the lister's total, e.g. 42 chapters gives the label with
                    // "（42）"; tapping it opens ChapterIndexFragment for this work.
                    val moduleTitleViewModel = ColumnModuleTitleViewModel("目录（${lister.getTotalCount()}）", false) {
                        ChapterIndexFragment().withArguments(
                                "key_works_id" to worksId
                        ).showAsActivity(this@NewColumnProfileFragment)
                    }

                    insertOrUpdateItem(ColumnTocCardViewModel(tocItem, moduleTitleViewModel))
                }
            }
        }
        // The task is handed to addAsyncRequest.
        addAsyncRequest(task)
    }

    companion object {
        private const val SP_FANFICTION_BADGE = "sp_showed_fanfiction_badge"
    }

}
