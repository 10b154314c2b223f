/*
 * Carries only a single integer rebate event id.
 */
package com.talderex.book.reader.event

class RebateEventContentChangedEvent(val rebateEventId: Int)
