/*
 * Groups boolean feature flags, such as captcha and style toggles, into one Identifiable object.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class FeatureSwitch(
    val app_publish_captcha: Boolean,
    val app_ugc_captcha: Boolean,
    val app_abtest: Boolean,
    val app_bw_style: Boolean,
    val app_reading_recommend: Boolean,
    val app_vote_captcha: Boolean,
) : Identifiable {
    /**
     * A constant id gives every instance the same identity.
     */
    override val id: Any
        get() = 0
}
