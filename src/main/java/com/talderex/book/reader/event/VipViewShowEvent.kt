/*
 * Carries a single read-only flag, vipViewShow, fixed when the object is built.
 */
package com.talderex.book.reader.event

class VipViewShowEvent(val vipViewShow: Boolean)
