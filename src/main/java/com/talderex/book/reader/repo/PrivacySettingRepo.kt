/*
 * Binds the privacy/setting endpoint to PrivacySetting and, on first use of the object, registers
 * a PrefCache keyed pref_cache_privacy_setting for it.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.PrivacySetting
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.cache.PrefCache

object PrivacySettingRepo : BaseManager<PrivacySetting>("privacy/setting", PrivacySetting::class.java) {
    init {
        cache(
            PrefCache(
                "pref_cache_privacy_setting",
                PrivacySetting::class.java
            )
        )
    }
}
