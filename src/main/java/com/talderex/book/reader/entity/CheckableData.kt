package com.talderex.book.reader.entity

import androidx.databinding.ObservableField

/**
 * Item data that can be checked while in multi-select mode.
 */
interface CheckableData {
    var isChecked: Boolean
    /**
     * An observable field, so bound views can update when the list enters or leaves multi-select
     * mode.
     */
    var isInMultiselectMode: ObservableField<Boolean>
}
