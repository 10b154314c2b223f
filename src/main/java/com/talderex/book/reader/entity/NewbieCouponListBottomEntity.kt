/*
 * Declares an empty class with no fields, methods or state.
 */
package com.talderex.book.reader.entity

class NewbieCouponListBottomEntity
