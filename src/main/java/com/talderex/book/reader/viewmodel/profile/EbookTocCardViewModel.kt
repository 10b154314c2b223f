/*
 * ViewModel for an ebook table-of-contents card that carries only its title model.
 */
package com.talderex.book.reader.viewmodel.profile

import androidx.lifecycle.ViewModel

data class EbookTocCardViewModel (
        val titleViewModel: ColumnModuleTitleViewModel) : ViewModel() {

    override fun onCleared() {
        super.onCleared()
    }
}
