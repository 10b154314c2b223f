/*
 * A bottom sheet offering two purchase routes for one work, read from its arguments along with the
 * auto-charge flag, the theme flag and the promotion text. Tapping the whole-work container opens
 * the purchase page inside view.forcedLogin. Tapping the chapters container first resolves the
 * auto-charge setting on a background thread, then opens the chapter purchase page on the UI
 * thread. Any PurchasedEvent delivered to onEventMainThread dismisses the sheet.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.support.v4.withArguments

class ColumnPurchasingConfirmBottomFragment : BaseBottomSheetDialogFragment() {

    /**
     * Becomes 0 when there are no arguments; Bundle.getInt also returns 0 for a missing key.
     */
    private val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    /**
     * Null only when arguments are absent. A Bundle without the key makes getBoolean return false,
     * so the cached-manifest fallback below is then skipped.
     */
    private val autoCharge: Boolean? by lazy { arguments?.getBoolean(KEY_AUTO_CHARGE) }
    private val followReaderTheme: Boolean by lazy {
        arguments?.getBoolean(KEY_FOLLOW_READER_THEME) ?: false
    }
    private val promotionText by lazy { arguments?.getString(KEY_PROMOTION_TEXT) }

    override fun onCreateDialogContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.frag_bottom_purchasing_column_confirm, null)

        view.findViewById<View>(R.id.container_purchase_works)?.setOnClickListener {
            view.forcedLogin {
                PurchaseFragment_.builder().uri(ReaderUri.works(worksId)).build().showAsActivity(this)
            }
        }

        val tvPromotionTag = view.findViewById<TextView>(R.id.purchase_all_tag)
        val tvHint = view.findViewById<TextView>(R.id.promotion_hint)
        // A null or empty promotion hides the tag and shows the plain hint. Otherwise the hint is
        // the promotion text, then 的, then the same hint string.
        if (promotionText.isNullOrEmpty()) {
            tvPromotionTag.gone()
            tvHint?.text = "${Res.getString(R.string.promotion_purchase_hint)}"
        } else {
            tvPromotionTag.visible()
            tvPromotionTag?.text = promotionText
            tvHint?.text = "${promotionText}的${Res.getString(R.string.promotion_purchase_hint)}"
        }

        view.findViewById<View>(R.id.container_purchase_chapters)?.setOnClickListener {
            // The manifest cache read runs off the UI thread, and the login check and page launch
            // are posted back to it.
            doAsync {
                // Fall back to the cached manifest when no auto-charge flag was passed in
                val isAutoCharge = (autoCharge ?: Manifest.getFromCacheSafe(worksId)?.is_auto_charge) == true
                uiThread {
                    view.forcedLogin {
                        ChapterPurchaseFragment()
                                .withArguments(KEY_WORKS_ID to worksId)
                                .bindArgument("auto_charge", isAutoCharge)
                                .showAsActivity(PageOpenHelper.from(this@ColumnPurchasingConfirmBottomFragment)
                                        .followReaderDarkMode(followReaderTheme))
                    }
                }
            }
        }

        return view
    }

    /**
     * dismissAllowingStateLoss closes the sheet even if its state has already been saved.
     */
    fun onEventMainThread(event: PurchasedEvent) {
        dismissAllowingStateLoss()
    }

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_AUTO_CHARGE = "key_auto_charge"
        const val KEY_FOLLOW_READER_THEME = "key_follow_reader_theme"
        const val KEY_PROMOTION_TEXT = "key_promotion_text"
    }
}
