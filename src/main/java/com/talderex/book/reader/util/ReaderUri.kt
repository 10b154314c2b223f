package com.talderex.book.reader.util

import android.net.Uri

/**
 * Uris naming what the reader buys, downloads and shows: a works, one or several of its packages,
 * audio tracks, an illustration, the wish list, a membership plan. ReaderUriUtils reads them
 * back; their types are those ReaderUriUtils.getType gives.
 */
object ReaderUri {
    const val SCHEME = "ark"
    const val AUTHORITY = "item"

    private fun builder(): Uri.Builder = Uri.Builder().scheme(SCHEME).authority(AUTHORITY)

    private fun worksBuilder(worksId: Int): Uri.Builder = builder().appendPath("works").appendPath(worksId.toString())

    /** ark://item/works/12 */
    @JvmStatic
    fun works(worksId: Int): Uri = worksBuilder(worksId).build()

    /** ark://item/works/12/packages/3 */
    @JvmStatic
    fun pack(worksId: Int, packageId: Int): Uri =
        worksBuilder(worksId).appendPath("packages").appendPath(packageId.toString()).build()

    /** ark://item/works/12/packages?ids=3,4 */
    @JvmStatic
    fun packs(worksId: Int, packageIds: List<Int?>): Uri =
        worksBuilder(worksId).appendPath("packages").appendQueryParameter("ids", packageIds.filterNotNull().joinToString(",")).build()

    /** ark://item/works/12/audio?ids=a,b */
    @JvmStatic
    fun audio(worksId: Int, trackIds: List<String>): Uri =
        worksBuilder(worksId).appendPath("audio").appendQueryParameter("ids", trackIds.joinToString(",")).build()

    /** ark://item/works/12/packages/3/illus/5?size=normal */
    @JvmStatic
    fun illus(worksId: Int, packageId: Int, seq: Int, size: Enum<*>): Uri =
        worksBuilder(worksId).appendPath("packages").appendPath(packageId.toString())
            .appendPath("illus").appendPath(seq.toString())
            .appendQueryParameter("size", size.name.lowercase()).build()

    /** ark://item/works/12/gift_pack?quantity=3&message=...&event_id=5: copies of a works to give away */
    @JvmStatic
    fun giftPack(worksId: Int, quantity: Int, message: String?, eventId: Int = 0): Uri =
        worksBuilder(worksId).appendPath("gift_pack").appendQueryParameter("quantity", quantity.toString())
            .appendQueryParameter("message", message.orEmpty())
            .apply { if (eventId > 0) appendQueryParameter("event_id", eventId.toString()) }.build()

    /** ark://item/wishlist: the checked works of the wish list */
    @JvmStatic
    fun wishList(): Uri = builder().appendPath("wishlist").build()

    /** ark://item/vip_plan/2 */
    @JvmStatic
    fun vipPlan(planId: String): Uri = builder().appendPath("vip_plan").appendPath(planId).build()
}
