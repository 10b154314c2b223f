/*
 * Saves the listening position of the current track for the manager's current audio book. Nothing
 * is posted when either the book id or the track id is null, and a missing progress records offset
 * 0.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.entity.Progress
import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.extension.AnkoAsyncContext
import java.util.concurrent.atomic.AtomicReference

internal class AudioSpeechManagerStartPlayClosure3(
    private val audio: AtomicReference<WorkAudioTrack?>,
    private val progress: Progress?
) : suspend (AnkoAsyncContext<AudioSpeechManager>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AudioSpeechManager>) {
        val worksId = AudioSpeechManager.audioBook.value?.id
        val currentAudioId = audio.get()?.id
        currentAudioId?.let { audioTrackId ->
            worksId?.let {
                AudioProgressManager(worksId).postProgress(
                    audioTrackId, progress?.paragraphOffset ?: 0, worksId
                )
            }
        }
    }
}
