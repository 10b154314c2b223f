/*
 * Keeps the nullable message in msg, while Throwable gets an empty string instead of null.
 */
package com.talderex.book.reader.exception.reader

class DataSyncException(val msg: String?) : Exception(msg ?: "") {

}
