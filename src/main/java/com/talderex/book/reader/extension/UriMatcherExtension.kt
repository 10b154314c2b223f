/*
 * Registers one path and match code under each accepted web host, or under the in-app authority
 * "p", so every alias yields that code.
 */
package com.talderex.book.reader.extension

import android.content.UriMatcher
import com.talderex.book.reader.constant.Host

fun UriMatcher.addWebUri(path: String, code: Int) {
    addURI("web.books.example", path, code)
    addURI(Host.webHost, path, code)
    addURI("links.books.example", path, code)
    addURI("links-short.books.example", path, code)
}

fun UriMatcher.addAppUri(path: String, code: Int) {
    addURI("p", path, code)
}
