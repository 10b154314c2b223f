/*
 * Builds the bottom-sheet menu for one shelf entry: a header with cover, title and author or
 * narrator, quick actions (similar works, vote, review, donate, share) and a two-row grid of shelf
 * operations. onCreateDialogContentView binds the view fields, then initView wires the header,
 * builds the operation list through generateOperations, lays it out with initGrid and loads the
 * vote count. Each operation is an Item whose onClick lambda records a tracking event and checks
 * availability. It then either dismisses the sheet and opens another screen, or runs a background
 * request whose result updates the Item in place. The top-level closure classes are those
 * background tasks and their shared error handler.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.customShadowColor
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.helper.tracking.ShelfEventTracker
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.repo.MarkReadRepo
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.view.BookShelfMoreItemView
import com.talderex.book.reader.view.WorksCoverView
import com.talderex.book.reader.viewbinder.bookshelf.BookShelfGroupToFragment
import com.talderex.book.reader.viewbinder.bookshelf.ShelfOptionBottomSheetFragment
import com.talderex.book.reader.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.sdk25.listeners.onClick
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Every constructor argument is optional. Without work, initView returns at once and the sheet
 * stays mostly empty; without shelfItem, no grid operations are generated. worksV1 is only read
 * for audio works and manifest only for text works, both when deciding the auto-purchase and
 * purchase states.
 */
class BookShelfItemMoreDialogFragment(
    val shelfItem: ShelfItem? = null,
    val work: ShelfItemWork? = null,
    val manifest: Manifest? = null,
    val isGroupMode: Boolean = false,
    val groupId: Int? = 0,
    val worksV1: WorksV1? = null
) : BaseBottomSheetDialogFragment() {
    /**
     * View references bound in onCreateDialogContentView; they are null until then, so every use
     * goes through a safe call.
     */
    var workCover: WorksCoverView? = null
    var workName: TextView? = null
    var authorName: TextView? = null
    var discoverSimilarWorks: TextView? = null
    var donate: View? = null
    var review: View? = null
    var share: View? = null
    var vote: View? = null
    var voteCount: TextView? = null
    var line1: LinearLayout? = null
    var line2: LinearLayout? = null
    /**
     * Set by the host before the sheet is shown; prepareShare passes the current work to it, and
     * the default does nothing.
     */
    var onShare: (ShelfItemWork) -> Unit = {}
    /**
     * Backing list that generateOperations appends to and returns, and the receiver of the
     * background tasks started from item clicks, which is why those tasks take an AnkoAsyncContext
     * of this list.
     */
    val operations = mutableListOf<Item>()

    /**
     * Type keys stored in each Item so the item view and callers can tell the operations apart.
     */
    companion object {
        const val TYPE_DELETE = "delete"
        const val TYPE_STICK = "stick"
        const val TYPE_MARK = "mark"
        const val TYPE_PURCHASE = "purchase"
        const val TYPE_DOWNLOAD = "download"
        const val TYPE_GIFT = "gift"
        const val TYPE_NOTIFY = "notify"
        const val TYPE_CLEAN = "clean"
        const val TYPE_GROUP = "group"
        const val TYPE_AUTO_PURCASE = "auto_charge"
    }

    /**
     * The layout is inflated without a parent, and every field is bound before initView runs,
     * because initView and the click lambdas it installs read those fields.
     */
    public override fun onCreateDialogContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.frag_book_shelf_item_more, null)
        workCover = view?.findViewById(R.id.work_cover)
        workName = view?.findViewById(R.id.work_name)
        authorName = view?.findViewById(R.id.author_name)
        discoverSimilarWorks = view.findViewById(R.id.discover_similar_works)
        donate = view?.findViewById(R.id.donate)
        vote = view?.findViewById(R.id.vote)
        review = view?.findViewById(R.id.review)
        share = view?.findViewById(R.id.share)
        voteCount = view?.findViewById(R.id.vote_count)
        line1 = view?.findViewById(R.id.line1)
        line2 = view?.findViewById(R.id.line2)
        initView()
        return view!!
    }

    /**
     * Tracking happens before the accessibility check, so taps on an inaccessible work are still
     * recorded. The sheet is dismissed only once the work is known to be accessible. The profile
     * variant is then chosen in order: rally preview first, then pre-include, otherwise the
     * regular profile built from baseWorks.
     */
    private fun goDetail() {
        val work = work ?: return
        ShelfEventTracker.trackGoDetail(work)
        if (!work.is_accessible) {
            ToastUtils.showToast("该作品已下架，无法进行查看详情操作")
            return
        }
        dismissAllowingStateLoss()
        if (work.rally?.show_pre_profile == true) {
            ProfileActivity().from(this).openColumnPreRallyProfile(work.id)
        } else if (work.isPreIncludeWorks()) {
            ProfileActivity().from(this).openColumnPreIncludeProfile(work.id)
        } else {
            val worksList = work.baseWorks
            ProfileActivity().from(this).open(worksList)
        }

    }

    /**
     * Everything here depends on work; if it is null, no listener, grid item or vote request is
     * set up. The cover, title and author all open the same detail flow through goDetail.
     */
    private fun initView() {
        val work = work ?: return
        workCover?.url(work.coverUrl)
        workCover?.showAudioIcon(work.isAudio == true, true)
        workName?.text = work.title
        // Audio works show their first narrator, or nothing if the narrator list is null or empty;
        // other works show the author.
        authorName?.text = if (work.isAudio == true) {
            work.audio_narrators?.firstOrNull()
        } else {
            work.author
        }
        workCover?.onClick {
            goDetail()
        }
        workName?.onClick {
            goDetail()
        }
        authorName?.onClick {
            goDetail()
        }
        discoverSimilarWorks?.let {
            it.applyElevation(2.dpF)
            it.customShadowColor()
            it.text = RichText()
                .appendIcon(
                    IconFontSpan(R.drawable.ic_v_similar_works)
                        .setDrawOnCenter(true)
                        .paddingRight(5.dp)
                )
                .append("找相似书")
            // Opening similar works requires the work to be salable; otherwise a toast is shown
            // and the sheet stays open.
            it.onClick { clickedView ->
                if (work.is_salable) {
                    dismissAllowingStateLoss()
                    SimilarWorksListFragment().withArguments(
                        "works_id" to work.id
                    ).showAsActivity(clickedView)
                } else {
                    ToastUtils.showToast("该作品已下架，无法进行找相似书操作")
                }
            }
            // The similar-works button is hidden for audio works and stays visible when isAudio is
            // false or null.
            it.goneIf(work.isAudio == true && true)
        }

        // The checks run in order: pre-include works are refused first, then works that are not
        // salable. Only after both pass is the sheet dismissed and the vote dialog opened. The
        // dialog's callback reruns initVote so the remaining-vote count is refreshed.
        vote?.onClick {
            ShelfEventTracker.trackVote(work)
            if (work.isPreIncludeWorks()) {
                ToastUtils.showToast("作者正在努力囤稿中，无法进行投票操作")
                return@onClick
            }
            if (!work.is_salable) {
                ToastUtils.showToast("该作品已下架，无法进行投票操作")
                return@onClick
            }
            dismissAllowingStateLoss()
            if (it != null) {
                VoteAndDonateFragment(
                    work.id,
                    {
                        initVote()
                    }
                ).withVoteNoComment().show(PageOpenHelper.from(this).apply { followReaderTheme(false) })
            }
        }

        // A non-positive id ends the click silently after tracking, before the other checks, so no
        // comment screen is opened for it.
        review?.onClick {
            ShelfEventTracker.trackComments(work)
            if (work.id <= 0) return@onClick
            if (work.isPreIncludeWorks()) {
                ToastUtils.showToast("作者正在努力囤稿中，无法进行评论操作")
                return@onClick
            }
            if (!work.is_salable) {
                ToastUtils.showToast("该作品已下架，无法进行评论操作")
                return@onClick
            }
            dismissAllowingStateLoss()
            val arguments = Bundle()
            arguments.putInt(CommentTabFragment.KEY_WORKS_ID, work.id)

            val fragment = CommentTabFragment()
            fragment.arguments = arguments
            fragment.setUnspecifiedOrientation(true)
            fragment.showAsActivity(this)
        }

        // Follows the same checks as voting but opens the flower variant of the dialog; it also
        // refreshes the vote count through initVote afterwards.
        donate?.onClick {
            ShelfEventTracker.trackDonate(work)
            if (work.isPreIncludeWorks()) {
                ToastUtils.showToast("作者正在努力囤稿中，无法进行送花操作")
                return@onClick
            }
            if (!work.is_salable) {
                ToastUtils.showToast("该作品已下架，无法进行送花操作")
                return@onClick
            }
            dismissAllowingStateLoss()
            VoteAndDonateFragment(
                work.id,
                {
                    initVote()
                }
            ).withFlowerNoComment().show(PageOpenHelper.from(this).apply { followReaderTheme(false) })
        }
        // Review is hidden for audio works. Donate is shown only when donation is allowed, the
        // work is accessible and isAudio is exactly false, so a null isAudio hides it.
        review?.goneIf(work.isAudio == true && true)
        donate?.showIf(work.can_donate && work.is_accessible && work.isAudio == false)
        share?.onClick {
            ShelfEventTracker.trackShare(work)
            if (!work.is_salable) {
                ToastUtils.showToast("该作品已下架，无法进行分享操作")
                return@onClick
            }
            dismissAllowingStateLoss()
            prepareShare()
        }

        // Voting is offered only for column or serial works that are accessible.
        vote?.showIf(WorksIdentity.isColumnOrSerial(work.identities) && true && work.is_accessible)

        // The grid is built before the vote request starts, so the operations appear without
        // waiting for the network.
        initGrid(generateOperations(manifest))
        initVote()
    }

    /**
     * Runs the vote lookup off the main thread and writes the result on the UI thread. The shown
     * count is the smaller of the remaining votes and the votes the work can still receive; for
     * example, left_count 5 and can_be_voted_count 3 give 3.
     */
    private fun initVote() {
        doAsync {
            val work = work ?: return@doAsync
            val voteInfo = VoteRepo.getVotes(work.id)
            uiThread{
                val voteLeftCount = minOf(voteInfo.left_count, voteInfo.can_be_voted_count)
                voteCount?.text = voteLeftCount.toString()
            }

        }

    }

    /**
     * The first four items go into line1 and the rest into line2, each with weight 1 so every item
     * in a row takes an equal share of its width. When both work and shelfItem are present,
     * generateOperations always adds stick, mark, group and delete, so there are at least four
     * items. With exactly four, line2 stays empty.
     */
    private fun initGrid(operations: List<Item>) {
        operations.subList(0, 4).forEach { item ->
            context?.let { context ->
                val view = BookShelfMoreItemView(context)
                val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.weight = 1f
                view.layoutParams = lp
                view.setData(item)
                line1?.addView(view)
            }
        }
        operations.subList(4, operations.size).forEach { item ->
            context?.let { context ->
                val view = BookShelfMoreItemView(context)
                val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.weight = 1f
                view.layoutParams = lp
                view.setData(item)
                line2?.addView(view)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Let the rounded content show through the bottom sheet container
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.backgroundColor = Color.TRANSPARENT
    }

    /**
     * Shares only when work is present; the actual sharing is left to whatever the host assigned
     * to onShare.
     */
    fun prepareShare() {
        val work = work ?: return

        onShare(work)
    }

    /**
     * The local val aliases the field, so every item is appended to the fragment's operations
     * list, and that same list is returned. The items are added in display order: stick, notify,
     * auto-purchase, mark, purchase or download, gift, group, delete, clean. Only stick, mark,
     * group and delete are unconditional. Each onClick receives the item view, the new checked
     * state and the Item itself.
     */
    private fun generateOperations(manifest: Manifest?): List<Item> {
        val operations = operations
        val work = work ?: return operations
        val catalog = shelfItem ?: return operations

        // The label and checked state reflect is_sticky at build time, and the click tracks the
        // opposite of the current state before starting the sticky request with its error
        // reporter.
        operations += Item(
            TYPE_STICK,
            checkable = true,
            text = if (!catalog.is_sticky) Res.getString(R.string.shelf_stick_top) else Res.getString(R.string.shelf_stick_top_cancel),
            checked = catalog.is_sticky,
            onClick = { moreItemView, isChecked, item ->
                if (catalog.is_sticky) {
                    ShelfEventTracker.trackUnSticky(work)
                } else {
                    ShelfEventTracker.trackSticky(work)
                }
                operations.doAsync(
                    ReportErrorLambda(this),
                    StickyLambda(this, item, moreItemView)
                )
            }
        )
        // The update reminder exists only for column or serial works. The click writes the new
        // state into work.can_notify before the request runs, so the in-memory work reflects the
        // toggle even while the request is in flight.
        if (WorksIdentity.isColumnOrSerial(work.identities)) {
            operations += Item(
                TYPE_NOTIFY,
                checkable = true,
                text = "更新提醒",
                checked = work.can_notify,
                onClick = { moreItemView, isChecked, item ->
                    work.can_notify = isChecked
                    ShelfEventTracker.trackReminder(work, isChecked)
                    operations.doAsync(
                        ShowNetworkErrorLambda(this),
                        CanNotifyLambda(isChecked, this)
                    )
                }
            )
        }
        // This is grouped as (column-or-serial and priced) or (audio with salable tracks). Audio
        // works read the current state from worksV1, other works from manifest, and a missing
        // source counts as not enabled.
        if (WorksIdentity.isColumnOrSerial(work.identities) && work.wasPriced() || (work.isAudio == true && work.is_track_salable == true)) {
            val hasAdded = if (work.isAudio == true) {
                worksV1?.is_auto_charge == true
            } else {
                manifest?.is_auto_charge == true
            }
            operations += Item(
                TYPE_AUTO_PURCASE,
                checkable = true,
                icon = if (hasAdded) R.drawable.ic_bookshelf_purchase_done else R.drawable.ic_bookshelf_purchase,
                iconDark = if (hasAdded) R.drawable.ic_bookshelf_purchase_done else R.drawable.ic_bookshelf_purchase,
                text = "自动购买",
                checked = hasAdded,
                isTint = false,
                onClick = { moreItemView, isChecked, item ->
                    ShelfEventTracker.trackAutoCharge(work, isChecked)
                    if (!work.is_accessible) {
                        // The toast reuses the item's current text as the name of the operation.
                        ToastUtils.showToast("该作品已下架，无法进行${item.text}操作")
                        return@Item
                    }
                    if (work.isAudio == true) {
                        // Audio works switch auto-purchase through AudioSpeechManager, while text
                        // works go through onAutoPurchaseClicked, which runs a background request.
                        AudioSpeechManager.setAutoPurchase(isChecked, work.id)
                    } else {
                        onAutoPurchaseClicked(work.id, isChecked)
                    }
                }
            )
        }

        // canBeMarkAsRead is computed once when the sheet is built. isRead lives in an
        // AtomicReference because the background closures update it after the server replies, and
        // the next tap must then take the other branch.
        val canBeMarkAsRead = work.canBeMarkAsRead()
        val isRead = AtomicReference<Boolean?>(shelfItem.mark_read_time != null)
        val isAudio = work.isAudio == true
        operations += Item(
            TYPE_MARK, checkable = false,

            icon = if (isRead.get() == true) R.drawable.ic_bookshelf_complete_done else R.drawable.ic_bookshelf_complete,
            iconDark = 0,

            text = when {
                // The label is picked from the read state and the work type: audio works use the
                // listened wording, others the read wording, each with a mark and an unmark form.
                isRead.get() == true -> if (isAudio) {
                    "取消标记听完"
                } else {
                    "取消标记读完"
                }
                else -> if (isAudio) {
                    "标记听完"
                } else {
                    "标记读完"
                }
            },
            checked = false,
            disable = false,
            isTint = false,
            onClick = { moreItemView, b, item ->
                if (!canBeMarkAsRead) {
                    // Works that cannot yet be marked stop here with a toast, whichever state
                    // isRead holds.
                    ToastUtils.showToast("作品尚未全文完结，暂时无法${if (isAudio) "标记听完" else "标记读完"}")
                    return@Item
                }
                if (isRead.get() != true) {
                    ShelfEventTracker.trackMarkAsRead(work)
                    if (!work.is_accessible) {
                        ToastUtils.showToast("该作品已下架，无法进行${item.text}操作")
                        return@Item
                    }
                    operations.doAsync(
                        BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x1(),
                        BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x2(this, item, isRead, isAudio, moreItemView)
                    )
                } else {
                    ShelfEventTracker.trackUnMarkAsRead(work)
                    if (!work.is_accessible) {
                        ToastUtils.showToast("该作品已下架，无法进行${item.text}操作")
                        return@Item
                    }
                    operations.doAsync(
                        BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x3(),
                        BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x4(this, item, isRead, isAudio, moreItemView)
                    )
                }
            }
        )

        // Non-column, non-serial works that are non-original, gallery, bundle or not original by
        // the work's own check get a purchase-or-download item. Every other work gets the plain
        // download item in the else branch.
        if (!WorksIdentity.isColumnOrSerial(work.identities)
            && (!WorksIdentity.isOriginal(work.identities) || WorksIdentity.isGallery(work.identities) || work.is_bundle || !work.isOriginal())
        ) {
            // 购买 / 下载
            val purchased = shelfItem.has_owned || work.price == 0
            // The icon is checked in order: not purchased shows the purchase icon; an owned audio
            // work shows purchase-done; downloaded content shows download-done; anything else
            // shows download.
            val purchaseOrDownloadIcon = when {
                !purchased -> R.drawable.ic_bookshelf_purchase
                work.isAudio == true && shelfItem.has_owned -> R.drawable.ic_bookshelf_purchase_done
                shelfItem.isWorksReady -> R.drawable.ic_bookshelf_download_done
                else -> R.drawable.ic_bookshelf_download
            }
            // For audio works, the label follows worksV1 ownership first, so an audio work owned
            // according to worksV1 reads as purchased even when shelfItem says otherwise.
            val purchaseOrDownloadText = when {
                work.isAudio == true && worksV1?.hasOwned == true -> "已购买"
                !purchased -> "购买"
                work.isAudio == true -> if (worksV1?.hasOwned != true) {
                    "购买"
                } else {
                    if (shelfItem.isWorksReady) {
                        "已下载"
                    } else {
                        "下载"
                    }
                }
                shelfItem.isWorksReady -> "已下载"
                else -> "下载"
            }
            // The item is added for text works and for audio works with a non-zero price; a null
            // isAudio matches neither case, so no item is added.
            if (work.isAudio == false || work.isAudio == true && work.price != 0) {

                operations += Item(
                    TYPE_PURCHASE, checkable = false,
                    icon = purchaseOrDownloadIcon,
                    iconDark = 0,
                    text = purchaseOrDownloadText,
                    checked = false,
                    onClick = { _, _, item ->
                        ShelfEventTracker.trackPurchase(work)


                        if (work.isAudio == true && shelfItem.has_owned) return@Item

                        if (purchased && work.isAudio != true) {
                            if (!work.is_salable) {
                                ToastUtils.showToast("该作品已下架，无法进行下载操作")
                                return@Item
                            }

                            downloadWork()
                            dismissAllowingStateLoss()
                        } else {
                            if (!work.is_salable) {
                                ToastUtils.showToast("该作品已下架，无法进行购买操作")
                                return@Item
                            }

                            dismissAllowingStateLoss()
                            forcedLogin(true) {
                                if (work.isAudio == true && work.is_track_salable == true) {
                                    AudioBookPurchaseFragment().withArguments(
                                        "key_works_id" to work.id
                                    ).showAsActivity(this)
                                } else {
                                    PurchaseFragment().withArguments(
                                        "uri" to ReaderUri.works(work.id),
                                        "is_audio" to (work.isAudio == true)
                                    ).showAsActivity(this)
                                }
                            }
                        }
                    },
                    disable = work.isAudio == true && shelfItem.has_owned,
                    isTint = false
                )
            }
        } else {
            // The download item refuses inaccessible works and pre-include works, each with a
            // toast, before starting the download closure.
            operations += Item(
                TYPE_DOWNLOAD, checkable = false,
                icon = R.drawable.ic_bookshelf_download,
                iconDark = 0,
                text = "下载",
                checked = false,
                isTint = false,
                onClick = { moreItemView, b, item ->
                    ShelfEventTracker.trackDownload(work)
                    if (!work.is_accessible) {
                        ToastUtils.showToast("该作品已下架，无法进行${item.text}操作")
                        return@Item
                    }
                    if (work.isPreIncludeWorks()) {
                        ToastUtils.showToast("作者正在努力囤稿中，无法进行${item.text}操作")
                        return@Item
                    }

                    operations.doAsync(
                        BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x5x1(),
                        BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x5x2(this, moreItemView)
                    )
                }
            )
        }

        // Gifting is offered only for priced non-audio works
        val isDonateHidden = (work.price == 0) || work.isAudio != false
        // Column and serial works never get the gift item, even when priced.
        if (!WorksIdentity.isColumnOrSerial(work.identities) && !isDonateHidden) {
            operations += Item(
                TYPE_GIFT, checkable = false,

                icon = R.drawable.ic_v_gift, text = "赠送", checked = false,

                onClick = { moreItemView, _, _ ->
                    ShelfEventTracker.trackGift(work)
                    if (!work.is_salable) {
                        ToastUtils.showToast("该作品已下架，无法进行赠送操作")
                        return@Item
                    }
                    dismissAllowingStateLoss()

                    moreItemView.forcedLogin(false) {
                        GiftPackCreateFragment().withArguments(
                            "worksId" to work.id
                        ).showAsActivity(this)
                    }
                }
            )
        }

        // Grouping always targets just this work, passed as a one-element id array.
        operations += Item(
            TYPE_GROUP,

            icon = R.drawable.ic_bookshelf_group, text = "分组",
            onClick = { moreItemView, b, item ->
                dismissAllowingStateLoss()
                BookShelfGroupToFragment().apply {
                    worksIdList = listOf(work.id).toIntArray()
                }.showAsActivity(PageOpenHelper.from(moreItemView))
                ShelfEventTracker.trackAddToGroup(work)
            }
        )

        // Outside group mode, removal asks for confirmation. On confirm, it stamps both shelf
        // refresh preferences with the current time, releases the player if it is playing this
        // work, then deletes in the background. In group mode, the choice is handed to
        // ShelfOptionBottomSheetFragment with this work and the group, defaulting to 0 when
        // groupId is null.
        operations += Item(
            TYPE_DELETE, checkable = false,

            icon = R.drawable.ic_bookshelf_trash,
            text = "移出",
            onClick = { moreItemView, b, item ->
                ShelfEventTracker.trackRemove(work)
                if (!isGroupMode) {
                    dismissAllowingStateLoss()
                    AlertDialogFragment.Builder()
                        .setMessage("确认删除？")
                        .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                            Pref.ofUser().set("shelf_refresh_all", Date())
                            Pref.ofUser().set("shelf_refresh_loaded", Date())

                            if (BookPlayerManager.shouldClean(work.id)) {
                                BookPlayerManager.currentPlayer?.release()
                            }

                            operations.doAsync(
                                BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x9x1x1(),
                                DeleteWorkLambda(this@BookShelfItemMoreDialogFragment)
                            )
                        }
                        .setNegativeButton(R.string.dialog_button_cancel) { _, _ -> nop }
                        .create()
                        .show()
                } else {
                    dismissAllowingStateLoss()
                    ShelfOptionBottomSheetFragment().setData(
                        intArrayOf(work.id), groupId ?: 0
                    ).show(this)
                }
            }
        )

        // Clearing the cache is offered only when isAudio is exactly false. Tracking runs right
        // after the confirmation dialog is shown, not after the user confirms.
        if (work.isAudio == false) {
            operations += Item(
                TYPE_CLEAN, checkable = false,

                icon = R.drawable.ic_bookshelf_clear, text = "清除缓存",

                onClick = { _, _, _ ->
                    dismissAllowingStateLoss()

                    AlertDialogFragment.Builder()
                        .setMessage("确认清空？")
                        .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                            if (BookPlayerManager.shouldClean(work.id)) {
                                BookPlayerManager.currentPlayer?.release()
                            }
                            operations.doAsync(
                                task = BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x10x1x1(this@BookShelfItemMoreDialogFragment)
                            )
                        }
                        .setNegativeButton(R.string.dialog_button_cancel) { _, _ -> nop }
                        .create()
                        .show()

                    ShelfEventTracker.trackClearCache(work)
                }
            )
        }
        return this.operations
    }

    /**
     * Enabling and disabling each start their own pair of background error handler and task for
     * the given work id.
     */
    private fun onAutoPurchaseClicked(worksId: Int, enable: Boolean) {
        if (enable) {
            doAsync(
                BookShelfItemMoreDialogFragmentOnAutoPurchaseClickedClosure(),
                BookShelfItemMoreDialogFragmentOnAutoPurchaseClickedClosure2(worksId)
            )
        } else {
            doAsync(
                BookShelfItemMoreDialogFragmentOnAutoPurchaseClickedClosure3(),
                BookShelfItemMoreDialogFragmentOnAutoPurchaseClickedClosure4(worksId)
            )
        }
    }

    /**
     * Does nothing when work is null; otherwise the download runs in the background and this
     * method returns immediately.
     */
    private fun downloadWork() {
        val work = work ?: return
        doAsync(task = DownloadWorkLambda(work))
    }

    /**
     * One grid operation. icon, text, checked and disable are mutable so background tasks can
     * change them and redraw through BookShelfMoreItemView.update. An icon of 0 means no drawable
     * was given.
     */
    data class Item(
        val type: String,
        val checkable: Boolean = false,
        @DrawableRes var icon: Int = 0,
        @DrawableRes var iconDark: Int = 0,
        var text: String,
        var checked: Boolean = false,
        val onClick: (BookShelfMoreItemView, Boolean, Item) -> Unit,
        var disable: Boolean = false,
        val isTint: Boolean = true,
    )
}

/**
 * Error handler of the sheet's shelf requests (mark read, download, remove): the failure is shown
 * as a toast.
 */
internal class BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x1 : suspend (Throwable) -> Unit {
    /**
     * Runs when the background task fails; the throwable itself is handed to the toast helper.
     */
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
    }
}

/**
 * The same toast handler is reused as the error callback for unmarking, downloading and deleting.
 */
internal typealias BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x3 = BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x1
internal typealias BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x5x1 = BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x1
internal typealias BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x9x1x1 = BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x1

/**
 * Marks the work read (listened) on the server, then turns the item into its "unmark" form.
 */
internal class BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x2(
    private val fragment: BookShelfItemMoreDialogFragment,
    private val item: BookShelfItemMoreDialogFragment.Item,
    private val isRead: AtomicReference<Boolean?>,
    private val isAudio: Boolean,
    private val view: BookShelfMoreItemView
) : suspend (AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) -> Unit {
    /**
     * A null work id ends the task before any request, leaving the item unchanged. The UI changes
     * run on the UI thread after the server call returns, and they flip isRead so the next tap
     * unmarks.
     */
    override suspend fun invoke(context: AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) {
        MarkReadRepo.markAsRead(fragment.work?.id ?: return)
        context.uiThread {
            isRead.set(true)
            item.icon = R.drawable.ic_bookshelf_complete_done
            item.text = if (isAudio) "取消标记听完" else "取消标记读完"
            view.update(item)
        }
    }
}

/**
 * Removes the work's read (listened) mark on the server, then turns the item back into its "mark"
 * form.
 */
internal class BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x4x4(
    private val fragment: BookShelfItemMoreDialogFragment,
    private val item: BookShelfItemMoreDialogFragment.Item,
    private val isRead: AtomicReference<Boolean?>,
    private val isAudio: Boolean,
    private val view: BookShelfMoreItemView
) : suspend (AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) -> Unit {
    /**
     * The counterpart of the mark task: the item is reset only after the server accepts the
     * change, and setting isRead to false makes the next tap mark the work again.
     */
    override suspend fun invoke(context: AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) {
        MarkReadRepo.markAsUnread(fragment.work?.id ?: return)
        context.uiThread {
            isRead.set(false)
            item.icon = R.drawable.ic_bookshelf_complete
            item.text = if (isAudio) "标记听完" else "标记读完"
            view.update(item)
        }
    }
}

/**
 * Starts the download of the work; the shelf shows its progress.
 */
internal class BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x5x2(
    private val fragment: BookShelfItemMoreDialogFragment,
    @Suppress("unused") private val view: BookShelfMoreItemView
) : suspend (AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) -> Unit {
    /**
     * Does nothing when the fragment's work is null; no UI change is made here after the download
     * starts.
     */
    override suspend fun invoke(context: AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) {
        ShelfManager.downloadWorks(fragment.work?.id ?: return)
    }
}

/**
 * Deletes the work's local cache (its downloaded content and notes), then tells the user.
 */
internal class BookShelfItemMoreDialogFragmentGenerateOperationsClosure1x10x1x1(
    private val fragment: BookShelfItemMoreDialogFragment
) : suspend (AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) -> Unit {
    /**
     * The success toast is shown only after deleteWorkCache returns; if it throws, the toast is
     * skipped.
     */
    override suspend fun invoke(context: AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) {
        ShelfManager.deleteWorkCache(fragment.work?.id ?: return)
        context.uiThread {
            ToastUtils.showToast(R.string.toast_delete_success)
        }
    }
}
