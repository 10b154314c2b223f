/*
 * Shows a rank-change icon and an optional number for how far a ranked entry moved. The child
 * views are looked up in onFinishInflate. Until then both fields are null, and the safe calls make
 * binding do nothing. The first bindRankingData compares the previous and current rank numbers;
 * the second picks an icon from a given direction.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.Res
import kotlin.math.abs

class RankingIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var rankIcon: ImageView? = null
    private var rankDifferView: TextView? = null

    init {
        inflate(context, R.layout.view_ranking_icon, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        rankIcon = findViewById(R.id.rank_icon)
        rankDifferView = findViewById(R.id.rank_differ)
    }

    fun bindRankingData(
        currentRank: Int,
        lastRank: Int,
        showRankDiffer: Boolean = false,
        largeRankDiffer: Boolean = false
    ) {
        // A last rank of 0 counts as a new entry: the taller "new" icon is shown and the change is
        // hidden.
        if (lastRank == 0) {
            rankIcon?.layoutParams?.height = 12.dp
            rankIcon?.requestLayout()
            rankIcon?.setImageResource(R.drawable.v_new)
            rankDifferView?.gone()
        } else {
            when {
                // A larger rank number counts as a decline, so lower numbers are better positions.
                lastRank < currentRank -> rankIcon?.setImageResource(R.drawable.v_decline)
                lastRank > currentRank -> rankIcon?.setImageResource(R.drawable.v_rise)
                else -> rankIcon?.setImageResource(R.drawable.v_stay)
            }
            rankIcon?.layoutParams?.height = 10.dp
            rankIcon?.requestLayout()
            rankDifferView?.showIf(showRankDiffer)
            if (showRankDiffer) {
                // Last 5 and current 3 give -2, the rise icon and "2" in red_n. Last 3 and current
                // 5 give "2" in blue_20. Equal ranks hide the text.
                val diff = currentRank - lastRank
                rankDifferView?.goneIf(diff == 0)
                diff.takeIf { it != 0 }?.let {
                    rankDifferView?.text = abs(it).toString()
                    if (it < 0) {
                        rankDifferView?.setTextColor(Res.getColor(R.color.red_n))
                    } else {
                        rankDifferView?.setTextColor(Res.getColor(R.color.blue_20))
                    }
                }
            }
            // A false value leaves whatever text size and gravity were set before.
            if (largeRankDiffer) {
                rankDifferView?.textSize = 12f
                rankDifferView?.gravity = Gravity.CENTER
            }
        }
    }

    fun bindRankingData(
        diff: Int
    ) {
        // Only exactly -1 and 1 select decline and rise; every other value shows the stay icon.
        when (diff) {
            -1 -> rankIcon?.setImageResource(R.drawable.v_decline)
            1 -> rankIcon?.setImageResource(R.drawable.v_rise)
            else -> rankIcon?.setImageResource(R.drawable.v_stay)
        }
    }
}
