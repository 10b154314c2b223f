/*
 * Edit dialog for posting a comment on a review, or a reply to an earlier comment when refId is
 * set. After the base class loads its initial data, a background load fetches the review and swaps
 * the hint for a title containing the review author's name. Sending goes through postData to
 * ReviewManager, and a successful post shows a toast before the base class handles completion.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ReviewManager
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.setBottomPadding

open class ReviewReplyDialogFragment(private val reviewId: Int, private val refId: Int = 0) :
    BaseEditDialogFragment() {
    var note: Note? = null
    private var mAnnotation: Note? = null
    private var mIsEditing = false

    override fun postData(data: String, uatype: String?, refData: String?) {
        // refId defaults to 0, so only a positive value attaches the comment to a referenced
        // entry.
        if (refId > 0) {
            ReviewManager.newCommentWithRef(reviewId, data, refId, uatype, refData)
        } else {
            ReviewManager.newComment(reviewId, data, uatype, refData)
        }
    }

    private fun initData() {
        doAsync {
            // The review lookup runs off the main thread, and only the hint update is posted back
            // to the UI thread.
            val review = ReviewManager[reviewId]
            uiThread { updateHint(Res.getString(R.string.title_review_comments, review.authorName)) }
        }
    }

    override fun getHint() = ""

    /**
     * The key combines both ids, so each review and reference pair gets its own distinct key.
     */
    override fun getKey() = "Reviewreply:reiview:id:${reviewId},ref:${refId}"

    override fun getOnlyShowSend(): Boolean {
        return true
    }

    override fun onDataPosted() {
        ToastUtils.showToast("发表成功", true)
        super.onDataPosted()
    }

    override fun loadInitData() {
        // The base load runs first, and the async author lookup starts after it.
        super.loadInitData()
        initData()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        binding?.run {
            edit.run {
                // Clears the edit field's bottom padding after the base view setup has run.
                setBottomPadding(0)
            }
        }
    }
}
