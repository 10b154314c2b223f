/*
 * Prepares an audio session for a work: fetches its data unless worksId is 0, loads tracks for the
 * given id or the first related audio work, optionally starts playback, and restores the saved
 * track and offset before marking loading done and ready.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo

internal class AudioSpeechManagerPrepareAndStartClosure2(
    private val worksId: Int,
    private val id: Int?,
    private val start: Boolean
) :
        suspend (AnkoAsyncContext<AudioSpeechManager>) -> Unit {
        override suspend fun invoke(ctx: AnkoAsyncContext<AudioSpeechManager>) {
            val albumData = if (worksId != 0) worksRepo.getFromRemoteSilently(worksId) else null
            AudioSpeechManager.worksData.postValue(albumData)

            AudioSpeechManager.loadAudioTracks(id?.toString() ?: albumData?.relatedAudioWorks?.firstOrNull()?.id) { tracks, index ->
                if (start) {
                    AudioSpeechManager.startPlay(index, tracks)
                }
                val progress = AudioSpeechManager.getProgress(index)
                val trackId = progress?.paragraphId?.toString()
                // With saved paragraphId 42 the track with id "42" is chosen; if none matches, the
                // first track is used and its offset is left untouched.
                val currentTrack = tracks?.find { it.id == trackId } ?: tracks?.firstOrNull()
                if (progress != null && currentTrack?.id == trackId) {
                    currentTrack?.offset = progress.paragraphOffset
                }
                AudioSpeechManager.playerService?.updateSubTitle(currentTrack?.title)
                AudioSpeechManager.currentWorkTrack.postValue(currentTrack)
            }
            AudioSpeechManager.loading.postValue(false)
            AudioSpeechManager.isReady.postValue(true)
        }
    }
