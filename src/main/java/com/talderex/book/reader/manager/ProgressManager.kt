package com.talderex.book.reader.manager

import android.util.SparseArray
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.entity.Progress
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReadingProgressUpdatedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Utils
import java.util.Date

/**
 * A works' reading progress: the local one (kept in the works' preferences, so a reopened book
 * starts where it was left), the one last read from `works/{id}/progress`, and the place speech
 * reads from with the range it is reading.
 */
class ProgressManager private constructor(val worksId: Int) :
    BaseManager<Progress>("works/$worksId/progress", Progress::class.java) {

    private val pref: Pref
        get() = Pref.ofWorks(worksId)

    /** The local progress; a new one (at the start) when the works was never read here. */
    @get:JvmName("progress")
    var progressFromMemory: Progress = loadLocal(KEY_PROGRESS) ?: newProgress()
        private set

    /** The server's progress as last refreshed; null before. */
    @get:JvmName("remoteProgress")
    var remoteProgressFromMemory: Progress? = null
        private set

    /** Where speech reads from; the reading progress when speech never ran. */
    @get:JvmName("speech")
    var speechProgress: Progress = loadLocal(KEY_SPEECH_PROGRESS) ?: copy(progressFromMemory)
        private set

    fun getProgressFromMemory(): Progress = progressFromMemory

    fun getRemoteProgressFromMemory(): Progress? = remoteProgressFromMemory

    fun getSpeechProgress(): Progress = speechProgress

    /** The range speech is reading now; null when it reads nothing. */
    @set:JvmName("setCurrentSpeechRangeProperty")
    var currentSpeechRange: Range? = null

    fun setCurrentSpeechRange(range: Range?) {
        currentSpeechRange = range?.takeIf { it.isValid }
    }

    private fun newProgress() = Progress().also { it.worksId = worksId }

    private fun copy(progress: Progress) = newProgress().also { it.position = Position(progress.position) }

    private fun loadLocal(key: String): Progress? = try {
        pref.getObject(key, Progress::class.java)?.also { it.worksId = worksId }
    } catch (e: Exception) {
        Logger.e(e)
        null
    }

    private fun progressAt(position: Position) = newProgress().also {
        it.position = Position(position)
        it.updateTime = Date()
    }

    /** Keeps the position as the local progress and tells the works' screens. */
    fun pushProgress(position: Position) {
        setLocalProgress(position)
        EventBusUtils.post(ReadingProgressUpdatedEvent(worksId, progressFromMemory))
    }

    /** Keeps the start of the page as the local progress and tells the works' screens. */
    fun pushProgress(page: Int) {
        Book.get(worksId)?.let { pushProgress(it.getPositionForPage(page)) }
    }

    /** Keeps the start of the page as the local progress, without telling anyone. */
    fun setLocalProgressNotSendEvent(page: Int) {
        Book.get(worksId)?.let { setLocalProgress(it.getPositionForPage(page)) }
    }

    private fun setLocalProgress(position: Position) {
        if (!position.isValid) return
        progressFromMemory = progressAt(position)
        pref.set(KEY_PROGRESS, progressFromMemory)
    }

    fun setSpeechProgress(position: Position) {
        if (!position.isValid) return
        speechProgress = progressAt(position)
        pref.set(KEY_SPEECH_PROGRESS, speechProgress)
    }

    /** The start of the page, as a place for speech to read from. */
    fun createSpeechProgressForPage(page: Int): Position =
        Book.get(worksId)?.getPositionForPage(page) ?: Position()

    /** Reads the server's progress into [remoteProgressFromMemory]. */
    fun refresh() {
        try {
            remoteProgressFromMemory = get()?.also { it.worksId = worksId }
        } catch (e: DataLoadException) {
            Logger.e(e)
        }
    }

    /** Sends the local progress of the book to the server, off the calling thread. */
    fun updateRemoteProgress(book: Book) {
        val progress = progressFromMemory
        if (book.bookId != worksId || !progress.position.isValid) return
        doAsync {
            try {
                val param = JsonRequestParam()
                    .append("package_id", progress.packageId)
                    .append("paragraph_id", progress.paragraphId)
                    .append("paragraph_offset", progress.paragraphOffset)
                    .append("device_type", "g")
                    .append("device_id", Utils.getDeviceUDID()) as JsonRequestParam
                param.append("update_time", progress.updateTime ?: Date())
                remoteProgressFromMemory = post(param) ?: progress
            } catch (e: DataLoadException) {
                Logger.e(e)
            }
        }
    }

    companion object {
        private const val KEY_PROGRESS = "progress"
        private const val KEY_SPEECH_PROGRESS = "speech_progress"

        private val managers = SparseArray<ProgressManager>()

        @JvmStatic
        fun ofWorks(worksId: Int): ProgressManager = synchronized(managers) {
            managers.get(worksId) ?: ProgressManager(worksId).also { managers.put(worksId, it) }
        }
    }
}
