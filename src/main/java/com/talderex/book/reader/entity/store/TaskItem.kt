/*
 * Holds one task parsed by fastjson. btn_text and is_finished are mutable, so the button label and
 * finished state can change on the instance after parsing, and data class equality also compares
 * their current values.
 */
package com.talderex.book.reader.entity.store

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class TaskItem(
    @JSONField(name = "id") val id: String,
    @JSONField(name = "name") val name: String,
    @JSONField(name = "btn_text") var btn_text: String,
    @JSONField(name = "btn_uri") val btn_uri: String,
    @JSONField(name = "is_finished") var is_finished: Boolean,
    @JSONField(name = "icon") val icon: Icon,
)
