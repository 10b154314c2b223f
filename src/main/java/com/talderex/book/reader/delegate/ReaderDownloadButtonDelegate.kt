/*
 * Decides what a download button does for a works. It either routes the user through a purchase
 * screen or queues the download directly. performDownload picks a branch from the works' column,
 * original, priced, owned and promotion-price flags. Column and serial works go through
 * downloadColumn. That method chooses between a discount-confirm bottom sheet and a chapter
 * purchase page. Each purchase path is gated by vipPurchaseCheckDialog, and the non-original path
 * is also gated by forcedLogin.
 */
package com.talderex.book.reader.delegate

import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.vipPurchaseCheckDialog
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.ChapterPurchaseFragment
import com.talderex.book.reader.fragment.PurchaseFragment
import com.talderex.book.reader.fragment.PurchaseOriginalWorksBottomFragment
import com.talderex.book.reader.fragment.PurchasingDiscountColumnConfirmBottomFragment
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ViewUtils

object ReaderDownloadButtonDelegate {
    /**
     * Branches are tested in order, so a column or serial works never reaches the purchase
     * branches below. For example, an unowned non-column original works with promotionPrice 0
     * fails both purchase conditions and falls through to the download branch.
     */
    fun performDownload(works: BaseWorks, isAutoCharge: Boolean?, view: View, forceDownload: Boolean = false) {
        val worksId = works.id
        when {
            works.isColumnOrSerial -> {
                view.vipPurchaseCheckDialog(works) {
                    downloadColumn(works, isAutoCharge, view)
                }
            }

            // forceDownload is forwarded only on this branch; the other branches ignore it.
            works.isOriginal && works.workPriced() && !works.hasOwned && (works.promotionPrice > 0) -> {
                view.vipPurchaseCheckDialog(works) {
                    PurchaseOriginalWorksBottomFragment()
                        .bindArgument("key_works_id", worksId)
                        .bindArgument("key_force_download", forceDownload)
                        .show(PageOpenHelper.from(view).followReaderDarkMode(ViewUtils.inReader(view)))
                }

            }
            // This branch is reached only for non-original works, so it does not check
            // workPriced().
            !works.isOriginal && !works.hasOwned && works.promotionPrice > 0 -> {
                view.forcedLogin(false) {
                    showPurchaseFragment(view, works, worksId)
                }
            }
            else -> {
                // The shelf add happens on every download-branch call, whether or not a download
                // is then scheduled.
                val worksData = WorksData.get(works.id)
                ShelfManager.addToShelfAsync(worksId)
                // A download is scheduled when local data is not READY or is only partial. A
                // READY, complete works only gets the shelf add.
                if (worksData.status != WorksData.Status.READY || worksData.isPartial) {
                    WorksDownloadManager.scheduleDownload(ReaderUri.works(worksId))
                }
            }
        }
    }

    /**
     * Reached only after forcedLogin succeeds; the VIP check dialog then guards the purchase page.
     */
    private fun showPurchaseFragment(view: View, works: BaseWorks, worksId: Int) {
        view.vipPurchaseCheckDialog(works) {
            PurchaseFragment().withArguments(
                "prompt_download" to false,
                "uri" to ReaderUri.works(worksId),
            ).showAsActivity(view)
        }
    }

    /**
     * Also callable directly with a target chapter and a speech flag; performDownload supplies
     * neither, so both keep their defaults.
     */
    fun downloadColumn(
            works: BaseWorks,
            isAutoCharge: Boolean? = null,
            view: View,
            targetChapterId: Int? = null,
            isFromSpeech: Boolean = false,
    ) {
        // Unowned limited-promotion columns get the discount confirmation sheet, which carries the
        // promotion text and the theme flag. All other columns open the chapter purchase page.
        if (works.isNotOwnedLimitedPromotionColumn()) {
            PurchasingDiscountColumnConfirmBottomFragment().withArguments(
                    "key_works_id" to works.id,
                    "key_auto_charge" to isAutoCharge,
                    "key_promotion_text" to works.real_price?.info,
                    "key_follow_reader_theme" to ViewUtils.inReader(view),
                    "key_from_speech" to isFromSpeech
            ).show((PageOpenHelper.from(view).followReaderDarkMode(ViewUtils.inReader(view))))
        } else {
            // ViewUtils.inReader(view) decides whether the page follows the reader's dark mode.
            ChapterPurchaseFragment()
                    .bindArgument("key_works_id", works.id)
                    .bindArgument("chapter_id", targetChapterId)
                    .bindArgument("auto_charge", isAutoCharge)
                    .bindArgument("from_speech", isFromSpeech)
                    .showAsActivity(PageOpenHelper.from(view).followReaderDarkMode(ViewUtils.inReader(view)))
        }
    }
}
