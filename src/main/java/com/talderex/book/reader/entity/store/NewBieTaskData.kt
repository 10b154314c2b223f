/*
 * Holds one newbie task group with its coupon amount, button target and TaskItem list; the claimed
 * flag, button text and finished flag are mutable.
 */
package com.talderex.book.reader.entity.store

data class NewBieTaskData(
    val id: String = "0",
    val name: String = "",
    val coupon_amount: Int = 100,
    var is_coupon_claimed: Boolean = false,
    var btn_text: String = "",
    val btn_uri: String = "",
    var is_finished: Boolean = false,
    val tasks: List<TaskItem> = emptyList()
)
