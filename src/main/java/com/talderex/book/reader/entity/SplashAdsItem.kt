/*
 * Holds one splash ad with its start and end dates, optional props, and a string id for
 * Identifiable.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class SplashAdsItem(
        val end_time: Date,
        override val id: String,
        val props: Props?,
        val start_time: Date
) : Identifiable
