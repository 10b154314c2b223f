package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.Gift
import com.talderex.book.reader.entity.GiftPack

/**
 * The gifts the user received ("gifts") and the gift packs the user sent.
 */
object GiftManager : BaseManager<Gift>("gifts", Gift::class.java) {

    fun listerForReceivedGifts(): Lister<Gift> = list()

    fun listerForSentGiftPacks(): Lister<GiftPack> = GiftPackManager.list()
}
