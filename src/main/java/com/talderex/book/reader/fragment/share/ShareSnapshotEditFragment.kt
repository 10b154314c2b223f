/*
 * Provides the text-entry screen that performShareToWeiboDouban opens: its title is a fixed prefix
 * plus the KEY_TITLE argument, submitting calls the onPostToServer callback, and a successful post
 * calls onFinish after the base handling. Both callbacks default to no-ops.
 */
package com.talderex.book.reader.fragment.share

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.fragment.BaseEditFragment
import com.talderex.book.reader.manager.exception.DataLoadException

class ShareSnapshotEditFragment : BaseEditFragment() {

    companion object {
        const val KEY_TITLE = "key_title"
    }

    var onPostToServer: ((content: String) -> Unit) = {}
    var onFinish: (() -> Unit) = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("分享" + (arguments?.getString(KEY_TITLE)))
    }

    @Throws(DataLoadException::class)
    override fun postToServer(content: String) {
        onPostToServer(content)
    }

    override fun onPostSucceed() {
        super.onPostSucceed()
        onFinish()
    }

    override fun shouldSubmit(): Boolean {
        return true
    }
}
