/*
 * Describes one audio track by its stream URL, package and subtitle URL, with mutable playback
 * offsets.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.manager.cache.Identifiable

data class AudioItem(val hls_url: String, val package_id: Int, val subtitle_url: String,
                     var offset: Int = 0, var offset2:Long? = null): Identifiable {
    /**
     * Taken from the data-class hashCode, so changing offset or offset2 changes the id.
     */
    override val id: Any
        get() = hashCode()
}
