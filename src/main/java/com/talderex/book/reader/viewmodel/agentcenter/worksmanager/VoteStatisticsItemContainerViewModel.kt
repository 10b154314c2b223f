/*
 * Holds the display text for a vote statistics block: a header title, a hint and a verify text,
 * plus two labelled rows with counts. Each gone flag is built with its text field as a dependency,
 * so it notifies whenever that text changes. Its overridden get recomputes emptiness and never
 * reads the value passed to set.
 */
package com.talderex.book.reader.viewmodel.agentcenter.worksmanager

import android.text.TextUtils

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class VoteStatisticsItemContainerViewModel : ViewModel() {
    val titleText = ObservableField<CharSequence>().apply { set("") }
    val titleHintText = ObservableField<CharSequence>().apply { set("") }
    val verifyText = ObservableField<CharSequence>().apply { set("") }
    // Hidden while the verify text is empty
    val verifyTextIsGone = object : ObservableField<Boolean>(verifyText) {
        // Both null and "" count as empty.
        override fun get(): Boolean {
            return TextUtils.isEmpty(verifyText.get())
        }
    }.apply { set(true) }

    val itemTitle = ObservableField<CharSequence>().apply { set("") }
    val itemTitleCount = ObservableField<CharSequence>().apply { set("") }
    /**
     * Only itemTitle decides visibility; itemTitleCount is ignored.
     */
    val isItemTitleGone = object : ObservableField<Boolean>(itemTitle) {
        override fun get(): Boolean {
            return TextUtils.isEmpty(itemTitle.get())
        }
    }.apply { set(true) }

    val itemRankTitle = ObservableField<CharSequence>().apply { set("") }
    val itemRankTitleCount = ObservableField<CharSequence>().apply { set("") }
    /**
     * Only itemRankTitle decides visibility; itemRankTitleCount is ignored.
     */
    val isItemRankGone = object : ObservableField<Boolean>(itemRankTitle) {
        override fun get(): Boolean {
            return TextUtils.isEmpty(itemRankTitle.get())
        }
    }.apply { set(true) }
}
