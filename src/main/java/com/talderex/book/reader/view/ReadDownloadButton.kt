/*
 * A FrameLayout that shows either a purchase badge or a download status control for one bound
 * BaseWorks, and sends taps to purchase screens, to the shelf or to the download scheduler.
 * Assigning works stores it and its id, then updateView chooses which child is visible, configures
 * the status view, installs both click listeners and calls refreshDownloadBtnStatus. That refresh
 * may check the shelf on a background thread and applies the downloaded or not-downloaded look
 * back on the UI thread. Each show*Status method starts a delayed transition on this layout before
 * changing text, color and enabled state, so the change animates.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showToast
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.ChapterPurchaseFragment
import com.talderex.book.reader.fragment.PurchaseColumnFragment
import com.talderex.book.reader.fragment.PurchaseFragment_
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.uiThread

class ReadDownloadButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    // Views of view_btn_download.
    private val btn_purchase: BadgeDrawableView get() = findViewById(R.id.btn_purchase)
    private val download_status_view: WorksDownloadStatusView get() = findViewById(R.id.download_status_view)


    init {
        // Attaches view_btn_download's children to this layout; the child getters above depend on
        // this running first.
        inflate(context, R.layout.view_btn_download, this)
    }

    /**
     * Kept in step with works by its setter, and is the id handed to the status view and to the
     * purchase screen URI.
     */
    var worksId = 0

    var works: BaseWorks? = null
        set(value) {
            field = value
            // A null work gives 0.
            worksId = value?.id ?: 0

            // Every assignment, even of the same object, re-runs updateView, which replaces both
            // click listeners.
            updateView()
        }

    private fun updateView() {
        // The badge shows for a work whose isOriginal, hasOwned and isFree are all false, or for
        // any bundle; for example isOriginal=false, hasOwned=false, isFree=false shows the badge.
        // With works null every comparison is false, so the status view shows.
        if ((works?.isOriginal == false && works?.hasOwned == false && works?.isFree == false) || works?.isBundle == true) {
            btn_purchase.visible()
            download_status_view.gone()
            when {
                // A promotionPrice of 0 is tested before isBundle, so a zero-priced bundle gets
                // the disabled look even when owned.
                works?.promotionPrice == 0 -> showInvalidPurchasedStatus()
                works?.isBundle == true -> when {
                    works?.hasOwned == true -> showPurchasedStatus()
                    else -> showUnPurchasedStatus()
                }
                else -> showUnPurchasedStatus()
            }
        } else {
            btn_purchase.gone()
            download_status_view.visible()
        }

        // True for column or serial works, or for original works that are priced and not owned;
        // false when works is null.
        val disableDownloadedStatus = works?.isColumnOrSerial() == true || (works?.isOriginal == true && works?.hasOwned != true && works?.workPriced() == true)

        download_status_view.apply {
            worksId = this@ReadDownloadButton.worksId
            // The dimension is truncated to whole pixels before use as the text size.
            val px = Res.getDimension(R.dimen.badge_drawable_text_size).toInt()
            textSize = px
            // The status view resolves textColor as a theme attribute.
            textColor = R.attr.gray_black_333333
            iconSize = Utils.dp2pixel(24f)
            verticalOffset = Utils.dp2pixel(-2f)
            textVerticalOffset = Res.getDimension(R.dimen.badge_text_vertical_offset).toInt()
            badgeHorizontalOffset = Utils.dp2pixel(-5f)
            badgeVerticalOffset = Utils.dp2pixel(-8f)
            this.disableDownloadedStatus = disableDownloadedStatus
        }
        // The listener reads works when tapped, so it acts on whichever work is bound at that
        // moment.
        download_status_view.setOnClickListener {
            works?.let { works ->
                when {
                    // Column and serial works open the chapter purchase screen only once
                    // forcedLogin lets the action through.
                    works.isColumnOrSerial -> {
                        download_status_view.forcedLogin {
                            ChapterPurchaseFragment()
                                    .withArguments(
                                            "key_works_id" to works.id,
                                            "key_reader_theme" to false
                                    ).showAsActivity(download_status_view)
                        }
                    }

                    works.isOriginal -> {
                        val data = WorksData.get(works.id)
                        when {
                            // A complete, ready work that is owned or free is added to the shelf
                            // off the main thread, and the toast shows only if the shelf did not
                            // already report it downloaded.
                            data.status == WorksData.Status.READY && !data.isPartial && (works.hasOwned || works.isFree) -> {
                                download_status_view.doAsync {
                                    val worksDownloaded = ShelfManager.worksDownloaded(works.id)
                                    if (!worksDownloaded) {
                                        ShelfManager.addToShelf(works.id)
                                        uiThread {
                                            download_status_view.showToast(R.string.works_purchase_status_download_success)
                                        }
                                    }
                                }
                            }
                            // A priced work with a nonzero promotion price and no ownership opens
                            // the column purchase sheet behind forcedLogin(false).
                            works.workPriced() && works.promotionPrice != 0 && !works.hasOwned -> {
                                download_status_view.forcedLogin(false) {
                                    PurchaseColumnFragment().bindArgument("key_works_id", works.id).show(download_status_view)
                                }
                            }
                            else -> {
                                // Any other original work is put on the shelf first, then its URI
                                // is queued for download.
                                ShelfManager.addToShelf(works.id)
                                WorksDownloadManager.scheduleDownload(ReaderUri.works(works.id))
                            }
                        }
                    }

                    else -> {
                        // Works that are neither column, serial nor original leave the download to
                        // the status view itself.
                        download_status_view.startDownload()
                    }
                }
            }
        }

        // Runs after the status view has been configured, so the downloaded or not-downloaded look
        // it applies is the last one set.
        refreshDownloadBtnStatus()

        btn_purchase.apply {
            iconSize = Utils.dp2pixel(22f)
            textVerticalOffset = Res.getDimension(R.dimen.badge_text_vertical_offset).toInt()
            verticalOffset = Utils.dp2pixel(-2f)
        }
        btn_purchase.setOnClickListener {
            works?.let {
                when {
                    // A priced work with promotionPrice 0 that is not owned only writes a debug
                    // log; no screen opens.
                    it.workPriced() && it.promotionPrice == 0 && !it.hasOwned -> {
                        Logger.d("限免作品")
                    }
                    else -> btn_purchase.forcedLogin(false) {
                        // The purchase screen is addressed by the works URI built from worksId.
                        PurchaseFragment_.builder()
                                .uri(ReaderUri.works(worksId))
                                .build()
                                .showAsActivity(btn_purchase)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when works is null, leaving the status view's previous text and enabled state.
     */
    private fun refreshDownloadBtnStatus() {
        works?.let { works ->
            val data = WorksData.get(works.id)
            // Column and serial works, and works whose data is not READY, always fall to the
            // not-downloaded look.
            if (data.status == WorksData.Status.READY
                    && !works.isColumnOrSerial) {
                // Only complete data needs the shelf check; partial READY data shows as downloaded
                // straight away.
                if (!data.isPartial) {
                    doAsync {
                        val worksDownloaded = ShelfManager.worksDownloaded(works.id)
                        uiThread {
                            // This re-reads the field rather than the captured works, because
                            // works may have been replaced while the background check was running;
                            // a result for a work that is no longer bound is dropped.
                            if (this@ReadDownloadButton.works?.id != works.id) return@uiThread
                            // A downloaded work still reads as not downloaded unless the bound
                            // work is owned or free.
                            if (worksDownloaded && (this@ReadDownloadButton.works?.hasOwned == true || this@ReadDownloadButton.works?.isFree == true)) {
                                showDownloadedStatus()
                            } else {
                                showUnDownloadedStatus()
                            }
                        }
                    }
                } else {
                    showDownloadedStatus()
                }
            } else {
                showUnDownloadedStatus()
            }
        }
    }

    internal fun showDownloadedStatus() {
        // The transition must begin before the property changes so the next layout pass animates
        // them.
        TransitionManager.beginDelayedTransition(this)

        download_status_view.apply {
            text = str(R.string.works_download_status_ready)
            // Passes a resolved color value, unlike the attribute id that updateView assigns to
            // the same property.
            textColor = Res.getColor(R.color.gray_50)
            // Disabling the view stops taps on it from reaching the click listener.
            isEnabled = false
            requestLayout()
        }
    }

    internal fun showUnDownloadedStatus() {
        TransitionManager.beginDelayedTransition(this)

        download_status_view.apply {
            text = str(R.string.download)
            textColor = Res.getColor(R.color.day_text_invert)
            isEnabled = true
            requestLayout()
        }
    }

    /**
     * Follows the same pattern as the other status setters, keeping the view disabled while it
     * reads as downloading.
     */
    private fun showDownloadingStatus() {
        TransitionManager.beginDelayedTransition(this)

        download_status_view.apply {
            text = str(R.string.downloading)
            textColor = Res.getColor(R.color.day_text_invert)
            isEnabled = false
            requestLayout()
        }
    }


    private fun showUnPurchasedStatus() {
        TransitionManager.beginDelayedTransition(this)

        btn_purchase.apply {
            isEnabled = true
            text = str(R.string.verb_purchase)
            iconDrawableRes = R.drawable.profile_purchase
            iconHorizontalOffset = Utils.dp2pixel(0f)
            // The badge's textColor takes a color resource id, not a resolved color value.
            textColor = R.color.gray_black
            requestLayout()
        }
    }

    private fun showInvalidPurchasedStatus() {
        TransitionManager.beginDelayedTransition(this)

        btn_purchase.apply {
            isEnabled = false
            text = str(R.string.verb_purchase)
            iconDrawableRes = R.drawable.profile_purchase
            // Both the icon tint and the text use blk_40, so the disabled badge reads as greyed
            // out.
            iconTintRes = R.color.blk_40
            iconHorizontalOffset = Utils.dp2pixel(0f)
            textColor = R.color.blk_40
            requestLayout()
        }
    }

    private fun showPurchasedStatus() {
        TransitionManager.beginDelayedTransition(this)

        btn_purchase.apply {
            isEnabled = false
            text = str(R.string.has_purchased)
            iconDrawableRes = R.drawable.profile_purchased
            // The purchased icon sits 1.5dp further right than the 0dp used by the other two badge
            // states.
            iconHorizontalOffset = Utils.dp2pixel(1.5f)
            textColor = R.color.blk_40
            requestLayout()
        }
    }
}
