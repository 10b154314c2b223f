/*
 * Combines the exposure and dataLoad flows into sendState, which turns true only when the latest
 * value from each flow is true.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {

    val exposure = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val dataLoad = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val sendState = MutableLiveData(false)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            exposure.combine(dataLoad, { r1, r2 -> r1 && r2 })
                .collect {
                    // postValue is used because collection runs on Dispatchers.IO; combine emits
                    // nothing until both flows have emitted once, so sendState stays false until
                    // then.
                    sendState.postValue(it)
                }
        }
    }
}
