/*
 * Holds the observable state that a like bar binds to, and forwards the like, reply and more
 * clicks to a Callback, always passing the item given at construction. Subclasses fill in the
 * counts, the liked flag, lock visibility and the enabled state. Until then the fields show zero
 * likes, empty text, not liked, enabled and the lock hidden.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

open class BaseLikeBarViewModel<T>(private val comment: T, private val callBack: Callback<T>) :
    ViewModel() {
    val likeCount: ObservableField<String> = ObservableField("0")
    val replyString: ObservableField<String> = ObservableField("")
    val isLiked: ObservableField<Boolean> = ObservableField(false)
    val enabled = ObservableField(true)
    val lockVisibility = ObservableField(View.GONE)

    val avatar: ObservableField<String> = ObservableField("")
    val author: ObservableField<String> = ObservableField("")
    val dateString: ObservableField<String> = ObservableField("")

    object PayLoad


    fun onClickLike(view: View) {
        callBack.onClickLike(view, comment)
    }

    fun onClickReply(view: View) {
        callBack.onClickReply(view, comment)
    }

    fun onClickMore(view: View) {
        callBack.onClickMore(view, comment)
    }


    interface Callback<T> {
        fun onClickReply(view: View, comment: T)
        fun onClickLike(view: View, comment: T)
        fun onClickMore(view: View, comment: T)
    }
}
