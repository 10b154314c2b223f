package com.talderex.book.reader.entity

/**
 * A works as the wishlist, the cart and the purchase lists answer it: the list fields of WorksV1,
 * with the author as a name. (Kotlin, so that callers see BaseWorks' get_author/set_author on it.)
 */
open class Works : WorksV1() {
    class Vip : BaseWorks.Vip()

    class Promotion : BaseWorks.Promotion()
}
