package com.talderex.book.reader.manager

import android.content.Context
import com.talderex.book.reader.entity.GiftPack

/**
 * The gift packs the user bought ("gift_packs").
 */
object GiftPackManager : BaseManager<GiftPack>("gift_packs", GiftPack::class.java)

/**
 * The injected form of GiftPackManager.
 */
object GiftPackManager_ {
    @JvmStatic
    fun getInstance_(context: Context?): GiftPackManager = GiftPackManager
}
