/*
 * Fetches one audio track of a work from a path such as works/12/audio_track/abc for worksId 12
 * and id abc, stamps it with the start offset pos, then publishes it as the current track and
 * notifies the manager on the UI thread.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.entity.ArkAudioTrack
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.BaseManager

internal class AudioSpeechManagerLoadAudioTrackClosure(private val worksId: Int, private val id: String, private val pos: Int) : suspend (AnkoAsyncContext<AudioSpeechManager>) -> Unit {

    override suspend fun invoke(ctx: AnkoAsyncContext<AudioSpeechManager>) {
        val path = "works/" + worksId + "/audio_track/" + id
        val track = object : BaseManager<ArkAudioTrack>(path, ArkAudioTrack::class.java) {}.get()
        track.offset = pos

        ctx.uiThread {
            AudioSpeechManager.currentAudioTrack.value = track
            AudioSpeechManager.onTrackChanged(track)
        }
    }
}
