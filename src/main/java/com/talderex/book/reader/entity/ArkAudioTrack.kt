/*
 * Holds an audio track's id, optional play URL and a mutable offset that defaults to 0.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ArkAudioTrack(
    override val id: String,
    val play_url: String?,
    var offset: Int = 0
): Identifiable
