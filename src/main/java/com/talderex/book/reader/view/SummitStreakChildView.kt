/*
 * Contract for views that render SummitStreak data, given a column id and a chapter id that
 * defaults to 0.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.entity.SummitStreak

/**
 * filename: SummitStreakChildView
 * description: 拾光启示录相关View 必须具备setSummitStreakInfo
 */
interface SummitStreakChildView {
    fun setSummitStreakInfo(
        summitStreakInfo: SummitStreak,
        columnId: Int,
        chapterId: Int = 0
    )
}
