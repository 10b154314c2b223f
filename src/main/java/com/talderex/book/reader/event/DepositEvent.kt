/*
 * Carries only an integer request code, set when the instance is built.
 */
package com.talderex.book.reader.event

class DepositEvent(val requestCode: Int)
