/*
 * Subclasses Exception with a nullable message and passes that message straight to Exception.
 */
package com.talderex.book.reader.network.exception

class AccountException(msg: String?) : Exception(msg)
