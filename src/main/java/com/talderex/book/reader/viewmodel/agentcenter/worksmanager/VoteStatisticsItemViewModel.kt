/*
 * One vote row built from a VoteInfo, where the count shows "-" until voting has started.
 * isQuitRally is the only mutable input. The colour and the status visibility are derived from it
 * through dependent observables that recompute in get.
 */
package com.talderex.book.reader.viewmodel.agentcenter.worksmanager

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import com.talderex.book.reader.entity.agentcenter.VoteInfo
import com.talderex.book.reader.extension.Color
import com.talderex.book.reader.util.Utils

class VoteStatisticsItemViewModel(val data: VoteInfo) : ViewModel() {
    val titleText = ObservableField<CharSequence>().apply { set(data.name) }
    val voteCount = ObservableField<CharSequence>().apply { set(if (data.is_started) data.count.toString() else "-") }
    val isQuitRally = ObservableField<Boolean>().apply { set(false) }
    // Grayed out once the entry has quit or voting has not started
    val voteTextColor = object : ObservableInt(isQuitRally) {
        override fun get() = if (isQuitRally.get() != true && data.is_started) Color.grayBlack else Color.gray
    }
    val status = ObservableField<CharSequence>().apply { set(if (data.is_verifying) "复核中" else "") }
    /**
     * The status is hidden when the entry is not verifying or when isQuitRally is true. Only the
     * first case is reflected in the initial set value, which get never reads.
     */
    val statusIsGone = object : ObservableField<Boolean>(isQuitRally) {
        override fun get(): Boolean {
            return !data.is_verifying || isQuitRally.get() == true
        }
    }.apply { set(!data.is_verifying) }

    /**
     * A fixed row height of 55 dp, converted to pixels.
     */
    val height = ObservableField<Int>().apply { set(Utils.dp2pixel(55f)) }
}
