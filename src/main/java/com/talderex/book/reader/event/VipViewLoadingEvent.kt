/*
 * Carries a single read-only flag, showloading, fixed when the object is built.
 */
package com.talderex.book.reader.event

class VipViewLoadingEvent(val showloading: Boolean)
