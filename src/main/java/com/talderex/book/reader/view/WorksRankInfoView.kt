/*
 * Shows a single line of ranking text, with an optional icon, in a frame that stays hidden until
 * non-blank text arrives. Data comes in three ways: as plain text, as a RankInfo object, or by
 * works id. The id path fetches the rank info on a background thread and hands it back on the UI
 * thread. In profile mode an arrow icon follows the text, and the whole view becomes a click
 * target that opens the rank's uri.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewWorkRankInfoBinding
import com.talderex.book.reader.entity.profile.WorksRankInfo
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.RichText

class WorksRankInfoView: FrameLayout, ReaderPanel {
    /**
     * The layout is inflated and attached to this frame on first access.
     */
    private val binding by lazy { ViewWorkRankInfoBinding.inflate(inflator(), this, true) }

    init {
        // Starts hidden, so an empty frame never shows before data is set.
        showIf(false)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int): super(context, attr, defStyle)

    fun setRankInfo(rankInfo: String, icon: String? = null, isInProfile: Boolean = true) {

        // A null icon leaves whatever image the icon view already shows.
        if(icon != null) {
            ImageLoaderUtils.displayImage(icon, binding.rankIcon)
        }
        // The arrow icon is appended only when isInProfile is true.
        binding.rankInfo.text = RichText().append(rankInfo).appendIconIf(isInProfile, IconFontSpan(R.drawable.ic_goto_more_arrow).paddingLeft(5.dp).setDrawOnCenter(true).ratio(0.8f))
        // Text made only of whitespace, such as "  ", also hides the view.
        showIf(rankInfo.isNotBlank())
    }

    fun setWorksId(worksId: Int, isInProfile: Boolean = true) {
        doAsync {
            val rankInfo = getWorksRepo().getWorkRankInfo(worksId)
            // The result is applied on the UI thread because it touches views.
            uiThread { setRankInfo(rankInfo.chart_rank_info, isInProfile) }
        }
    }

    fun setRankInfo(info: WorksRankInfo.RankInfo?, isInProfile: Boolean = true) {
        // A null info hides the view but still falls through to the click setup below.
        showIf(info != null)
        if(info != null) {
            setRankInfo(info.chart_rank, info.icon, isInProfile)
        }
        if(isInProfile) {
            enlargeTouchArea(top = 5.dp, bottom = 5.dp)
            // Each call replaces the listener; if info or its uri is null, a click does nothing.
            setOnClickListener { info?.uri?.let { uri -> openUrl(uri) } }

        }
    }

    fun setIconGone() {
        binding.rlIcon.gone()
    }
}
