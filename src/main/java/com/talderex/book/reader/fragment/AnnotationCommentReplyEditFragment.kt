/*
 * Dialog that posts a reply to a comment on an annotation, sending the referenced comment id
 * together with the text and the two extra strings it receives. A toast is shown on success, the
 * hint names the replied-to user, and a feature switch decides whether a captcha is shown.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.util.ToastUtils

class AnnotationCommentReplyEditFragment(val annotationId: Int = 0, val annotationRefCid: Int = 0, val username: String = "") : BaseEditDialogFragment() {

    override fun postData(data: String, t: String?, r: String?) {
        // With the default of 0, annotationRefCid is still sent to the repository unchanged.
        annotationRepo.newCommentWithRef(annotationId, data, annotationRefCid, t, r)
    }

    override fun onDataPosted() {
        ToastUtils.showToast("发表成功", true)
        super.onDataPosted()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // The hint is "回复" followed by the username; with the default empty username only the
        // prefix is shown.
        updateHint("回复" + username)
    }

    override fun captchaEnabled(): Boolean {
        return FeatureSwitchRepo.isUgcCaptchaEnabled()
    }

    override fun getBindPhone() = true
    override fun getOnlyShowSend() = true

    companion object {
        val KEY_ANNOTATION_ID = "annotation_id"
        val KEY_ANNOTATION_USER_NAME = "annotation_user_name"
        val KEY_ANNOTATION_REF_CID = "annotation_ref_cid"
    }
}
