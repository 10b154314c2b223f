/*
 * Holds the LiveData status of a list's bottom loading row and an optional retry listener.
 * StatusData pairs a Status with hint text and a placeholder flag.
 */
package com.talderex.book.reader.entity

import android.view.View
import androidx.lifecycle.LiveData
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.str

class ObservableBottomLoadEntity(
    val status: LiveData<StatusData>,
    val onRetry: View.OnClickListener? = null) {

    enum class Status {
        LOADING,
        ERROR,
        NO_MORE,
        EMPTY,
        End
    }

    class StatusData(val status: Status, val hintText: CharSequence, val showPlaceHolder: Boolean = false) {
        companion object {
            /**
             * Presets cover four of the five statuses; End has none, and NO_MORE and EMPTY carry
             * identical hint text.
             */
            val LOADING = StatusData(Status.LOADING, "")
            val ERROR = StatusData(Status.ERROR, str(R.string.general_list_load_failed))
            val NO_MORE = StatusData(Status.NO_MORE, "暂无更多数据")
            val EMPTY = StatusData(Status.EMPTY, "暂无更多数据")
        }
    }
}
