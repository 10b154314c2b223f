/*
 * Holds bindable fields for a fanfiction fandom header; there is no loading logic, and callers set
 * the values.
 */
package com.talderex.book.reader.viewmodel

import android.view.View

import androidx.databinding.ObservableField

import com.talderex.book.reader.app.PageOpenHelper

class FanfictionFandomViewModel {
    val title = ObservableField<CharSequence?>()
    val subTitle = ObservableField<String?>()
    val subTitleVisible = ObservableField<Boolean?>()
    val coverUrl = ObservableField<String?>()

    val worksCount = ObservableField<CharSequence?>()
    val libraryCount = ObservableField<CharSequence?>()
    val commentCount = ObservableField<CharSequence?>()

    /**
     * A click opens the fixed submit page through the clicked view's page helper.
     */
    val goCreate = View.OnClickListener { v -> PageOpenHelper.from(v).open("https://reader.example/submit/application?via=fanfiction") }

    /**
     * This is the only field that starts with a value; the others start empty.
     */
    val libraryVisibility = ObservableField(View.VISIBLE)
}
