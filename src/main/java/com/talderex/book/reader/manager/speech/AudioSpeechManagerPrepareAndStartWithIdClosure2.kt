/*
 * Prepares playback of one audio book as a suspend block: it fetches the book, publishes it, loads
 * its track list and picks the current track, restoring the saved offset and optionally starting
 * playback. After that it posts the ready and loading flags.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo

internal class AudioSpeechManagerPrepareAndStartWithIdClosure2(
    private val audioBookId: Int,
    private val albumWorkId: Int?,
    private val audioTrackid: String,
    private val isStartPlay: Boolean
) : suspend (AnkoAsyncContext<AudioSpeechManager>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AudioSpeechManager>) {
        // An id of 0 skips the fetch, so null is posted as the works data.
        val audioBook = audioBookId.takeIf { it != 0 }?.let { audioBookId ->
            worksRepo.getFromRemoteSilently(audioBookId)
        }
        AudioSpeechManager.worksData.postValue(audioBook)

        // An explicit album id wins over the book's first related audio work, and either may be
        // null.
        AudioSpeechManager.loadAudioTracks(
            albumWorkId?.toString()
                ?: audioBook?.relatedAudioWorks?.firstOrNull()?.id
        ) { list, position ->
            val progress = AudioSpeechManager.getProgress(position)
            // Prefer the requested track, otherwise fall back to the first one
            var item = list?.run {
                find { it.id == audioTrackid } ?: firstOrNull()
            }
            // The saved offset is applied only when the stored paragraph id matches the requested
            // track id.
            if (progress != null && progress.paragraphId.toString() == audioTrackid) {
                item?.offset = progress.paragraphOffset
            }
            if (isStartPlay) {
                AudioSpeechManager.startPlay(position, list, audioTrackid)
            }
            AudioSpeechManager.playerService?.updateSubTitle(item?.title)
            AudioSpeechManager.currentWorkTrack.postValue(item)
        }

        AudioSpeechManager.isReady.postValue(true)
        AudioSpeechManager.loading.postValue(false)
    }
}
