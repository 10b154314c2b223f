/*
 * Holds observable editor status for data binding, such as title, counts and a table-of-contents
 * jump target, with state kept as LiveData. The factory passes state to the app API's
 * registryStateObserver at creation, so state is registered before the view model is returned.
 */
package com.talderex.book.reader.viewmodel.editor

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talderex.book.reader.entity.agentcenter.EditorState
import com.talderex.book.reader.fragment.agentcenter.Editor

class EditorStateViewModel : ViewModel() {
    val state = MutableLiveData<EditorState>()
    val title = ObservableField<String>("")
    val count = ObservableField<String>("")
    var isNovella = false
    val paragraphCount = ObservableField<String>("")
    val jumpToc = MutableLiveData<EditorState.Toc.EditorToc>()


    class Factory(val appApi: Editor.AppApi) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditorStateViewModel().apply {
                appApi.registryStateObserver(state)
            } as T
        }
    }

    companion object {
        fun provideFactory(appApi: Editor.AppApi) = Factory(appApi)
    }
}
