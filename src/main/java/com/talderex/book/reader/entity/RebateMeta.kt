/*
 * Holds one rebate campaign's title, description, status, banner, begin and end times, share
 * fields and nested coupon groups, with its string id exposed through Identifiable.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

/**
 * As a data class, two instances with equal fields, including every nested couponGroup list,
 * compare equal.
 */
data class RebateMeta(
    override val id: String,

    val title: String,
    val description: String,

    val status: String,

    val banner: String,

    val beginTime: Date,
    val endTime: Date,

    val shareWeixin: String,
    val shareDouban: String,
    val shareUrl: String,

    val couponGroup: List<List<Int>>,
) : Identifiable
