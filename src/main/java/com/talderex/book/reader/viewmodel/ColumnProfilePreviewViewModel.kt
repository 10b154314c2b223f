/*
 * Backs a works preview screen through data-binding observables whose text and image fields are
 * filled in from outside. isInShelf is the one shared state: the derived elevation and
 * addShelfText fields recompute from it, and addToShelf sets it. The click handlers open the
 * share, agent-profile and more-works pages.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.uiThread

class ColumnProfilePreviewViewModel(
        val worksId: Int
) : ViewModel() {
    var column: WorksV2? = null
    var moreWorksUrl: String? = null

    val worksTitle = ObservableField("")
    val authorIconUrl = ObservableField("")
    val topBackgroundUrl = ObservableField("")
    val topErrorRes = R.drawable.bg_column_header_placeholder
    val authorName = ObservableField("")
    val worksAbstract = ObservableField("")
    val worksAnnouncement = ObservableField("")
    val isInShelf = ObservableField(false)
    /**
     * Passing isInShelf as a dependency makes binding re-read get() whenever isInShelf changes. It
     * returns 0 when shelved, otherwise 2dp converted to pixels.
     */
    val elevation = object : ObservableField<Int?>(isInShelf) {
        override fun get(): Int? {
            return if (isInShelf.get() == true) 0 else Utils.dp2pixel(2f)
        }
    }
    val addShelfText = object : ObservableField<String>(isInShelf) {
        override fun get(): String? {
            return if (isInShelf.get() == true) "已在书架" else "加入书架"
        }
    }.apply {
        set("加入书架")
    }
    val rallyGroupViewModel = ObservableField<MineJudgeCardViewModel>().apply {
        set(MineJudgeCardViewModel(UserInfo.JudgeActivity(url = "", text = "", icon = "", background_color = "")))
    }

    val shareText = RichText()
            .append('\u200B')  // zero-width space ahead of the icon
            .appendIcon(IconFontSpan(R.drawable.ic_action_share).ratio(1.7f).verticalOffsetRatio(-0.1f))
            .append(' ')
            .append("分享")
    val peopleAddToShelfCount = ObservableField("")
    val recommendMore = RichText()
            .append("查看全部")
            .appendRightArrow()

    fun goShare(view: View) {
        ShareWorksEditFragment().withArguments(ShareWorksEditFragment.KEY_WORKS_ID to worksId).showAsActivity(view)
    }

    fun addToShelf(view: View) {
        // Already shelved means no login prompt and no repeated shelf write.
        if (isInShelf.get() == true) {
            return
        }
        view.forcedLogin {
            // addToShelfSynced runs off the main thread. isInShelf flips only after it returns,
            // and on the UI thread, which also refreshes elevation and the button label.
            doAsync {
                ShelfManager.addToShelfSynced(worksId)
                uiThread {
                    isInShelf.set(true)
                }
            }
        }
    }

    fun gotoAgentProfile(view: View) {
        // Does nothing until column has been assigned.
        column?.let {
            WorksAgentFragment().withArguments("key_agent_id" to it.agentId).showAsActivity(view)
        }
    }

    fun jumpRecommendMore(view: View) {
        val p: PageOpenHelper = PageOpenHelper.from(view)
        // A null moreWorksUrl is passed on as an empty string.
        p.open(moreWorksUrl ?: "")
    }


}
