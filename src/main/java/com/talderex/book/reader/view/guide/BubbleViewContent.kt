/*
 * Holds the bubble's text and an optional avatar, inflated from a view binding that is attached
 * directly to this FrameLayout.
 */
package com.talderex.book.reader.view.guide

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewBubbleContentBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.repo.userRepo
import kotlin.jvm.JvmOverloads

class BubbleViewContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    private val binding = ViewBubbleContentBinding.inflate(this.inflator, this, true)

    /**
     * Makes the avatar visible, then loads the current user's picture from userRepo.userInfo into
     * it.
     */
    fun showAvatar() {
        binding.avatar.visible()
        binding.avatar.displayUserAvatar(userRepo.userInfo)
    }
     fun setContent(contentStr: CharSequence) {
        binding.content.text = contentStr
    }


}
