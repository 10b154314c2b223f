/*
 * Turns one bookshelf entry into display values and click handlers for data binding, drawing on
 * the ShelfItem and on the parent BookShelfViewModel's cover and multi-select state. Most labels
 * (metaInfo, vipLimited, coverLabel, the background) are computed once at construction. Only
 * updateMetaInfo and updateLimited recompute two of them, so callers must invoke those after
 * replacing shelfItem or switching cover mode. Item clicks go to a speech screen, a profile page,
 * the reader or an "unavailable" dialog, depending on multi-select state, audio versus text, and
 * accessibility. Diffable identity is shelfItem.id.
 */
package com.talderex.book.reader.viewmodel.bookshelf

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.delegate.ReadButtonDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.appendSmallPipeIf
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getAttachedFragment
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.joinWithSmallPip
import com.talderex.book.reader.extension.toggle
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.WorksCoverView
import com.talderex.book.reader.viewmodel.PayLoad

class ShelfItemViewModel(
    var shelfItem: ShelfItem,
    val shelfViewModel: BookShelfViewModel,
    val onItemChanged: () -> Unit,
) : AndroidViewModel(App.get()), Diffable {
    /**
     * Taken once from the initial shelfItem, with 0 when works is null; it does not follow later
     * assignments to shelfItem.
     */
    val worksId = shelfItem.works?.id ?: 0
    val isChecked: ObservableField<Boolean> = ShelfItemViewModelIsCheckedClosure(this)
    /**
     * Starts as true, so the newly-updated marker is hidden by default.
     */
    val isNewlyUpdateGone = ObservableField<Boolean>().also { it.set(true) }
    val metaInfo: ObservableField<CharSequence>

    init {

        // The same formatting is repeated in updateMetaInfo, so a change to one must be mirrored
        // in the other.
        this.metaInfo = ObservableField<CharSequence>().also {
            it.set(
                if (this.shelfItem.works?.isAudio == true) {
                    // Audio works show the first narrator, a pipe and the listened percentage,
                    // with 0 when progress is missing, giving "听到 0%".
                    RichText()
                        .append(this.shelfItem.works?.audio_narrators?.firstOrNull())
                        .appendSmallPipe()
                        .append("听到 ${this.shelfItem.works?.progress?.percentage ?: 0}%")
                } else {
                    // Text works join every metaInfo entry, then the reading progress; a null
                    // progress is passed through to joinWithSmallPip as null.
                    RichText().joinWithSmallPip(
                        *this.shelfItem.metaInfo?.toTypedArray() ?: emptyArray(),
                        this.shelfItem.readingProgress?.let {
                            // In any mode other than "list" the "上次读到" prefix is shortened to
                            // "读到"; list mode keeps the full text.
                            if (shelfViewModel.currentCoverMode.get() != "list") {
                                it.replace("上次读到", "读到")
                            } else {
                                it
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * The limited-reading end time takes priority over the limited-VIP one; updateLimited later
     * recomputes the value with the same priority.
     */
    val vipLimited = ObservableField<CharSequence>(
        shelfItem.works?.limitedReading?.displayLimitEndTime
            ?: shelfItem.works?.limitedVip?.displayLimitEndTime
    )
    /**
     * E-ink devices get a black bordered background instead of the gradient; the choice is made
     * once per instance.
     */
    val vipLimitedBg = if (App.get().isEInkManufactur) {
        Res.getDrawable(R.drawable.black_border_radius_4)
    } else {
        Res.getDrawable(R.drawable.bg_limited_reading_gradient)
    }

    /**
     * Priority is limited VIP, then limited general, then VIP, then sample. Audio works never get
     * a label, and the value is not refreshed afterwards.
     */
    val coverLabel = ObservableField<String>(
        if (shelfItem.works?.isAudio != true && shelfItem.showLimitedVipTag()) {
            "limited-vip-can-read-label"
        } else if (shelfItem.works?.isAudio != true && shelfItem.showLimitedGeneralTag()) {
            "limited-free-read-label"
        } else if (shelfItem.works?.isAudio != true && shelfItem.showVipTag()) {
            "vip-can-read-label"
        } else if (shelfItem.works?.isAudio != true && shelfItem.showSampleTag()) {
            "sample"
        } else {
            null
        }
    )
    val copyRightLabel = object : ObservableField<WorksCoverView.CopyRightLabel>() {
        override fun get(): WorksCoverView.CopyRightLabel? {
            return if (shelfItem.hideCopyrightExpireLabel()) {
                null
            } else {
                if (shelfViewModel.isCoverMode.get() == true) {
                    WorksCoverView.CopyRightLabel.CoverMode
                } else {
                    WorksCoverView.CopyRightLabel.ListMode
                }
            }

        }
    }

    /**
     * Shows the loading indicator only when the host fragment is a BaseFragment, then hands that
     * possibly-null fragment and the clicked view to both closures passed to doAsync.
     */
    val onMoreClickListener = View.OnClickListener {
        val fg = it.getAttachedFragment()
        val baseFragment = fg as? BaseFragment
        baseFragment?.showLoadingBird(true, "")

        doAsync(
            ShelfItemViewModelOnMoreClickListenerOnClickClosure1x1(this, baseFragment, it),
            ShelfItemViewModelOnMoreClickListenerOnClickClosure1x2(this, baseFragment, it)
        )
    }

    /**
     * In multi-select mode a click only toggles this item's check state and opens nothing.
     */
    val onItemClickListener = View.OnClickListener { view ->
        if (shelfViewModel.inMultiSelectMode.get() == true) {
            isChecked.toggle()
        } else {
            if (shelfItem.works?.isAudio == true) {
                // An inaccessible audio work shows a dialog whose OK button deletes its cache,
                // then returns before the player opens.
                if (shelfItem.works?.is_accessible == false) {
                    AlertDialogFragment.Builder()
                        .setMessage(R.string.works_not_saleable_not_play)
                        .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                            ShelfManager.deleteWorkCache(shelfItem.works!!.id)
                        }
                        .create().show()
                    return@OnClickListener
                }
                // An audioSourceWorks id of 0 skips the manifest lookup, so ttsReady is false; a
                // cached manifest enables it only when can_llm_tts is true.
                val audioId = shelfItem.works?.audioSourceWorks?.id ?: 0
                val manifest = if (audioId == 0) null else Manifest.getFromCacheSafe(audioId)
                val canLLmTts = manifest?.can_llm_tts == true
                val worksId = shelfItem.works?.id
                SpeechTabFragment(
                    bookId = audioId,
                    ttsReady = canLLmTts,
                    showSpeechBar = true,
                    canAutoScroll = false,
                    isRegisterCallback = true,
                    readScroll = true,
                    sourceWorksId = worksId
                ).showAsActivity(view)
            } else {
                // For text works, a rally with show_pre_profile opens the pre-rally profile.
                // Otherwise the ?: chain falls through to the pre-include check, then to
                // accessibility.
                shelfItem.works?.let {
                    // Inside takeIf, it is the rally; the following let ignores its argument, so
                    // it.id there is the works id.
                    it.rally?.takeIf {
                        it.show_pre_profile
                    }?.let { _ ->
                        ProfileActivity().from(view).openColumnPreRallyProfile(it.id)
                    } ?: if (it.isPreIncludeWorks()) {
                        ProfileActivity().from(view).openColumnPreIncludeProfile(it.id)
                    } else {
                        if (it.is_accessible) {
                            // Accessible non-bundle works open through ReadButtonDelegate. Bundles
                            // open their profile page as an album built from the works fields.
                            if (!it.is_bundle){
                                ReadButtonDelegate.onClick(it.id, it.identities, view, false)
                            }else {
                                ProfileActivity().from(view).open(
                                    BaseWorks(
                                        id = it.id,
                                        title = it.title,
                                        cover_url = it.coverUrl,
                                        identities = it.identities,
                                        root_kind = it.root_kind,
                                        is_album = true
                                    )
                                )
                            }
                        } else {
                            // Inaccessible text works get the not-downloadable dialog, whose OK
                            // button deletes the work's cache.
                            AlertDialogFragment.Builder()
                                .setMessage(R.string.works_not_saleable_not_downloaded)
                                .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                                    ShelfManager.deleteWorkCache(it.id)
                                }
                                .create().show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes metaInfo with exactly the rules used in init; call it after shelfItem or the
     * cover mode changes.
     */
    fun updateMetaInfo() {
        metaInfo.set(
            if (shelfItem.works?.isAudio == true) {
                RichText()
                    .append(shelfItem.works?.audio_narrators?.firstOrNull())
                    .appendSmallPipe()
                    .append("听到 ${shelfItem.works?.progress?.percentage ?: 0}%")
            } else {
                RichText().joinWithSmallPip(
                    *shelfItem.metaInfo?.toTypedArray() ?: emptyArray(),
                    shelfItem.readingProgress?.let {
                        if (shelfViewModel.currentCoverMode.get() != "list") {
                            it.replace("上次读到", "读到")
                        } else {
                            it
                        }
                    }
                )
            }
        )

    }

    /**
     * The first long press enters multi-select, checks this item and consumes the event. Once
     * multi-select is active it returns false, so the press is not consumed.
     */
    val onItemLongClickListener = View.OnLongClickListener {

        if (shelfViewModel.inMultiSelectMode.get() == true) {
            return@OnLongClickListener false
        } else {
            shelfViewModel.inMultiSelectMode.set(true)
            isChecked.set(true)
            return@OnLongClickListener true

        }

    }

    /** Audio works get the audio badge on their cover. */
    val showAudioIcon: Boolean
        /**
         * JvmName keeps this getter from clashing with the JVM signature of the getShowAudioIcon
         * function below.
         */
        @JvmName("getShowAudioIconProperty") get() = getShowAudioIcon()

    /**
     * Negates DateUtils.getMilliSecondsSince(endTime); with no limited-reading end time the result
     * is 0.
     */
    fun getLeftTime(): Long {
        return -(shelfItem.works?.limitedReading?.endTime?.let {
            DateUtils.getMilliSecondsSince(
                it
            )
        }
            ?: 0)
    }

    fun getStatus(): CharSequence {

        // Audio in list mode shows the finalized text. A pipe is added only when something follows
        // it: the track count for finalized works, or the update date for unfinished, newly
        // updated ones. A null isCoverMode matches neither audio branch and ends in the last, text
        // cover-mode branch.
        return if ((shelfItem.works?.isAudio == true) && shelfViewModel.isCoverMode.get() == false) {
            RichText()
                .append(shelfItem.works?.finalized_cn)
                .appendSmallPipeIf(
                    shelfItem.newlyUpdated() || shelfItem.works?.is_finalized == true
                )
                .appendIf(
                    shelfItem.works?.is_finalized == true,
                    "${shelfItem.works?.audio_track_count.toString()} 集"
                )
                .appendIf(
                    shelfItem.works?.is_finalized != true && shelfItem.newlyUpdated(),
                    DateUtils.formatPrettyDate(shelfItem.works?.latestPublishTime) + " 更新"
                )

        } else {
            // Audio in cover mode shows only the listened percentage, defaulting to 0.
            if (shelfItem.works?.isAudio == true && shelfViewModel.isCoverMode.get() == true) {
                RichText().append("听到 ${shelfItem.works?.progress?.percentage ?: 0}%")
            } else {
                // Text works in list mode show identity and publish time or unit.
                if (shelfViewModel.isCoverMode.get() == false) {
                    RichText().joinWithSmallPip(
                        shelfItem.identity,
                        shelfItem.publishTimeOrUnit
                    )
                } else {
                    // In cover mode the progress prefix is always shortened, regardless of
                    // currentCoverMode, unlike metaInfo.
                    RichText().joinWithSmallPip(
                        if (shelfItem.isWorksReady) {
                            Res.getString(R.string.works_download_status_ready)
                        } else {
                            null
                        },
                        shelfItem.readingProgress?.replace("上次读到", "读到")
                    )
                }
            }

        }

    }

    /**
     * The rally logo is only returned in "cover" mode; every other mode yields null.
     */
    fun getRallyLogo(): String? {
        return if (shelfViewModel.currentCoverMode.get() == "cover") {
            shelfItem.works?.rally?.icon
        } else null
    }

    fun getShowAudioIcon(): Boolean {
        return shelfItem.works?.isAudio == true
    }

    fun updateLimited() {
        vipLimited.set(
            shelfItem.works?.limitedReading?.displayLimitEndTime
                ?: shelfItem.works?.limitedVip?.displayLimitEndTime
        )
    }

    /**
     * Starts with a zero-width space, so the text has a character before the icon. List mode uses
     * the shelf icon drawn centered at 14 by 3 dp. Other modes use the vertical-dots icon at its
     * default size, and both are tinted with the themed gray.
     */
    fun moreBtnText(context: Context): CharSequence {
        return RichText()
            .append('\u200b')
            .appendIcon(
                IconFontSpan(
                    if (shelfViewModel.currentCoverMode.get() == "list") {
                        R.drawable.ic_more_book_shelf
                    } else {
                        R.drawable.ic_baseline_more_vert
                    }
                )
                    .colorInt(context.getThemedColor(R.attr.gray_a6a6a6))
                    .apply {
                        if (shelfViewModel.currentCoverMode.get() == "list") {
                            setDrawOnCenter(true)
                                .setCustomSize(14.dpF, 3.dpF)
                        }
                    }

            )

    }

    /**
     * Returns PayLoad only when the other item is a ShelfItemViewModel with the same shelfItem id;
     * any other item gives null.
     */
    override fun getChangePayload(another: Diffable): Any? {
        return if (id == (another as? ShelfItemViewModel)?.id) PayLoad else null
    }

    override val id: Any get() {
        return shelfItem.id
    }

    /**
     * Content counts as equal only for the very same instance, so a rebuilt view model with
     * identical data still compares as changed.
     */
    override fun compareTo(another: Diffable): Boolean {
        return this === another
    }

}
