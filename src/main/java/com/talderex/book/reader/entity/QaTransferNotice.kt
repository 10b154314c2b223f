/*
 * Shows a QA transfer notice in diffed lists. Its id embeds stateId, so a new stateId shows up as
 * a new item.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.livedata.Diffable

/**
 * QA转接的提示消息
 */
data class QaTransferNotice(
    val stateId: Int // 如果stateId有变化，则重新添加这条消息
) : Diffable {
    override val id get() = "qa-transfer-$stateId"
    override fun compareTo(another: Diffable) = this == another
    override fun getChangePayload(another: Diffable): Any? = null
}
