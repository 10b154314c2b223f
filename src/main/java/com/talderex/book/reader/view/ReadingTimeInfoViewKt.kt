/*
 * Exposes `reading_time_info` as a binding attribute, so layouts can pass a reading-info model
 * directly to `updateInfo`.
 */
@file:JvmName("ReadingTimeInfoViewKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter
import com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel

@BindingAdapter("reading_time_info")
fun bindReadingTimeInfo(infoView: ReadingTimeInfoView, readingTime: ReadingTimeInfoViewModel.ReadingInfoViewModel) {
    infoView.updateInfo(readingTime)
}
