/*
 * Exposes server feature flags from the "misc/feature_switch" resource as boolean checks backed by
 * a preference cache.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.FeatureSwitch
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.cache.PrefCache
import com.talderex.book.reader.manager.exception.DataLoadException

object FeatureSwitchRepo : BaseManager<FeatureSwitch>("misc/feature_switch", FeatureSwitch::class.java) {
    /**
     * Runs on first use of the object, so the cache and staleness limit are in place before any
     * check reads them.
     */
    init {
        // two hours
        maxStaleness(7200000L)
        cache(PrefCache("pref_cache_feature_switch", FeatureSwitch::class.java))
    }

    /**
     * Each check reads entry 0 and compares with == true, so a missing entry or a null flag counts
     * as disabled.
     */
    fun isPublishCaptchaEnabled() = getFromCacheSafe(0)?.app_publish_captcha == true
    fun isUgcCaptchaEnabled() = getFromCacheSafe(0)?.app_ugc_captcha == true
    fun isVoteCaptchaEnabled() = getFromCacheSafe(0)?.app_vote_captcha == true
    @Throws(DataLoadException::class)
    fun isBlackWhiteStyleEnabled() = getFromCacheSafe(0)?.app_bw_style == true
    fun isReadingRecommendEnabled() = getFromCacheSafe(0)?.app_reading_recommend == true
}
