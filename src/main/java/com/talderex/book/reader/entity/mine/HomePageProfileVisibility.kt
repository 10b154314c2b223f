package com.talderex.book.reader.entity.mine

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.cache.Identifiable

class HomePageProfileVisibility : Identifiable {
    var works_recommend: Boolean = true // 时间线里面的书 - 关注、书荐、荐书换书
    var works_comment: Boolean = true   // 时间线里面的书 - 喜欢、评论、想读
    var library: Boolean = true         // 书架
    var rec_vote: Boolean = true        // 赞助 —— 动态赞助
    var donation: Boolean = true        // 赞助 —— 主动赞助

    var review: Boolean = true          // 时间线里面的书评，作为单独的记录转发
    var annotation: Boolean = true      // 动态中的笔记

    /**
     * Identity is the instance itself, so two objects with equal settings still count as different
     * entries.
     */
    override val id: Any
        get() = this

    /**
     * True only when every timeline source is switched off; one enabled source keeps the timeline
     * visible.
     */
    fun timeLineBlocked() = !works_comment && !review && !annotation && !works_recommend

    fun interactionBlocked() = !donation && !rec_vote

    // Looks up the boolean setting whose property name matches the given field name
    fun getSettingByField(field: String): Boolean {
        // Matching is by exact property name via reflection, so renaming a property silently
        // breaks callers passing the old name.
        val settingField = javaClass.declaredFields.firstOrNull{
            it.name == field
        }
        if (settingField != null) {
            settingField.isAccessible = true
            return settingField.getBoolean(this)
        }
        // An unknown name logs and reads as false, the same as a hidden setting.
        Logger.e("field not found $field")
        return false
    }
}
