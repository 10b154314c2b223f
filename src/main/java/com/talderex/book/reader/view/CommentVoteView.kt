/*
 * Panel that shows a vote-count label, inflated into itself through view binding.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewVoteInCommentBinding
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.inflator

class CommentVoteView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attr, defStyle), ReaderPanel {
    private val binding = ViewVoteInCommentBinding.inflate(inflator(), this, true)

    var count: Int = 0
        @Synchronized set(value) {
            // Equal values return early and skip the text update and relayout, so assigning 0
            // first leaves the label as inflated.
            if (field == value) return
            field = value
            binding.voteCount.text = "投 $value 张票"
            binding.voteCount.requestLayout()
        }
}
