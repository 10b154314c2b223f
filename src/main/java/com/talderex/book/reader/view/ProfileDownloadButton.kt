/*
 * A compound button that shows either a purchase button or a download-status view for one work,
 * chosen from the work's kind, ownership and price. Assigning `works` copies its id into `worksId`
 * and runs updateView, which derives a Status, shows one of the two child views, styles both, and
 * wires click handlers that add to the shelf, schedule downloads or open purchase screens. Each
 * update ends by setting the download label from the current WorksData state. updateView runs only
 * from the `works` setter, so changing fields on the same work object leaves the view as it was.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.databinding.ViewBtnDownloadBinding
import com.talderex.book.reader.delegate.ReaderDownloadButtonDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.showToast
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.vipPurchaseCheckDialog
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.PurchaseFragment
import com.talderex.book.reader.fragment.PurchaseOriginalWorksBottomFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

class ProfileDownloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the child views directly to this layout.
     */
    private val binding = ViewBtnDownloadBinding.inflate(inflator(), this)
    /**
     * worksId is assigned before updateView because updateView copies it into the download view; a
     * null work yields id 0 and the UNPURCHASED layout.
     */
    var works: BaseWorks? = null
        set(value) {
            field = value
            worksId = value?.id ?: 0
            updateView()
        }
    var worksId: Int = 0

    init {
        // Turning off clipping lets children placed with the negative offsets set in updateView
        // draw past child and padding bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Branch order decides the result: original works always get DOWNLOAD_ONLY, and only
     * non-bundles reach the free, owned and promotion checks. Example: non-bundle, isFree false,
     * hasOwned false, promotionPrice 0 gives LIMITED_READING. A bundle, or a work whose isBundle
     * is null, becomes PURCHASED only when owned.
     */
    val status: Int
        @Status get() {
            return when {
                works?.isOriginal() == true -> Status.DOWNLOAD_ONLY
                works?.isBundle == false -> {
                    when {
                        // `!= false` also matches a null result, so such a work counts as
                        // download-only.
                        works?.isFree != false -> Status.DOWNLOAD_ONLY
                        works?.hasOwned == true -> Status.DOWNLOAD_ONLY
                        works?.promotionPrice == 0 -> Status.LIMITED_READING
                        else -> Status.UNPURCHASED
                    }
                }
                works?.hasOwned == true -> Status.PURCHASED
                else -> Status.UNPURCHASED
            }
        }

    private fun updateView() {
        // The three priced states show the purchase button and hide the download view;
        // DOWNLOAD_ONLY, reached through else, does the reverse.
        when (status) {
            Status.UNPURCHASED -> {
                binding.btnPurchase.visible()
                binding.downloadStatusView.gone()
                showUnPurchasedStatus()
            }

            Status.PURCHASED -> {
                binding.btnPurchase.visible()
                binding.downloadStatusView.gone()
                showPurchasedStatus()
            }

            Status.LIMITED_READING -> {
                binding.btnPurchase.visible()
                binding.downloadStatusView.gone()
                showInvalidPurchasedStatus()
            }

            else -> {
                binding.btnPurchase.gone()
                binding.downloadStatusView.visible()
            }
        }

        // The download view is configured on every update, even when it is hidden.
        with(binding.downloadStatusView) {
            worksId = this@ProfileDownloadButton.worksId
            textSize = Res.getDimension(R.dimen.badge_drawable_text_size).toInt()
            textColor = R.attr.gray_black_333333
            iconSize = Utils.dp2pixel(24f)
            verticalOffset = Utils.dp2pixel(-2f)
            textVerticalOffset = Res.getDimension(R.dimen.badge_text_vertical_offset).toInt()
            badgeHorizontalOffset = Utils.dp2pixel(-5f)
            badgeVerticalOffset = Utils.dp2pixel(-8f)
            // `&&` binds tighter than `||`, so this is true for any column or serial work, or for
            // an original work that is unowned and priced.
            disableDownloadedStatus = works?.isColumnOrSerial() == true || works?.isOriginal() == true && works?.hasOwned == false && works?.workPriced() == true
            // Column or serial works go to the delegate, original works take one of three
            // branches, and every other kind calls the view's own startDownload.
            setOnClickListener {
                works?.let {
                    when {
                        it.isColumnOrSerial() -> {
                            ReaderDownloadButtonDelegate.performDownload(it, null, this)
                        }
                        it.isOriginal() -> {
                            val worksData = WorksData.get(it.id)
                            // A ready, complete original work that is owned or free is added to
                            // the shelf in the background only if it is not already downloaded;
                            // the toast is posted on the UI thread, and nothing happens when it
                            // was already downloaded.
                            if (worksData.status == WorksData.Status.READY &&
                                worksData.isPartial.not() && (it.hasOwned || it.isFree)
                            ) {
                                doAsync {
                                    if (ShelfManager.worksDownloaded(it.id).not()) {
                                        ShelfManager.addToShelfAsync(it.id)

                                        uiThread {
                                            this@with.showToast(R.string.works_purchase_status_download_success)
                                        }
                                    }
                                }
                            } else if (it.workPriced() && it.promotionPrice != 0 && !it.hasOwned) {
                                // An unowned priced original with a non-zero promotion price opens
                                // the bottom purchase sheet, but only inside the forcedLogin and
                                // vipPurchaseCheckDialog callbacks.
                                forcedLogin(false) {
                                    vipPurchaseCheckDialog(it) {
                                        PurchaseOriginalWorksBottomFragment()
                                            .bindArgument("key_works_id", it.id)
                                            .show(this@with)
                                    }
                                }
                            } else {
                                // All remaining original works, such as partial or not-yet-ready
                                // data, are added to the shelf and queued for download by their
                                // works URI.
                                ShelfManager.addToShelfAsync(it.id)
                                WorksDownloadManager.scheduleDownload(ReaderUri.works(it.id))
                            }
                        }
                        else -> {
                            this.startDownload()
                        }
                    }
                }
                return@setOnClickListener
            }

            // The label and enabled state come from the current WorksData state, not from the
            // chosen Status.
            refreshDownloadBtnStatus()
        }

        with(binding.btnPurchase) {
            iconSize = Utils.dp2pixel(22f)
            textVerticalOffset = Res.getDimension(R.dimen.badge_text_vertical_offset).toInt()
            verticalOffset = Utils.dp2pixel(-2f)
            setOnClickListener {
                works?.let {
                    when {
                        // An unowned priced work with a zero promotion price only logs and opens
                        // nothing; every other work opens PurchaseFragment as an activity with
                        // download prompting turned off.
                        it.workPriced() && it.promotionPrice == 0 && !it.hasOwned -> Logger.d("限免作品")
                        else -> forcedLogin(false) {
                            vipPurchaseCheckDialog(it) {
                                PurchaseFragment()
                                    .withArguments(
                                        "prompt_download" to false,
                                        "uri" to ReaderUri.works(it.id)
                                    )
                                    .showAsActivity(this)
                            }
                        }
                    }
                }
                return@setOnClickListener
            }
        }

        // The price text is wrapped in a red label span with three rounded corners, between an
        // empty prefix and a trailing zero-width space.
        binding.badgePromotionPrice.text = RichText()
            .append("")
            .appendWithSpans(
                works?.real_price?.info.orEmpty(),
                LabelSpan()
                    .backgroundColorInt(Res.getColor(R.color.red_n))
                    .roundLabel(12.dp, 12.dp, 0, 12.dp)
                    .textColor(R.color.white)
                    .horizontalPadding(0)
            )
            .append('\u200b')

        // The badge is hidden when the price info is null or empty.
        binding.badgePromotionPrice.showIf(!works?.real_price?.info.isNullOrEmpty())
    }

    /**
     * Partial data for an owned or free work keeps the button enabled as "download", ahead of the
     * ready check. Example: owned work, isPartial true, status READY gives the undownloaded state.
     * Column or serial works never show the downloaded state.
     */
    private fun refreshDownloadBtnStatus() {
        works?.let {
            val worksData = WorksData.get(it.id)
            when {
                worksData.isPartial && (works?.hasOwned == true || works?.isFree == true) -> showUnDownloadedStatus()
                worksData.status == WorksData.Status.READY && !it.isColumnOrSerial() -> showDownloadedStatus()
                else -> showUnDownloadedStatus()
            }
        }
    }

    /**
     * Each show method begins a delayed transition on this layout so the following property
     * changes animate, then requests a layout pass for the new text and icon.
     */
    private fun showDownloadedStatus() {

        TransitionManager.beginDelayedTransition(this)

        binding.downloadStatusView.apply {
            text = str(R.string.works_download_status_ready)
            textColor = R.attr.gray50_dddddd
            isEnabled = false
            requestLayout()
        }
    }

    /**
     * Re-enables the download view and restores the dark text color that showDownloadedStatus
     * greys out.
     */
    private fun showUnDownloadedStatus() {

        TransitionManager.beginDelayedTransition(this)

        binding.downloadStatusView.apply {
            text = str(R.string.download)
            textColor = R.attr.gray_black_333333
            isEnabled = true
            requestLayout()
        }
    }

    private fun showDownloadingStatus() {

        TransitionManager.beginDelayedTransition(this)

        binding.downloadStatusView.apply {
            text = str(R.string.downloading)
            textColor = R.attr.gray_black_333333
            isEnabled = false
            requestLayout()
        }
    }


    /**
     * The only purchase state that leaves the button enabled, so its click handler can open
     * purchasing.
     */
    private fun showUnPurchasedStatus() {

        TransitionManager.beginDelayedTransition(this)

        with(binding.btnPurchase) {
            isEnabled = true
            text = str(R.string.verb_purchase)
            iconDrawableRes = R.drawable.profile_purchase
            iconHorizontalOffset = Utils.dp2pixel(0f)
            textColor = R.attr.gray_black_333333
            requestLayout()
        }
    }

    /**
     * LIMITED_READING keeps the "purchase" label and icon but disables the button and greys the
     * text.
     */
    private fun showInvalidPurchasedStatus() {

        TransitionManager.beginDelayedTransition(this)

        with(binding.btnPurchase) {
            isEnabled = false
            text = str(R.string.verb_purchase)
            iconDrawableRes = R.drawable.profile_purchase
            iconHorizontalOffset = Utils.dp2pixel(0f)
            textColor = R.attr.gray_a6a6a6
            requestLayout()
        }
    }

    /**
     * Uses the purchased icon and label with a 1.5dp icon offset, where the other two purchase
     * states use 0.
     */
    private fun showPurchasedStatus() {

        TransitionManager.beginDelayedTransition(this)

        with(binding.btnPurchase) {
            isEnabled = false
            text = str(R.string.has_purchased)
            iconDrawableRes = R.drawable.profile_purchased
            iconHorizontalOffset = Utils.dp2pixel(1.5f)
            textColor = R.attr.gray_a6a6a6
            requestLayout()
        }
    }

    /**
     * Source-retained IntDef that restricts the status getter to these four constants; updateView
     * handles DOWNLOAD_ONLY only through its else branch.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(Status.DOWNLOAD_ONLY, Status.LIMITED_READING, Status.PURCHASED, Status.UNPURCHASED)
    annotation class Status {
        companion object {
            const val DOWNLOAD_ONLY = 0
            const val LIMITED_READING = 1
            const val PURCHASED = 2
            const val UNPURCHASED = 3
        }
    }

}
