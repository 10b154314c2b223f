/*
 * Resolves which audio edition to load, persists that choice for the work, then fetches its album
 * data and full track list, posting each to the manager before handing the tracks and id to the
 * callback.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.AudioRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Pref

internal class AudioSpeechManagerLoadAudioTracksClosure3(
    private val defaultId: String?,
    private val callBack: (List<WorkAudioTrack>?, Int) -> Unit
): suspend (AnkoAsyncContext<AudioSpeechManager>) -> Unit {

    override suspend fun invoke(ctx: AnkoAsyncContext<AudioSpeechManager>) {
        // A non-null defaultId wins, as does an empty stored id; e.g. stored "" with defaultId "7"
        // gives 7, stored "5" with null gives 5, and stored "" with null returns early so the
        // callback never runs.
        val id = when {
            AudioSpeechManager.audioSpeakerId.isEmpty() || defaultId != null -> defaultId?.toInt()
            else -> AudioSpeechManager.audioSpeakerId.toInt()
        } ?: return
        Pref.ofWorks(AudioSpeechManager.worksId).set("audio_speaker_id_2", id.toString())
        val albumData = worksRepo.getFromRemoteSilently(id)
        AudioSpeechManager.audioBook.postValue(albumData)
        AudioSpeechManager.worksData.value?.let {
            it.relatedAudioWorks?.let {
                val audioWork = it.find { it.id == id.toString() }
                if (audioWork != null) {
                    AudioSpeechManager.audioWorks.postValue(audioWork)
                }
            }
        }

        val tracks = AudioRepo.getAudioTrackLister(id)?.loadAll()
        AudioSpeechManager.audioTracks.postValue(tracks)

        callBack(tracks, id)
    }
}
