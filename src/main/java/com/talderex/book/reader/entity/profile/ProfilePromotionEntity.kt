/*
 * Pairs a BaseWorks.Promotion with a label string and an integer label color.
 */
package com.talderex.book.reader.entity.profile

import com.talderex.book.reader.entity.BaseWorks

data class ProfilePromotionEntity(val labelColor: Int, val labelString: String, val promotion: BaseWorks.Promotion)
