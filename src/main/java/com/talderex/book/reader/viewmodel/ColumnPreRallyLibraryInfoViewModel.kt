/*
 * Backs a data-bound panel for a works that is not yet open for updates, exposing a tip, shelf
 * state, a local add count, a derived button label and a share label. addToShelf skips the work
 * when the works is already shelved, requires login, adds the works on a background thread, then
 * updates the observable fields on the UI thread.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.profile.PreRallyInfo
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

data class ColumnPreRallyLibraryInfoViewModel(
    val worksId: Int,
    val info: PreRallyInfo?
) : ViewModel() {
    /**
     * Falls back to fixed tip text when info or its tip is null.
     */
    val tips: ObservableField<String> = ObservableField<String>().apply {
        set(info?.tip ?: "作品将于 后开放更新，敬请期待")
    }

    val isInShelf: ObservableField<Boolean> = ObservableField<Boolean>().apply {
        set(false)
    }
    /**
     * Starts at 0 and only addToShelf raises it, by one per completed add: 0 becomes 1 after the
     * first add.
     */
    val peopleAddToShelfCount: ObservableField<Int> = ObservableField<Int>().apply {
        set(0)
    }
    /**
     * Passing isInShelf as a dependency notifies observers of this field whenever isInShelf
     * changes; get() rebuilds the label from isInShelf on each call, so the value set below is
     * never returned.
     */
    val addShelfText = object : ObservableField<String>(isInShelf) {
        override fun get(): String {
            return when {
                isInShelf.get() ?: false -> "已在书架"
                else -> "加入书架"
            }
        }
    }.apply {
        set("加入书架")
    }

    // Zero-width space gives the icon span a character to attach to
    val shareText = RichText()
        .append('\u200b')
        .appendIcon(
            IconFontSpan(R.drawable.ic_v_share)
                .ratio(1f)
                .setDrawOnCenter(true)
                .paddingRight(10.getDp())
        ).append("分享")

    fun addToShelf(view: View) {
        // Once the shelf flag is true, a later tap neither adds again nor raises the count.
        if (isInShelf.get() == true) {
            return
        }
        view.forcedLogin {
            doAsync {
                ShelfManager.addToShelfAsync(worksId)
                // The fields change only after the add call returns, and only on the UI thread.
                uiThread {
                    isInShelf.set(true)
                    peopleAddToShelfCount.set((peopleAddToShelfCount.get() ?: 0) + 1)
                }
            }
        }
    }

    fun goShare(view: View) {
        ShareWorksEditFragment(worksId).show(view)
    }
}
