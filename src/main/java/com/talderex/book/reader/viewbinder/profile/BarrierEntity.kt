/*
 * Declares a class with no fields or methods.
 */
package com.talderex.book.reader.viewbinder.profile

class BarrierEntity
