package com.talderex.book.reader.event;

/**
 * Fired when a new coupon is created.
 */
public class CouponCreatedEvent {

}
