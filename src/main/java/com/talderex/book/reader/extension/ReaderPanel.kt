/*
 * Marker interface with no members that panel extension functions are declared on.
 */
package com.talderex.book.reader.extension

interface ReaderPanel
