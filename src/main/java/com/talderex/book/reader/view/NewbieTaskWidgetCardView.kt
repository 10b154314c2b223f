/*
 * Fills a card with a banner and its rules text, a countdown to the newbie end time, and one
 * NewbieTaskView per entry in data.data.items. bindData runs the three init steps in order. Each
 * step is public, so it can also be called alone to refresh just its part.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.ViewNewUserTaskWidgetBinding
import com.talderex.book.reader.entity.store.NewbieTaskWidgetCardEntity
import com.talderex.book.reader.extension.inflator

class NewbieTaskWidgetCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ViewNewUserTaskWidgetBinding =
        ViewNewUserTaskWidgetBinding.inflate(inflator, this, true)


    fun bindData(data: NewbieTaskWidgetCardEntity) {
        initBanner(data)
        initLimitTime(data)
        initTask(data)
    }

    fun initBanner(data: NewbieTaskWidgetCardEntity) {
        binding.banner.initBanner(data.data.title.banner)
        // The rules text is fixed here and is passed with its label to the banner's more section.
        binding.banner.initMore("活动规则", listOf("新人福利仅限豆瓣阅读新用户享受；",
            "新手任务活动时间为 7 天，从首次登录豆瓣阅读 App 后开始计时，7 天后活动自动结束，新用户在活动时间内完成任务即可领取奖励；",
            "伪造设备、账号恶意刷取福利等行为，一经发现予以账号封禁处理，情节严重者豆瓣阅读保留追究其法律责任的权利；",
            "活动期间产生异常情况，豆瓣阅读有权取消、暂停本活动，豆瓣阅读保留对本活动的最终解释权。"))
    }

    fun initLimitTime(data:NewbieTaskWidgetCardEntity) {
        binding.limitTime.initLimitTime(data.data.title.newbie_end_time)
    }

    fun initTask(data:NewbieTaskWidgetCardEntity) {
        // Clears old groups first so that binding again replaces the cards instead of adding
        // duplicates.
        binding.taskContainer.removeAllViews()
        data.data.items.forEach {
            val item = NewbieTaskView(context)
            item.setTask(it)
            binding.taskContainer.addView(item)
        }
    }
}
