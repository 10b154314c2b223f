/*
 * Turns a fandom's event_summary into fixed display data when the view model is created. One
 * rich-text line shows the author and reader counts in bold. Four Achievement records each pair a
 * formatted count with a unit and a caption. The top-tag row shows only when top_tags has entries.
 * The init block then fills badgeList so that layouts can always bind exactly four badge slots.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Fandom
import com.talderex.book.reader.extension.formatDecimal
import com.talderex.book.reader.util.RichText

class FandomEventSummaryViewModel(val fandom: Fandom) : ViewModel() {
    val title = fandom.title
    /**
     * The !! throws a NullPointerException during construction if the fandom has no event_summary,
     * so only fandoms that carry one can be passed in.
     */
    val summary = fandom.event_summary!!
    val summaryText = RichText()
        .append("共有 ")
        .appendBoldText(summary.author_count.formatDecimal().toString())
        .append(" 位作者，")
        .appendBoldText(summary.user_count.formatDecimal().toString())
        .append(" 位读者参与词条共建")
    val achive1 = Achievement(summary.works_count.formatDecimal(), "部", "作者发文")
    val achive2 = Achievement(summary.kudo_count.formatDecimal(), "次", "读者献上膝盖")
    val achive3 = Achievement(summary.works_comment_count.formatDecimal(), "条","收到读者评论")
    val achive4 = Achievement(summary.in_library_count.formatDecimal(), "次", "加入书架")

    val hotTagVisibility = ObservableField((if(!summary.top_tags.isNullOrEmpty()) View.VISIBLE else View.GONE))
    val badgeList: MutableList<Badge> = mutableListOf()

    init {
        // A badge is added only when its count is above zero, and the four checks keep a fixed
        // order; for example, counts 0, 3, 0, 2 add the torch badge and then the fireworks badge.
        if (this.summary.firefly_works_count > 0) {
            this.badgeList.add(Badge(R.drawable.ic_fandom_badge_1, "${summary.firefly_works_count} 部作品获得", "达到 1 万字的作品解锁"))
        }
        if (summary.torch_works_count > 0) {
            badgeList.add(Badge(R.drawable.ic_fandom_badge_2, "${summary.torch_works_count} 部作品获得", "献上膝盖 x 50 解锁"))
        }
        if (summary.latern_works_count > 0) {
            badgeList.add(Badge(R.drawable.ic_fandom_badge_3, "${summary.latern_works_count} 部作品获得", "献上膝盖 x 100 解锁"))
        }
        if (summary.fireworks_works_count > 0) {
            badgeList.add(Badge(R.drawable.ic_fandom_badge_4, "${summary.fireworks_works_count} 部作品获得", "献上膝盖 x 500 解锁"))
        }

        // Pad to four slots with hidden placeholder badges
        for (i in badgeList.size until 4) {
            // At most four real badges exist, so this tops the list up to four; two real badges
            // get two hidden entries with icon 0.
            badgeList.add(Badge(0, "", "", false))
        }
    }


    data class Achievement(val count: CharSequence, val unit: String, val desc: String)

    data class Badge(@DrawableRes val iconRes: Int, val content: String, val desc: String, val visible: Boolean = true)
}
