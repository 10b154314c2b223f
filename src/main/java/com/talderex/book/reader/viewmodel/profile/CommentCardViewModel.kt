/*
 * Backs a comment card for one work. It publishes the given comments to data binding, derives
 * visibility flags from whether the list is empty, and offers click handlers that open the full
 * comment tab or the review editor as activities. A background remote lookup of the work can later
 * turn on the create-review entry on the UI thread.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.CommentTabFragment
import com.talderex.book.reader.fragment.ReviewEditFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.viewbinder.profile.ProfileCommentItemViewBinder

class CommentCardViewModel(
        val worksId: Int,
        val list: List<CommentItemViewModel>,
        val titleViewModel: ColumnModuleTitleViewModel,
        val showLoading: Boolean = false) : ViewModel() {

    val dataList = ObservableField<List<CommentItemViewModel>>()
    val allCommentIsGone: ObservableField<Boolean>

    val noCommentIsGone = ObservableField<Boolean>()

    val showCreateReview = ObservableField<Boolean>()

    init {
        dataList.set(list)
        // With an empty list, noCommentIsGone is false, so the placeholder shows, and
        // showCreateReview starts false until the remote check below may turn it on.
        noCommentIsGone.set(list.isNotEmpty())
        showCreateReview.set(list.isNotEmpty())
        // The remote result can only switch showCreateReview on, never off, so a non-empty list
        // keeps it visible whatever kind of work this is.
        doAsync {
            val entity = WorksV2Repo.getFromRemote(worksId)
            uiThread {
                val isJournalColumn = entity.isOriginal || entity.isColumnOrSerial

                if (isJournalColumn) {
                    showCreateReview.set(true)
                }
            }
        }
        // Gone whenever the data list is missing or empty
        allCommentIsGone = object : ObservableField<Boolean>(dataList) {
            // The overriding getter ignores the stored value, so set(true) only seeds it; passing
            // dataList to the constructor makes any change to dataList notify bindings of this
            // field too.
            override fun get(): Boolean = dataList.get()?.isEmpty() ?: true
        }.apply { set(true) }
    }

    /**
     * Opens the comment tab for this work as its own activity.
     */
    fun onClickAllComment(view: View) {
        CommentTabFragment()
            .withArguments(CommentTabFragment.KEY_WORKS_ID to worksId)
            .showAsActivity(view)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * The interceptor is attached before showAsActivity so that it takes part in opening the
     * editor for this work.
     */
    fun writeComments(view: View) {
        ReviewEditFragment()
            .withArguments("worksId" to worksId)
            .setShowInterceptor(ForcedLoginInterceptor(true, true)).
        showAsActivity(view)

    }
}

/**
 * Shows the card's comments as a vertical list of ProfileCommentItemViewBinder rows; null shows none.
 */
@BindingAdapter("dataList")
fun bindDataList(list: RecyclerView, dataList: List<CommentItemViewModel>?) {
    // A new layout manager and adapter are installed every time the bound list changes, so all
    // rows are rebuilt rather than diffed.
    list.layoutManager = LinearLayoutManager(list.context)
    list.adapter = MultiTypeAdapter(dataList.orEmpty()).apply {
        register(CommentItemViewModel::class.java, ProfileCommentItemViewBinder())
    }
}
