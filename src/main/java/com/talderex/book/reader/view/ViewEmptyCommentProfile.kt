/*
 * Shows an empty-comments layout whose create-comment button starts hidden. setWorksId makes the
 * button open a review editor for that works id as an activity, guarded by a login interceptor
 * with forced and shouldFinishIfCancel set. showAsButton(false) makes the button's background and
 * stroke transparent. Both methods return the view, so calls can be chained.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewEmptyCommentProfileBinding
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setRoundCornerStroke
import com.talderex.book.reader.extension.setRoundCornerStrokeColorArray
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.ReviewEditFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor

class ViewEmptyCommentProfile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Inflates into this layout with attachToRoot true, then hides the button.
     */
    private val binding = ViewEmptyCommentProfileBinding.inflate(inflator(), this, true).apply { buttonCreateComment.gone() }

    /**
     * A later call replaces the listener, so the most recent works id is used. The trailing let
     * returns the view rather than the button, which allows chaining.
     */
    fun setWorksId(worksId: Int) = binding.buttonCreateComment.apply {
        this.setOnClickListener {
            val fragment = ReviewEditFragment().withArguments("worksId" to worksId)
            fragment.setShowInterceptor(ForcedLoginInterceptor(forced = true, shouldFinishIfCancel = true))
            fragment.showAsActivity(this@ViewEmptyCommentProfile)
        }
    }.let { this }


    fun showAsButton(show: Boolean): ViewEmptyCommentProfile {
        // Passing true changes nothing and keeps the layout's own styling.
        if (!show) {
            binding.buttonCreateComment.apply {
                setBackgroundColorArray(R.array.transparent)
                setRoundCornerStroke(false)
                setRoundCornerStrokeColorArray(R.array.transparent)
            }
        }
        return this
    }
}
