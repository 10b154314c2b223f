/*
 * Lets a view supply its current settings as key/value pairs for ReaderEventTracker.
 */
package com.talderex.book.reader.helper

interface TrackableReaderSetting {
    val settingString: Map<String, String>
}
