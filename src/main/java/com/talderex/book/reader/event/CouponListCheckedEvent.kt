/*
 * Has no fields, so only its type tells which event it is.
 */
package com.talderex.book.reader.event

class CouponListCheckedEvent {

}
