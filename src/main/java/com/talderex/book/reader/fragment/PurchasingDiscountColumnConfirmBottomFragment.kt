/*
 * Bottom sheet offering two purchase routes for one work during a promotion: buying the whole work
 * through PurchaseFragment or buying chapters through ChapterPurchaseFragment, each behind a
 * forced login. Its settings come from the companion-object argument keys, read lazily on first
 * use. The chapter route resolves the auto-charge flag off the main thread before opening the
 * page, and the sheet closes itself when a PurchasedEvent reaches it.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PurchasingDiscountColumnConfirmBottomFragment : BaseBottomSheetDialogFragment() {
    /**
     * A missing argument bundle or key yields works id 0.
     */
    internal val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    /**
     * Nullable only when there is no argument bundle at all, in which case the chapter route falls
     * back to the cached manifest.
     */
    internal val autoCharge by lazy { arguments?.getBoolean(KEY_AUTO_CHARGE) }
    internal val followReaderTheme by lazy { arguments?.getBoolean(KEY_FOLLOW_READER_THEME) == true }
    private val promotionText by lazy { arguments?.getString(KEY_PROMOTION_TEXT) }
    internal val fromSpeech by lazy { arguments?.getBoolean(KEY_FROM_SPEECH) }

    override fun onCreateDialogContentView(): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.frag_bottom_purchasing_column_confirm, null)
        contentView.findViewById<View>(R.id.container_purchase_works)?.setOnClickListener {
            contentView.forcedLogin {
                PurchaseFragment().withArguments("uri" to ReaderUri.works(worksId)).showAsActivity(this)
            }
        }

        (activity as? BaseActivity)?.disableFloatPlayer()

        val tvPurchasingAllTag = contentView.findViewById<TextView>(R.id.purchase_all_tag)
        val tvPromotionHint = contentView.findViewById<TextView>(R.id.promotion_hint)
        // With promotion text the tag shows it and the hint prefixes it to the shared hint string;
        // otherwise the tag is hidden and the hint is that string alone.
        if (!promotionText.isNullOrEmpty()) {
            tvPurchasingAllTag.visible()
            tvPurchasingAllTag?.text = promotionText
            tvPromotionHint?.text = promotionText + "的" + Res.getString(R.string.promotion_purchase_hint)
        } else {
            tvPurchasingAllTag.gone()
            tvPromotionHint?.text = "${Res.getString(R.string.promotion_purchase_hint)}"
        }
        contentView.findViewById<View>(R.id.container_purchase_chapters)?.setOnClickListener {
            doAsync {
                // An explicit argument wins over the manifest's is_auto_charge; if neither gives a
                // value, autoCharge == true below passes false.
                val autoCharge = autoCharge ?: (Manifest.getFromCacheSafe(worksId)?.is_auto_charge)
                uiThread {
                    contentView.forcedLogin {
                        // The works id is passed under this sheet's own KEY_WORKS_ID key, and the
                        // page follows the reader's dark mode only when followReaderTheme was set.
                        ChapterPurchaseFragment()
                                .withArguments(KEY_WORKS_ID to worksId)
                                .bindArgument("auto_charge", autoCharge == true)
                                .bindArgument("from_speech", fromSpeech)
                                .showAsActivity(PageOpenHelper.from(this@PurchasingDiscountColumnConfirmBottomFragment)
                                        .followReaderDarkMode(followReaderTheme))
                    }

                }
            }
        }

        return contentView
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        // Allows state loss so the sheet can still close if the event arrives after its state was
        // saved.
        dismissAllowingStateLoss()
    }

    companion object {
        const val KEY_AUTO_CHARGE = "key_auto_charge"
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_FOLLOW_READER_THEME = "key_follow_reader_theme"
        const val KEY_PROMOTION_TEXT = "key_promotion_text"
        const val KEY_FROM_SPEECH = "key_from_speech"
    }
}
