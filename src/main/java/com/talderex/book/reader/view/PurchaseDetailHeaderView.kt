/*
 * Shows one purchased work at the top of a purchase detail screen: its cover, title, paid price
 * and type summary. updateWorksData fills every view from a single PurchaseRecordV2. Each call
 * also replaces the cover's click listener, so a tap opens the record passed most recently.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewPurchaseDetailHeaderBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.PurchaseRecordV2
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.span.ThemedColorStrikeThroughSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.widget.TextView

class PurchaseDetailHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = ViewPurchaseDetailHeaderBinding.inflate(inflator, this, true)

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }
    }

    fun updateWorksData(works: PurchaseRecordV2) {
        binding.cover?.url(works.target.cover)
        binding.title?.text = works.target.title

        // Builds "实付 ￥" followed by the formatted settle_amount, with the sign and the price in
        // bold. The formatted amount follows, struck through in gray, only when it differs from
        // settle_amount. A purchase at full price therefore shows a single price.
        binding.settleAmount?.text = RichText()
                .append("实付")
                .append(' ')
                .appendWithSpans("￥", StyleSpan(BOLD))
                .appendWithSpans(Utils.formatPrice(works.settle_amount), StyleSpan(BOLD))
                .append(' ')
                .appendWithSpansIf(works.settle_amount != works.amount, Utils.formatPrice(works.amount),
                        ThemedColorStrikeThroughSpan(getThemedColor(R.attr.gray_a6a6a6), getThemedColor(R.attr.gray_a6a6a6)))

        binding.cover.setOnClickListener {
            // isAudio is a nullable Boolean. Only an explicit true opens the speech tab; null or
            // false goes to the general works click handler.
            if (works.target.isAudio == true) {
                // A missing audio_source_works gives id 0 for both the fragment and the manifest
                // cache lookup. The flag is true only when a cached manifest exists and its
                // can_llm_tts is true.
                SpeechTabFragment(works.target.audio_source_works?.id ?: 0,
                        Manifest.getFromCacheSafe(works.target.audio_source_works?.id ?: 0)?.can_llm_tts == true,
                        true, false,
                        null, false, true,
                        true, works.target.id).showAsActivity(this)
            } else {
                WorksClickedHandler.performClick(works.target.id, this)
            }

        }

        binding.chapterCount.text = works.type_summary
    }
}
