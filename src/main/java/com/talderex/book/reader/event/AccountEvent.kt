/*
 * Data class carrying an integer code, a Uri and an optional string payload that defaults to null.
 */
package com.talderex.book.reader.event

import android.net.Uri

data class AccountEvent(val code: Int, val uri: Uri, val payload: String? = null)
