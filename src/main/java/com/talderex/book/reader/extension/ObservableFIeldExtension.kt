/*
 * Flips the value; an unset (null) field becomes true.
 */
package com.talderex.book.reader.extension

import androidx.databinding.ObservableField

fun ObservableField<Boolean>.toggle() = set(get() != true)
