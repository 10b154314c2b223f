/*
 * Shows the header of a newbie task group: its name, a reward line, a done-count progress bar, and
 * an action button whose look and click depend on the task's finished and claimed flags. setTask
 * binds all of these and sets up the click. setBtn restyles the button, and it runs again after a
 * successful claim, which changes the task and posts it on the event bus.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemNewUserTaskTitleBinding
import com.talderex.book.reader.entity.store.NewBieTaskData
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.CouponListFragment
import com.talderex.book.reader.repo.NewbieRepo
import com.talderex.book.reader.util.ToastUtils

class NewbieTaskTitleItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached during construction, so the child views exist before setTask is
     * called; it is public, so callers can reach them directly.
     */
    val binding: ItemNewUserTaskTitleBinding = ItemNewUserTaskTitleBinding.inflate(inflator, this, true)

    fun setTask(task: NewBieTaskData) {
        binding.taskTitle.text = task.name

        setBtn(task)
        binding.btnAction.setOnClickListener {
            // Three cases: finished but unclaimed claims the coupon, claimed opens the coupon
            // list, and unfinished does nothing.
            if (task.is_finished && !task.is_coupon_claimed) {
                // The button stays off while the claim runs, and comes back on if it fails.
                val btn = it
                btn.isEnabled = false
                task.doAsync({ btn.post { btn.isEnabled = true } }) {
                    NewbieRepo.getGroupCoupon(task.id)
                    uiThread {
                        ToastUtils.showToast("领取成功", true)
                        // The flag is set on the caller's task object before setBtn and the event
                        // post, so listeners receive the task already marked as claimed.
                        task.is_coupon_claimed = true
                        setBtn(task)
                        EventBusUtils.post(task)
                    }
                }
            } else if (task.is_coupon_claimed) {
                CouponListFragment().showAsActivity(it)
            }
        }
        val total = task.coupon_amount / 100
        binding.taskDes.text = "完成全部任务 领取 $total 元礼券"

        setProgress(task.tasks.map { it.is_finished })
    }

    private fun setBtn(task: NewBieTaskData) {
        binding.btnAction.text = task.btn_text
        // Runs on every call, which also re-enables the button after it was turned off during a
        // claim.
        binding.btnAction.isEnabled = true
        if (task.is_finished && !task.is_coupon_claimed) {
            binding.btnAction.setBackgroundResource(R.drawable.bg_red_round_corner_15)
            binding.btnAction.setTextColor(Color.WHITE)
        } else if (task.is_coupon_claimed) {
            binding.btnAction.setBackgroundResource(R.drawable.bg_red_border_white_solid)
            binding.btnAction.setTextColor(getThemedColor(R.attr.red_n))
        } else {
            binding.btnAction.setBackgroundResource(R.drawable.bg_red_50_round_corner_15)
            binding.btnAction.setTextColor(Color.parseColor("#cdffffff"))
        }
    }

    private fun setProgress(progress: List<Boolean>) {
        // Counts the true entries: [true, false, true] gives 2/3, and an empty list gives 0/0.
        val current = progress.filter { it }.size
        val total = progress.size
        binding.progress.setProgress(current, total)
        binding.taskCount.text = "$current/$total"
    }
}
