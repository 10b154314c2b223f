package com.talderex.book.reader.event

import com.talderex.book.reader.constant.ArkAction

/**
 * 分类删除/添加/改名时的广播
 *
 * @param id 发生变化的分类 ID
 * @param action 分类发生的变化
 */
class ShelfGroupsChangedEvent(val id: Any?, val action: ArkAction)
