/*
 * Binds one task into an inflated row layout. setTask fills the icon, title and button text, then
 * styles the button gray or red depending on task.is_finished. A click opens task.btn_uri only
 * while that task is unfinished. Calling setTask again rebinds the row and replaces the click
 * listener.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemNewUserTaskBinding
import com.talderex.book.reader.entity.store.TaskItem
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.util.ImageLoaderUtils

class NewbieTaskItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ItemNewUserTaskBinding

    init {
        binding = ItemNewUserTaskBinding.inflate(inflator, this, true)
    }

    fun setTask(task: TaskItem) {
        ImageLoaderUtils.displayImage(task.icon.getIcon(), binding.icon)
        binding.title.text = task.name
        binding.btnAction.text = task.btn_text
        // Both branches set the background and the text color, so a reused row never keeps the
        // previous task's styling.
        if (task.is_finished) {
            binding.btnAction.setBackgroundResource(R.drawable.bg_gray_border_white_solid)
            binding.btnAction.setTextColor(getColor(R.color.gray_a6a6a6))
        } else {
            binding.btnAction.setBackgroundResource(R.drawable.bg_red_border_white_solid)
            binding.btnAction.setTextColor(getThemedColor(R.attr.red_n))
        }
        binding.btnAction.setOnClickListener { view ->
            if (!task.is_finished) {
                // The check uses the task captured when setTask ran; it is not refreshed until
                // setTask is called again.
                view?.openUrl(task.btn_uri)
            }
        }
    }
}
