/*
 * Carries a channel name and an optional, nullable referrer source string.
 */
package com.talderex.book.reader.event

data class OriginalChannelSwitchEvent(val channelName: String, val referrerSource: String?)
