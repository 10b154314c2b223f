/*
 * Holds a loading flag that isLoading reads, with null counting as not loading, and an overridable
 * load-more hook.
 */
package com.talderex.book.reader.fragment.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseLoadModeViewModel : ViewModel() {
    private val loadingState = MutableLiveData<Boolean>(false)

    fun isLoading() = loadingState.value == true

    open fun onLoadMore() {
        // do nothing by default
    }
}
