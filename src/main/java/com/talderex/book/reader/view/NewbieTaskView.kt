/*
 * Builds one task group: a header bound through NewbieTaskTitleItemView, plus one
 * NewbieTaskItemView per sub-task. setTask fills the rows first and then the header.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.NewUserTaskViewBinding
import com.talderex.book.reader.entity.store.NewBieTaskData
import com.talderex.book.reader.entity.store.TaskItem
import com.talderex.book.reader.extension.inflator

class NewbieTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: NewUserTaskViewBinding = NewUserTaskViewBinding.inflate(inflator, this, true)

    /**
     * Refreshes only the header and leaves the sub-task rows as they are.
     */
    fun setTaskTitle(task: NewBieTaskData) {
        binding.taskTitle.setTask(task)
    }

    fun setTask(task: NewBieTaskData) {
        setTaskItem(task.tasks)
        setTaskTitle(task)
    }

    private fun setTaskItem(tasks: List<TaskItem>) {
        // Clears the container first so that calling setTask again replaces the rows instead of
        // adding more.
        binding.taskContainer.removeAllViews()
        tasks.forEach {
            val item = NewbieTaskItemView(context)
            item.setTask(it)
            binding.taskContainer.addView(item)
        }
    }
}
