/*
 * Carries a module title, whether its arrow is hidden, and an optional click listener.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View

import androidx.lifecycle.ViewModel

data class ColumnModuleTitleViewModel(
    var title: String,
    val arrowIsGone: Boolean,
    val onClick: View.OnClickListener?
) : ViewModel()
