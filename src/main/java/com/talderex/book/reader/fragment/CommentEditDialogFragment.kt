/*
 * A comment or reply editor for one work, built on the shared edit dialog. The hint and the
 * repository call both depend on constructor values: a named user gives a reply hint, and a
 * positive refId posts a discussion that references it. Before the base interceptor runs,
 * customIntercepter looks up in the background whether the work accepts comments. It then
 * continues on the UI thread only when comments are allowed and worksId is positive, and otherwise
 * shows a toast.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.WorkCommentableManager
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.bottomPadding

open class CommentEditDialogFragment(
        val worksId: Int = 0,
        val refId: Int = 0,
        val userName: String? = null,
        val mHint: String? = null,
) : BaseEditDialogFragment() {

    override fun getHint(): String? {
        // For userName "A" the hint is "回复 A". With userName and mHint both null, the default
        // prompt is used.
        return userName?.let { "回复 $userName" } ?: mHint ?: "说说你对这段的看法"
    }

    override fun onViewCreated() {
        super.onViewCreated()
        binding?.edit?.bottomPadding = 0
    }

    override fun getOnlyShowSend(): Boolean = true

    override fun postData(data: String, appAppDetail: String?, sk: String?) {
        // A refId of 0, which is the default, or a negative refId posts a top-level discussion
        // with no reference.
        if (refId > 0) {
            getWorksRepo().createDiscussionWithRef(worksId, data, refId, appAppDetail, sk)
        } else {
            getWorksRepo().createDiscussion(worksId, data, appAppDetail, sk)
        }
    }

    override fun onDataPosted() {
        ToastUtils.showToast("发表成功", true)
        super.onDataPosted()
    }

    /**
     * The key is distinct for each pair of work and reference. For worksId 5 and refId 0 it is
     * "comment:worksId:5,refId:0".
     */
    override fun getKey() = "comment:worksId:$worksId,refId:$refId"

    override fun customIntercepter(callback:  () -> Unit) {
        doAsync({
            (this as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.Main) {
                try {
                    super.customIntercepter(callback)
                    Logger.d("run_on_ui_with_lifecycle")
                } catch (e: Throwable) {
                    Logger.e("run_on_ui_error:$e")
                }
            }
        }) {
            // This lookup runs in the background block, and its result is read on the UI thread.
            val works = WorkCommentableManager.getWorksCommentable(worksId)
            uiThread {
                // Both checks must pass. With the default worksId of 0, the toast is always shown,
                // whatever the lookup returns.
                if (works.is_allowed_to_comment && worksId > 0) {
                    super.customIntercepter(callback)
                } else {
                    ToastUtils.showToast(R.string.can_not_comment)
                }
            }
        }
    }
}
