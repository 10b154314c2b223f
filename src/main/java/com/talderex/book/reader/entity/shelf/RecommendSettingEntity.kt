/*
 * Carries the user's personalization switches, and every instance reports id 0, so all instances
 * share one identity under Identifiable.
 */
package com.talderex.book.reader.entity.shelf

import com.talderex.book.reader.manager.cache.Identifiable

data class RecommendSettingEntity(
    val personalized_library: Boolean,
    val personalized_index: Boolean,
    @Deprecated("use personalized_library")
    val show_words_sales_chart: Boolean,
) : Identifiable {
    public override val id: Any get() = 0
}
