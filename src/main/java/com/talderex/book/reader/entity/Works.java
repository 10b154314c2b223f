package com.talderex.book.reader.entity;

/**
 * A works as the wishlist, the cart and the purchase lists answer it: the list fields of WorksV1,
 * with the author as a name.
 */
public class Works extends WorksV1 {
    public static class Vip extends BaseWorks.Vip {
    }

    public static class Promotion extends BaseWorks.Promotion {
    }
}
