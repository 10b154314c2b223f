/*
 * Holds a title, an observable subtitle and an icon, and derives the row's icon visibility.
 */
package com.talderex.book.reader.entity

import android.view.View
import androidx.databinding.ObservableField

data class ObservableSubtitleEntity(
    var title: CharSequence,
    var subTitle: ObservableField<CharSequence>?,
    var icon: Int? = 0) {
    /**
     * Only an icon of exactly 0, the default, gives GONE; null or any nonzero resource gives
     * VISIBLE.
     */
    val visibility: Int
        get() = if(icon == null || icon!= 0){
            View.VISIBLE
        }else{
            View.GONE
        }
}
