/*
 * Extends Throwable directly rather than Exception, so a catch for Exception does not catch it; it
 * has no message and no cause.
 */
package com.talderex.book.reader.exception

class DataStoreException : Throwable()
