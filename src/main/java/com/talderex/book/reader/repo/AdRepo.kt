/*
 * Singleton manager rooted at "ads" whose splash ads come from its "splash" sub-manager, typed to
 * SplashAdsItem and returned as a list.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.SplashAdsItem
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.cache.Identifiable

object AdRepo : BaseManager<Identifiable>("ads", Identifiable::class.java) {

    fun getSplashAd(): List<SplashAdsItem> {
        val adsManager = getSubManager("splash", SplashAdsItem::class.java)
        return adsManager.list().loadAll()
    }
}
