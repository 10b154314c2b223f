/*
 * Carries no data; VipPurchaseBottomFragment posts it after a successful purchase.
 */
package com.talderex.book.reader.fragment

object VipStatusChange
