/*
 * Holds the current page index, starting at 0; each setValue launches a view model coroutine that
 * rechecks the chapter and the table of contents.
 */
package com.talderex.book.reader.viewmodel.reader

import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.task.PagingTaskManager
import kotlinx.coroutines.delay

class ReaderViewModelCurrentPageDataClosure(private val viewModel: ReaderViewModel) : MutableLiveData<Int>(0) {
    override fun setValue(value: Int?) {
        super.setValue(value)

        viewModel.safeLaunch {
            // While paging is running for this work, the checks wait 200 ms first.
            if (PagingTaskManager.isPaging(viewModel.worksId)) {
                delay(200)
            }

            viewModel.checkChapterChanged()
            viewModel.checkTocChanged()
        }
    }
}
