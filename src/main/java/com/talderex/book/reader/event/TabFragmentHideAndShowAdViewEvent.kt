/*
 * Marker event with no fields, so receivers act on its type alone.
 */
package com.talderex.book.reader.event

class TabFragmentHideAndShowAdViewEvent
