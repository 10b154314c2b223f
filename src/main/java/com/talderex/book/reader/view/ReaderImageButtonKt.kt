/*
 * A data-binding adapter that lets layouts set a ReaderImageButton's label and themed icon
 * resource.
 */
@file:JvmName("ReaderImageButtonKt")

package com.talderex.book.reader.view

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * With requireAll false, an unset attribute arrives as its default, 0 or null, and null text
 * becomes "".
 */
@BindingAdapter(value = ["readerImageButtonDrawableRes", "text"], requireAll = false)
fun bindReaderButtonTextAndImage(view: ReaderImageButton, @DrawableRes readerImageButtonDrawableRes: Int, text: CharSequence?) {
    view.buttonText = text?.toString() ?: ""
    view.buttonDrawableRes = readerImageButtonDrawableRes
}
