/*
 * Exposes a contest award's icon and title as observable fields for binding. Each becomes an empty
 * string when the award or that value is null.
 */
package com.talderex.book.reader.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.WorksV2

data class ColumnContestAwardViewModel(
    val award: WorksV2.ContestAward?
) : ViewModel() {
    var awardIcon = ObservableField("").apply {
        set(award?.icon ?: "")
    }

    var awardName = ObservableField<CharSequence>("").apply {
        set(award?.title ?: "")
    }
}
