@file:JvmName("ReaderBlueButtonKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter

/**
 * With requireAll false a missing fontSize arrives as 0, which is skipped so the current text size stays.
 */
@BindingAdapter(value = ["textStr", "fontSize"], requireAll = false)
fun bindReaderSelectedButton(view: ReaderBlueButton, textStr: CharSequence?, fontSize: Float) {
    view.setTextStr(textStr)
    if (fontSize != 0f) view.fontSize = fontSize
}
