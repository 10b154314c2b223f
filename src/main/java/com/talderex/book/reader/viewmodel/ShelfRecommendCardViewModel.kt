/*
 * Drives a shelf recommendation card. setData copies the entity's current works into observable
 * fields for binding. The click handlers open that works, open the recommendation settings dialog,
 * or ask for another recommendation. Asking only posts ShelfRecommendChangedEvent and an analytics
 * event; this class changes none of its fields on that click. onChange goes to the settings dialog
 * so that its result reaches the card's owner.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.shelf.ShelfRecommendEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfRecommendChangedEvent
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.fragment.ShelfRecommendSettingFragment
import com.talderex.book.reader.fragment.tab.HomeFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.RichText

class ShelfRecommendCardViewModel(
    val onChange: (msg: String?) -> Unit = {}
) : ViewModel() {

    // Starts false, so the change button shows until setData finds no more recommendations.
    val changeIsGone = ObservableField<Boolean>().apply { set(false) }
    // setData must run before onClick, or reading this lateinit property throws.
    lateinit var mData: ShelfRecommendEntity
    val coverUrl = ObservableField<String>().apply { set("") }
    val title = ObservableField<String>().apply { set("") }
    val authorName = ObservableField<String>().apply { set("") }
    val reason = ObservableField<String>().apply { set("") }
    val info = ObservableField<CharSequence>().apply { set("") }
    val textChange =
        RichText().append("换一部").append(' ').appendIcon(IconFontSpan(R.drawable.ic_v_refresh).verticalOffsetRatio(-0.06f))

    fun onClick(view: View) {
        // With no current works, the click does nothing.
        val item = mData.currentWorks ?: return
        WorksClickedHandler.performClick(item.identities, item.id, view)
    }

    fun onSettingClick(view: View) {
        val dialog = ShelfRecommendSettingFragment()
        // The dialog gets the constructor's callback, which does nothing by default.
        dialog.onChange = onChange
        dialog.show(view)
    }

    fun onChangeClick(view: View) {
        EventBusUtils.post(ShelfRecommendChangedEvent())
        // The event records the user type, the user id and the current home tab, so each change
        // click can be tied to a user and a tab.
        Analysis.sendEventWithExtra(
            "library_recommendation", "onchange_clicked", mapOf(
                "user_type" to userRepo.userType,
                "user_id" to userRepo.userId,
                "tab" to HomeFragment.getCurrentTabName()
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun setData(data: ShelfRecommendEntity) {
        mData = data
        // mData is stored even when there is no current works; in that case every displayed field
        // keeps its previous value.
        val currentWorks = data.currentWorks ?: return
        coverUrl.set(currentWorks.cover_url ?: "")
        title.set(currentWorks.title)
        // Original works lead with their kind and other works with their author. Either is
        // followed by a small pipe and the first tag's name, or null when there are no tags.
        info.set(
            if (currentWorks.isOriginalWorks) {
                RichText().append(currentWorks.kind()).appendSmallPipe().append(currentWorks.tags.firstOrNull()?.name)
            } else {
                RichText().append(currentWorks.author).appendSmallPipe().append(currentWorks.tags.firstOrNull()?.name)
            }
        )
        authorName.set(currentWorks.author)
        // The reason is cleared on every update.
        reason.set("")
        // The change button is hidden once the entity reports no further works to offer.
        changeIsGone.set(!data.hasMore())
    }
}
