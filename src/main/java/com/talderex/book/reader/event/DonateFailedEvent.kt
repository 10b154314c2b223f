/*
 * Carries an integer failure code, which is 0 when the caller gives none.
 */
package com.talderex.book.reader.event

class DonateFailedEvent(val code: Int = 0)
