/*
 * Holds one flag; when hide is true, the receiver should hide the app bar.
 */
package com.talderex.book.reader.event

class AppbarEvent(val hide: Boolean)
