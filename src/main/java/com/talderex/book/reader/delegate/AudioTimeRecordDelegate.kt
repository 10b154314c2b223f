/*
 * Tracks audiobook listening time for one work and track as sessions, saves each finished session
 * to the local database and uploads every stored session for the work. Playback state changes
 * reach onStateChanged: STARTED opens a session and starts two main-thread timers, a 15-second
 * heartbeat and a 5-minute check that closes the current session. PAUSED, STOPPED and RELEASED
 * close the session and cancel both timers. Each heartbeat also saves the session's start and the
 * current time in Pref, so init can re-upload a session the delegate never closed.
 */
package com.talderex.book.reader.delegate

import android.os.Bundle
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ReadingMethod
import com.talderex.book.reader.constant.getApp
import com.talderex.book.reader.database.ReadingSessionDao
import com.talderex.book.reader.database.ReadingSessionDatabase
import com.talderex.book.reader.entity.ReadingSession
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.to8601
import com.talderex.book.reader.fragment.TeenagerEnterPasswordFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.BookPlayer
import com.talderex.book.reader.manager.speech.SpeechManager
import com.talderex.book.reader.manager.speech.SpeechManager.StateListener.SpeechState
import com.talderex.book.reader.repo.ReadingTimeRepo
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Pref
import java.util.Calendar
import java.util.Date
import kotlin.math.min

/**
 * Registered as a speech state listener; call init once, then release when the player goes away so
 * the timers stop and the Pref snapshot is cleared.
 */
class AudioTimeRecordDelegate(private val worksId: Int, private val trackId: String) :
    SpeechManager.StateListener {
    companion object {
        const val TAG = "ReadingTimeRecordDelegate"
        /**
         * Five minutes in milliseconds (300000): the idle cutoff in isValid and also the period of
         * validTask.
         */
        const val SESSION_VALID_TIME = 5 * 60 * 1000L
        const val KEY_START_TIME = "start_time"
        const val KEY_END_TIME = "end_time"
        /**
         * One Pref object per work, e.g. worksId 42 gives "reading_session_42", so snapshots of
         * different works never overwrite each other.
         */
        fun PREF_READING_SESSION(worksId: Int) = "reading_session_$worksId"
    }

    /**
     * A timestamped activity mark; only marks with isPageChange set count toward the end-time
     * compensation.
     */
    data class Action constructor(val date: Date, val isPageChange: Boolean)

    /**
     * Starts at IDLE; repeated notifications of the same state are ignored by comparing against
     * it.
     */
    var lastState: Int = SpeechState.IDLE

    /**
     * Holds one open session: its start, the activity marks since then and the reading method;
     * reset and startSession reuse the same instance.
     */
    class ReadingTimeSession(private val worksId: Int) {
        private val INVALID_DATE = DateUtils.START_OF_ARK_ERA
        private var startTime = INVALID_DATE
        private var endTime = INVALID_DATE
        private val actionList = ArrayList<Action>()
        var isSessionStarted = false
            private set
        private var sessionReadingMethod: Int = ReadingMethod.METHOD_READ
        private val FIVE_MINUTES = 5 * 60 * 1000L

        fun reset() {
            endTime = INVALID_DATE // 把日期设为过去的某一个时间, 校验时就不会通过.
            startTime = INVALID_DATE
            actionList.clear()
            isSessionStarted = false
        }

        /**
         * Valid when the last activity mark, or the start time if there are none, is under five
         * minutes old; after reset the start is INVALID_DATE, so this is false.
         */
        fun isValid(): Boolean {
            return DateUtils.millisBetween(getLastReadingActionTime(), currentDate) < SESSION_VALID_TIME
        }

        /**
         * Ends at the last activity plus the compensation, capped at now; e.g. last mark 10:00,
         * now 10:07, compensation 0 gives an end of 10:00, so idle time is not counted.
         */
        fun endSessionWhenInvalid() {
            Logger.d(TAG, "endSessionWhenInvalid")
            endTime = Date(min(getLastReadingActionTime().time + calculateCompensate(), currentDate.time))
        }

        fun getLastReadingActionTime(): Date {
            return if (actionList.isEmpty()) {
                startTime
            } else {
                actionList.lastOrNull()?.date ?: startTime
            }
        }

        fun endSession() {
            Logger.d(TAG, "endSession")
            endTime = currentDate
        }

        fun startSession(readingMethod: Int) {
            Logger.d(TAG, "startSession $readingMethod")
            startTime = currentDate
            isSessionStarted = true
            sessionReadingMethod = readingMethod
        }

        fun getSessionStartTime(): Date {
            return startTime
        }

        fun appendAnAction(action: Action) {
            actionList.add(action)
        }

        fun createReadingSession(): ReadingSession {
            return ReadingSession(
                worksId = worksId,
                start_time = startTime.to8601,
                end_time = endTime.to8601,
                reading_method = sessionReadingMethod,
            )
        }

        val currentDate: Date
            get() {
                return Date()
            }

        /**
         * Zero unless the last mark is a page change. Fewer than four page changes gives five
         * minutes; otherwise the average gap between marks, e.g. marks spanning 120000 ms, five
         * marks, first one a page change gives 120000 / 4 = 30000, else 120000 / 5 = 24000.
         */
        private fun calculateCompensate(): Long {
            if (actionList.isEmpty() || !actionList.last().isPageChange) {
                return 0L
            }
            val pageChangeCount = actionList.count { it.isPageChange }
            if (pageChangeCount < 4) {
                return FIVE_MINUTES
            }
            return if (actionList.first().isPageChange) {
                (actionList.last().date.time - actionList.first().date.time) / (actionList.size - 1)
            } else {
                (actionList.last().date.time - actionList.first().date.time) / actionList.size
            }
        }
    }

    /**
     * One session per delegate, shared by the timers, listenAction and onStateChanged.
     */
    private val mSession = createReadingTimeSession(worksId)

    private fun createReadingTimeSession(worksId: Int): ReadingTimeSession {
        return ReadingTimeSession(worksId)
    }

    /**
     * Runs off the main thread: first flushes sessions left in the database, then re-uploads a
     * snapshot left in Pref by a session that was never closed.
     */
    fun init() {
        doAsync {
            uploadRecordFromDB()
            uploadSpeechTimeForLastSession()
        }
    }

    /**
     * Closes the session with an end time of now before cancelling the timers; the Pref snapshot
     * is then cleared here as well as in the async save.
     */
    fun release() {
        uploadListenHeartbeat()
        uploadAndStopSession(true)
        removeListenTask()
        removeValidTask()
        cleanSpeechTimeForCurrentSession()
    }


    /**
     * Posted to the UI thread, where the timers also run. A session that is not started is opened;
     * one idle for over five minutes is closed with a shortened end time and reopened. Then a
     * listening mark with the current time is added.
     */
    fun listenAction() {
        App.get().runOnUiThread {
            Logger.d(TAG, "listen action")
            if (!mSession.isSessionStarted) {
                mSession.reset()
                mSession.startSession(ReadingMethod.METHOD_TTS)
            }
            if (!mSession.isValid()) {
                uploadAndStopSession(false)
                mSession.startSession(ReadingMethod.METHOD_TTS)
            }
            mSession.appendAnAction(Action(mSession.currentDate, false))
        }
    }

    /**
     * Returns the sessions stored for this work and not yet uploaded, read on the caller's thread.
     */
    fun list(): MutableList<ReadingSession> {
        return readingSessionDao.getReadingSessionForWorks(worksId)
    }

    /**
     * Uploads all stored sessions for the work in one call, then deletes them; synchronized so two
     * flushes cannot pick up the same rows.
     */
    @Synchronized
    private fun uploadRecordFromDB() {
        Logger.d(TAG, "upload record")
        readingSessionDao.getReadingSessionForWorks(worksId).let {
            if (it.isNotEmpty()) {
                ReadingTimeRepo.uploadReadingRecords(it)
                readingSessionDao.deleteForWorks(worksId)
            }
        }
    }

    @Synchronized
    private fun saveRecordToDB(session: ReadingSession) {
        Logger.d(TAG, "save record")
        readingSessionDao.insert(session)
    }

    /**
     * Reports the player's current play time, read through the BookPlayer cast, together with the
     * work and track ids.
     */
    private fun uploadListenHeartbeat() {
        val currentPlayTime = (AudioSpeechManager as BookPlayer).getPlayTime().value
        Analysis.sendEventWithExtra(
            "record_reading_heartbeat", "", mapOf(
                "works_id" to worksId,
                "chapter_id" to worksId,
                "paragraph_id" to trackId,
                "character_index" to currentPlayTime
            )
        )
    }


    private fun updateTeenagerModeTime() {
        doAsync(task = AudioTimeRecordDelegateUpdateTeenagerModeTimeClosure())
        if (TeenagerModeRepo.localTeenagerState) {
            TeenagerModeRepo.localTeenagerLastTime =
                TeenagerModeRepo.localTeenagerLastTime + SESSION_VALID_TIME
            val calendar = Calendar.getInstance()
            val currentHour: Int = calendar.get(Calendar.HOUR_OF_DAY)
            val currentDay = calendar[Calendar.DAY_OF_YEAR]
            if (TeenagerModeRepo.localTeenagerLastDay == currentDay) {
                TeenagerModeRepo.localTeenagerDayEnable = true
                TeenagerModeRepo.isOpenTeenagerDayEnterPage = true
            } else {
                TeenagerModeRepo.localTeenagerDayEnable = false
                TeenagerModeRepo.isOpenTeenagerDayEnterPage = false
            }
            if (currentHour in 6..21) {
                TeenagerModeRepo.localTeenagerHourEnable = false
                TeenagerModeRepo.isOpenTeenagerHourEnterPage = false
            }
            if (currentHour in 0..5 || currentHour in 22..23) {
                if (!TeenagerModeRepo.localTeenagerHourEnable && !TeenagerModeRepo.isOpenTeenagerHourEnterPage) {
                    val enterPasswordFragment = TeenagerEnterPasswordFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("fromHourLimit", true)
                    enterPasswordFragment.arguments = bundle
                    enterPasswordFragment.showAsActivity(PageOpenHelper.fromApp(null))
                    return
                }
            }
            // 未进入阅读状态或已超出40分钟，且当天尚未放行时要求输入密码
            if ((!TeenagerModeRepo.localTeenagerReadState || TeenagerModeRepo.localTeenagerLastTime > 40 * 60 * 1000L)
                && !TeenagerModeRepo.localTeenagerDayEnable
                && !TeenagerModeRepo.isOpenTeenagerDayEnterPage
            ) {
                val enterPasswordFragment = TeenagerEnterPasswordFragment()
                enterPasswordFragment.showAsActivity(PageOpenHelper.fromApp(null))
            }
        }
    }


    /**
     * Created on first use from the application's database.
     */
    private val readingSessionDao: ReadingSessionDao by lazy {
        ReadingSessionDatabase.getDatabase(getApp())
            .readingSessionDao()
    }

    /**
     * Reposts itself first so the check repeats every five minutes. It then closes the session.
     * Because each heartbeat adds a mark, a session that is still playing is normally valid, so
     * long listening is cut into records of about five minutes. The next heartbeat opens a new
     * session.
     */
    private val validTask = Runnable {
        postValidTask()
        uploadAndStopSession(mSession.isValid())
    }

    /**
     * Reposts itself first, so removeListenTask cancels the pending next run; then it sends the
     * heartbeat event, adds a mark and refreshes the Pref snapshot.
     */
    private val listenTask = Runnable {
        listenHeartbeatTask()
        uploadListenHeartbeat()
        listenAction()
        updateSpeechTimeForCurrentSession()
    }

    private fun listenHeartbeatTask() {
        App.get().runWithDelayed(listenTask, 15000)
    }

    private fun removeListenTask() {
        App.get().mainHandler.removeCallbacks(listenTask)
    }

    private fun postValidTask() {
        App.get().runWithDelayed(validTask, SESSION_VALID_TIME)
    }

    private fun removeValidTask() {
        App.get().mainHandler.removeCallbacks(validTask)
    }

    /**
     * Stores the session start and now under the work's Pref key; since this runs every 15
     * seconds, a lost session is re-uploaded later with at most one interval missing.
     */
    private fun updateSpeechTimeForCurrentSession() {
        val startTime = mSession.getSessionStartTime()
        val endTime = mSession.currentDate
        Pref.ofObj(PREF_READING_SESSION(worksId)).set(KEY_START_TIME, startTime)
        Pref.ofObj(PREF_READING_SESSION(worksId)).set(KEY_END_TIME, endTime)
        Logger.dc("updateSpeechTimeForCurrentSession $startTime - $endTime")
    }

    private fun cleanSpeechTimeForCurrentSession() {
        Logger.d("speech_clean")
        Pref.ofObj(PREF_READING_SESSION(worksId)).clear()
        Logger.dc("cleanSpeechTimeForCurrentSession")
    }

    /**
     * Only a snapshot with both dates present is uploaded, as a single TTS record for this track;
     * it is cleared afterwards so it is sent once.
     */
    private fun uploadSpeechTimeForLastSession() {
        val startTime = Pref.ofObj(PREF_READING_SESSION(worksId)).getDate(KEY_START_TIME, null)
        val endTime = Pref.ofObj(PREF_READING_SESSION(worksId)).getDate(KEY_END_TIME, null)
        if (startTime != null && endTime != null) {
            Logger.ic("最后一次听书阅读时长记录异常，重新上传 $startTime $endTime")
            val session = ReadingSession(
                worksId = worksId,
                start_time = startTime.to8601,
                end_time = endTime.to8601,
                reading_method = ReadingMethod.METHOD_TTS
            )
            session.track_id = trackId
            val record = listOf(
                session
            )
            ReadingTimeRepo.uploadReadingRecords(record)
            cleanSpeechTimeForCurrentSession()
        }

    }


    /**
     * Stores the play position in seconds, e.g. 125400 ms gives 125, or 0 when the position is
     * null. Then it saves, uploads everything stored and clears the snapshot in the background,
     * and logs any error.
     */
    private fun doSaveAndUpload(session: ReadingSession) {
        val currentPlayTime = (AudioSpeechManager as BookPlayer).getPlayTime().value
        session.track_offset = (currentPlayTime?.div(1000))?.toInt() ?: 0
        doAsync({
            Logger.eca(it)
        }) {
            saveRecordToDB(session)
            uploadRecordFromDB()
            cleanSpeechTimeForCurrentSession()
        }
    }

    /**
     * Does nothing if no session is open. A valid session ends now, an invalid one at its last
     * activity plus compensation. The record is tagged with the track, saved and uploaded, and the
     * session is reset so the next start begins clean.
     */
    private fun uploadAndStopSession(valid: Boolean = true) {
        Logger.d("speech_upload")
        if (!mSession.isSessionStarted) {
            return
        }
        if (valid) {
            mSession.endSession()
        } else {
            mSession.endSessionWhenInvalid()
        }
        val session = mSession.createReadingSession()
        session.track_id = trackId
        doSaveAndUpload(session)
        mSession.reset()

    }

    override fun onStateChanged(state: Int) {
        Logger.d("onStateChanged $state")
        if (lastState == state) {
            return
        }
        when (state) {
            SpeechState.STARTED -> {
                // Closes any running session first so the previous period is recorded. Both timers
                // are then removed before being posted again, so only one of each stays pending.
                uploadAndStopSession(mSession.isValid())
                mSession.reset()
                mSession.startSession(ReadingMethod.METHOD_TTS)
                uploadListenHeartbeat()
                removeListenTask()
                removeValidTask()
                postValidTask()
                listenHeartbeatTask()
            }
            SpeechState.RESUMED -> {
                // RESUMED restarts tracking only when coming from PAUSED; from any other state the
                // running session carries on.
                if (lastState == SpeechState.PAUSED) {
                    // No removeValidTask is needed here because the earlier PAUSED already
                    // cancelled both timers.
                    mSession.reset()
                    mSession.startSession(ReadingMethod.METHOD_TTS)
                    uploadListenHeartbeat()
                    removeListenTask()
                    postValidTask()
                    listenHeartbeatTask()
                }
            }
            SpeechState.PAUSED, SpeechState.STOPPED, SpeechState.RELEASED -> {
                removeValidTask()
                // Ends the session now and stops the timers, so paused time is neither counted nor
                // marked.
                uploadAndStopSession(true)
                removeListenTask()
            }
            else -> {
            }
        }
        // Set only after a change, so the RESUMED branch above still sees the previous state.
        lastState = state
    }
}
