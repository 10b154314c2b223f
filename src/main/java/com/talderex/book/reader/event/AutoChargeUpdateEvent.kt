/*
 * Carries only the new auto-charge state, with no book id attached.
 */
package com.talderex.book.reader.event

class AutoChargeUpdateEvent(val enable: Boolean)
