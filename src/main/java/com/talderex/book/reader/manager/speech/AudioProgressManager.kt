/*
 * Stores listening progress for one works both locally and through BaseManager under the path
 * works/{worksId}/progress. postProgress saves a snapshot to the works' preferences first and then
 * posts it in the background. getProgress delegates to BaseManager.get and may throw
 * DataLoadException.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.entity.Progress
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Utils
import java.util.Date

class AudioProgressManager(val worksId: Int) : BaseManager<Progress>("works/$worksId/progress", Progress::class.java) {
    /**
     * This worksId parameter shadows the constructor property, so the snapshot and the request use
     * the argument.
     */
    fun postProgress(audio_track_id: String, duration: Int, worksId: Int) {
        val progress = Progress()
        progress.worksId = worksId;
        progress.paragraphOffset = duration
        // Set to the works id, matching the package_id sent below.
        progress.packageId = worksId
        // toLong throws NumberFormatException on a non-numeric track id, before anything is stored
        // or sent.
        progress.paragraphId = audio_track_id.toLong()
        // Saved before the background post, so getLocalProgress returns it whatever the post does.
        Pref.ofWorks(worksId).set("audio_progress", progress)
        doAsync {
            val param = JsonRequestParam()
                .append("paragraph_id", audio_track_id)
                .append("paragraph_offset", duration)
                .append("package_id", worksId)
                .append("device_type", "g")
                .append("device_id", Utils.getDeviceUDID()) as JsonRequestParam
            param.append("update_time", Date())
            // Runs inside doAsync, so the caller gets no result from it.
            post(param)
        }
    }

    @Throws(DataLoadException::class)
    fun getProgress(): Progress = get()

    /** The progress last posted from this device; null before any was. */
    fun getLocalProgress(): Progress? {
        // Reads the key that postProgress writes, scoped to this instance's worksId.
        return Pref.ofWorks(worksId).getObject("audio_progress", Progress::class.java)
    }
}
