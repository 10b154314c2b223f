/*
 * Keeps a cover's label title and its works in observable fields, both filled in init, so data
 * binding sees the values on first bind.
 */
package com.talderex.book.reader.viewmodel.view

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.BaseWorks

class SerialCoverViewModel(title: String, works: BaseWorks) : ViewModel() {
    val labelTitle = ObservableField<String>()

    val works = ObservableField<BaseWorks>()

    init {
        labelTitle.set(title)
        this.works.set(works)
    }
}
