package com.talderex.book.reader.event

import com.talderex.book.reader.constant.ArkAction

/**
 * 把资源从阅读列表删除/转存/添加时的广播
 *
 * @param ids 受到影响的资源 ID
 * @param action 资源发生的变化
 */
class ShelfItemsChangedEvent(val ids: List<Int>?, val action: ArkAction) {

    /**
     * True only when ids is non-null and holds worksId; a null list matches no work.
     */
    fun isValidFor(worksId: Int): Boolean {
        return ids?.contains(worksId) ?: false
    }
}
