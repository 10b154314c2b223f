package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Annotation
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import org.jetbrains.anko.support.v4.withArguments

class AnnotationCommentDetailFragment : AnnotationDetailFragment() {
    override fun onCreateBottomView(): View? {
        // Inflated with a null parent, so layout params from the root view are ignored.
        val bottomView = LayoutInflater.from(this.context).inflate(R.layout.view_reply_button, null)
        bottomView.setOnClickListener {
            // If annotation is null, the safe call plus toString() passes the string "null" as the
            // uuid rather than omitting the argument.
            NoteReplyEditFragment().withArguments(
                    NoteReplyEditFragment.KEY_ANNOTATION_UUID to annotation?.uuid.toString())
                    .setShowInterceptor(ForcedLoginInterceptor(true))
                    .showAsActivity(this)
        }
        return bottomView;
    }

    override fun showAsActivity()= true
}
