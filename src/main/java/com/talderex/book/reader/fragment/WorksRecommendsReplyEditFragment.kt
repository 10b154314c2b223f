/*
 * Dialog for replying to a recommendation. It shows a hint built from titleStr, posts the typed
 * text as a comment, and hands the created comment to onComment once posting finishes. Only the
 * send action is offered, and the captcha follows a feature switch.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksRecommendComment
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.util.Res

class WorksRecommendsReplyEditFragment : BaseEditDialogFragment() {
    var onComment: (WorksRecommendComment) -> Unit = {}
    var recommendId: Int = 0
    var refId: Int = 0
    var result: WorksRecommendComment? = null

    var titleStr: String? = null

    override fun onResume() {
        super.onResume()
        updateHint(Res.getString(R.string.title_review_comments, titleStr))
    }

    override fun postData(data: String, t: String?, r: String?) {
        super.postData(data, t, r)
        // A positive refId posts a reply to that comment; zero or a negative value posts a
        // top-level comment on recommendId.
        result = if (refId > 0) {
            WorksRecommendsRepo.newCommentWithRef(
                recommendId, data, refId, t, r
            )
        } else {
            WorksRecommendsRepo.newComment(recommendId, data, t, r)
        }
    }

    override fun onDataPosted() {
        super.onDataPosted()
        // The callback is skipped when the repository returned null.
        result?.let { onComment(it) }
    }

    override fun getOnlyShowSend(): Boolean = true

    override fun captchaEnabled(): Boolean {
        return FeatureSwitchRepo.isUgcCaptchaEnabled()
    }
}
