/*
 * Lets the user write a new discussion on a works or a reply to an existing one, then posts it
 * together with the optional captcha ticket and random string. The arguments supply the works id,
 * the referenced discussion id and that discussion's user name. A positive reference id selects
 * the reply call, and a nonempty user name switches the title to the reply title.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import kotlin.Throws

class DiscussionEditFragment : CaptchaEditFragment() {
    private val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    private val refId by lazy { arguments?.getInt(KEY_DISCUSSION_ID) ?: 0 }
    private val refUserName by lazy { arguments?.getString(KEY_DISCUSSION_USER_NAME) ?: "" }

    init {
        setTitle(R.string.btn_add_discussion)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after view creation and replaces the title set in init.
        if (refUserName.isNotEmpty()) setTitle(Res.getString(R.string.title_reply_discussion_from, refUserName))
    }

    @Throws(DataLoadException::class)
    override fun postToServer(content: String, ticket: String?, randStr: String?) {
        // An id of 0 or below, including a missing argument, posts a top-level discussion.
        if (refId > 0) {
            worksRepo.createDiscussionWithRef(worksId, content, refId, ticket, randStr)
        } else {
            worksRepo.createDiscussion(worksId, content, ticket, randStr)
        }
    }

    override fun captchaEnabled(): Boolean {
        return FeatureSwitchRepo.isUgcCaptchaEnabled()
    }

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_DISCUSSION_ID = "key_discussion_id"
        val KEY_DISCUSSION_USER_NAME = "key_discussion_user_name"
    }
}
