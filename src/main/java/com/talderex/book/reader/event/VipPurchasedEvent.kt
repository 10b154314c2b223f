package com.talderex.book.reader.event

/**
 * User bought Douban Reading Membership successfully.
 */
class VipPurchasedEvent
