/*
 * Wraps an integer status meant to match LOST_NETWORK, CONNECT_NEWWORK or RETRY.
 */
package com.talderex.book.reader.event

data class NetworkChange(val status: Int) {
    companion object {
        val LOST_NETWORK = 0
        val CONNECT_NEWWORK = 1
        val RETRY = 2
    }
}
