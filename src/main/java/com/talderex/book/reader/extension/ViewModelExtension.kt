/*
 * Gives every ViewModel a Color property returning the same _ViewModelColor.
 */
package com.talderex.book.reader.extension

import androidx.lifecycle.ViewModel

val ViewModel.Color: _ViewModelColor
    get() = _ViewModelColor
