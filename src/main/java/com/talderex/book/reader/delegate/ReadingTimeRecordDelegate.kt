/*
 * Tracks reading or listening time for one work as timed sessions, stores each finished session
 * through a DAO, then uploads and deletes every stored record for the work. In reader mode the
 * lifecycle callbacks drive it: onCreate runs init, onStart and onStop open and close a session,
 * and onDestroy runs release. In listening mode a speech state listener opens and closes sessions
 * instead. Two Runnables repeat on the main handler: one every 5 minutes closes the current
 * session and updates teenager-mode usage, and one every 15 seconds records a listening action and
 * sends a heartbeat. While listening, the session's start and end times are also written to
 * preferences, so init can re-upload a session that release never closed.
 */
package com.talderex.book.reader.delegate

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ReadingMethod
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.database.ReadingSessionDatabase
import com.talderex.book.reader.entity.ReadingSession
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.to8601
import com.talderex.book.reader.fragment.TeenagerEnterPasswordFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.manager.speech.BookPlayerManager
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
 * isReader chooses between page reading (true) and listening (false); several methods do nothing
 * in the other mode.
 */
class ReadingTimeRecordDelegate(
    private val worksId: Int,
    private val isReader: Boolean = true
) : DefaultLifecycleObserver {

    /**
     * A single mutable session object is reused, reset and restarted for every new session instead
     * of being replaced.
     */
    private val mSession = createReadingTimeSession(worksId)

    /**
     * Set from outside; while it is false, readerOnStart starts nothing and currentReadingTime
     * returns 0.
     */
    var pagingEnded = false
    private var readerStarting = false

    /**
     * Lazy, so the database is only opened when a DAO method is first needed.
     */
    private val readingSessionDao by lazy {
        ReadingSessionDatabase.getDatabase(app).readingSessionDao()
    }

    /**
     * 设置听书状态监听
     */
    private val speechStateListener = object : SpeechManager.StateListener {

        // Starts at IDLE; a callback that repeats the previous state returns early and changes
        // nothing.
        var lastState = SpeechState.IDLE
        override fun onStateChanged(state: Int) {
            Logger.d("onStateChanged $state")

            if (lastState == state) {
                return
            }

            when (state) {
                SpeechState.STARTED, SpeechState.RESUMED -> {
                    // RESUMED restarts timing only when coming from PAUSED. From STOPPED or
                    // RELEASED, or on the first callback, RESUMED does not start a session.
                    if (state == SpeechState.STARTED || lastState == SpeechState.PAUSED) {
                        // 开始计时
                        uploadAndStopSession(mSession.isValid())
                        // The previous session is closed and uploaded first, using the valid flag
                        // to pick its end time, and only then is the object reset and restarted as
                        // a TTS session.
                        mSession.reset()
                        mSession.startSession(ReadingMethod.METHOD_TTS)
                        uploadListenHeartbeat()
                        // Both tasks are removed before being posted again, so repeated STARTED
                        // callbacks do not leave extra pending copies of either task.
                        removeListenTask()
                        removeValidTask()
                        postValidTask()
                        listenHeartbeatTask()
                    }
                }
                // Pausing, stopping or releasing ends the session with the current time as its end
                // and cancels both repeating tasks.
                SpeechState.PAUSED, SpeechState.STOPPED, SpeechState.RELEASED -> {
                    removeValidTask()
                    uploadAndStopSession()
                    removeListenTask()
                }
            }
            lastState = state
        }
    }

    /**
     * Reschedules itself before doing its work, so it repeats every 5 minutes until removed. The
     * session it closes is reset, and the next reading or listening action starts a fresh one.
     */
    private val validTask = Runnable {
        postValidTask()
        uploadAndStopSession(mSession.isValid())
        updateTeenagerModeTime()
    }

    /**
     * Repeats every 15 seconds: sends a heartbeat, appends a listening action so the session stays
     * valid or restarts, then saves the start and end times to preferences.
     */
    private val listenTask = Runnable {
        listenHeartbeatTask()
        uploadListenHeartbeat()
        listenAction()
        updateSpeechTimeForCurrentSession()
    }

    private fun createReadingTimeSession(worksId: Int): ReadingTimeSession {
        return ReadingTimeSession(worksId)
    }

    /**
     * Registers the speech listener only in listening mode. In the background it uploads records
     * left in the database and any listening session recovered from preferences.
     */
    fun init() {
        if (!isReader) {
            BookPlayerManager.getCurrentPlayer()?.registerStateListener(speechStateListener)
        }
        doAsync {
            uploadRecordFromDB()
            uploadSpeechTimeForLastSession()
        }
    }

    /**
     * In listening mode the session is closed and uploaded before the listener is unregistered.
     * Clearing preferences afterwards keeps a properly closed session from being re-uploaded by
     * the next init.
     */
    fun release() {
        if (!isReader) {
            uploadListenHeartbeat()
            uploadAndStopSession()
            BookPlayerManager.getCurrentPlayer()?.unRegisterStateListener(speechStateListener)
            removeListenTask()
        }
        removeValidTask()
        cleanSpeechTimeForCurrentSession()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /**
     * Reader mode only: starts a new reading session and schedules the 5-minute task, but only
     * once pagingEnded is true.
     */
    fun readerOnStart() {
        if (pagingEnded && isReader) {
            readerStarting = true
            mSession.reset()
            mSession.startSession(ReadingMethod.METHOD_READ)
            postValidTask()

            ReaderEventTracker.onWorksVisible(worksId)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        readerOnStart()

    }

    /**
     * Closes the session with the current time as its end and cancels the pending 5-minute task.
     */
    fun readerOnStop() {
        if (isReader) {
            ReaderEventTracker.onWorksInvisible(worksId)

            readerStarting = false
            uploadAndStopSession()
            removeValidTask()

        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        init()
    }

    override fun onStop(owner: LifecycleOwner) {
        readerOnStop()
    }

    /**
     * Returns the minutes between now and the session start, or 0 when paging has not ended or no
     * session is running.
     */
    fun currentReadingTime(): Long {
        if (!pagingEnded || !mSession.isSessionStarted) {
            return 0L
        }

        val now = mSession.currentDate
        return DateUtils.getMinutesBetween(now, mSession.sessionStartTime)
    }

    /**
     * Runs on the UI thread. If no action has happened within SESSION_VALID_TIME, for example last
     * action at 10:00 and now 10:07, the old session is closed with a compensated end time and a
     * new one starts before the action is appended.
     */
    fun readingAction(isPageChange: Boolean = false) {
        App.get().runOnUiThread {
            Logger.d(TAG, "reading action", null)

            if (!mSession.isSessionStarted) {
                mSession.reset()
                mSession.startSession(ReadingMethod.METHOD_READ)
            }

            if (!mSession.isValid()) {
                uploadAndStopSession(valid = false)
                mSession.startSession(ReadingMethod.METHOD_READ)
            }

            mSession.appendAnAction(Action(mSession.currentDate, isPageChange))
        }
    }

    /**
     * Same flow as readingAction, but every action is marked as not a page change, so
     * calculateCompensate returns 0 and an invalid listening session ends at its last action.
     */
    fun listenAction() {
        App.get().runOnUiThread {
            Logger.d(TAG, "listen action", null)

            if (!mSession.isSessionStarted) {
                mSession.reset()
                mSession.startSession(ReadingMethod.METHOD_TTS)
            }

            if (!mSession.isValid()) {
                uploadAndStopSession(valid = false)
                mSession.startSession(ReadingMethod.METHOD_TTS)
            }
            mSession.appendAnAction(Action(mSession.currentDate, isPageChange = false))
        }
    }

    /**
     * Queries the DAO on the caller's thread.
     */
    fun list(): List<ReadingSession> {
        return readingSessionDao.getReadingSessionForWorks(worksId)
    }

    /**
     * Synchronized on the delegate together with saveRecordToDB, so an insert cannot interleave
     * between reading, uploading and deleting the work's records.
     */
    @Synchronized
    private fun uploadRecordFromDB() {
        Logger.d(TAG, "upload record", null)
        val sessionList = readingSessionDao.getReadingSessionForWorks(worksId)
        if (sessionList.isNotEmpty()) {
            ReadingTimeRepo.uploadReadingRecords(sessionList)
            readingSessionDao.deleteForWorks(worksId)
        }
    }

    @Synchronized
    private fun saveRecordToDB(session: ReadingSession) {
        Logger.d(TAG, "save record", null)
        readingSessionDao.insert(session)
    }

    /**
     * 上传听书心跳
     */
    private fun uploadListenHeartbeat() {
        // Uses the text position when there is one and falls back to getCurrentPos; sends nothing
        // if neither is available.
        val player = BookPlayerManager.getCurrentPlayer()
        val currentPos = player?.getCurrentTextPos()?.value ?: BookPlayerManager.getCurrentPlayer()?.getCurrentPos()?.value
        if (currentPos != null) {
            Analysis.sendEventWithExtra(
                "record_reading_heartbeat",
                "", mapOf(
                    "works_id" to worksId,
                    "chapter_id" to currentPos.packageId,
                    "paragraph_id" to currentPos.paragraphId,
                    "character_index" to currentPos.paragraphOffset
                )
            )
        }
    }

    /**
     * Called from the 5-minute task. Each call adds a 300000 ms slice to the local teenager-mode
     * counter when that mode is on. From 22:00 to 05:59, without an hour unlock, it shows the
     * password page with fromHourLimit. Otherwise it shows the page once the counter passes
     * 2400000 ms (40 minutes) and the day is not unlocked. Starting from 0, the ninth slice
     * (2700000) is the first to exceed that limit.
     */
    private fun updateTeenagerModeTime() {
        doAsync(task = ReadingTimeRecordDelegateUpdateTeenagerModeTimeClosure())

        if (TeenagerModeRepo.localTeenagerState) {
            // 增加时间片累加
            TeenagerModeRepo.localTeenagerLastTime += 300000L

            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val day = calendar.get(Calendar.DAY_OF_YEAR)

            // 解锁清除 还原至未锁定状态
            if (TeenagerModeRepo.localTeenagerLastDay == day) {
                TeenagerModeRepo.localTeenagerDayEnable = true
                TeenagerModeRepo.isOpenTeenagerDayEnterPage = true
            } else {
                TeenagerModeRepo.localTeenagerDayEnable = false
                TeenagerModeRepo.isOpenTeenagerDayEnterPage = false
            }

            // During daytime hours the hour unlock is cleared, so the night check asks for the
            // password again each night.
            if (hour in 6 until 22) {
                TeenagerModeRepo.localTeenagerHourEnable = false
                TeenagerModeRepo.isOpenTeenagerHourEnterPage = false
            }

            // 超过当前时间22:00 - 次日6:00 且未解锁
            if ((hour in 0 until 6 || hour in 22 until 24) && !TeenagerModeRepo.localTeenagerHourEnable && !TeenagerModeRepo.isOpenTeenagerHourEnterPage) {
                val fragment = TeenagerEnterPasswordFragment()
                val argBundle = Bundle()
                argBundle.putBoolean("fromHourLimit", true)
                fragment.arguments = argBundle
                fragment.showAsActivity(PageOpenHelper.fromApp(null))
            } else if (!TeenagerModeRepo.localTeenagerReadState || TeenagerModeRepo.localTeenagerLastTime > 2400000L) { // 今日阅读时间超过40分钟
                if (!TeenagerModeRepo.localTeenagerDayEnable && !TeenagerModeRepo.isOpenTeenagerDayEnterPage) {
                    TeenagerEnterPasswordFragment().showAsActivity(PageOpenHelper.fromApp(null))
                }
            }

        }

    }

    /**
     * A timestamped user action; page-change actions drive the end-time compensation for sessions
     * that went idle.
     */
    data class Action(
        val date: Date,
        val isPageChange: Boolean
    )

    /**
     * Posts listenTask once after 15 seconds; listenTask re-posts itself.
     */
    private fun listenHeartbeatTask() {
        App.get().runWithDelayed(
            listenTask,
            15000L
        )
    }

    private fun removeListenTask() {
        App.get().mainHandler.removeCallbacks(listenTask)
    }

    /**
     * Posts validTask once after 5 minutes; validTask re-posts itself.
     */
    private fun postValidTask() {
        App.get().runWithDelayed(
            validTask,
            300000L
        )
    }

    private fun removeValidTask() {
        App.get().mainHandler.removeCallbacks(validTask)
    }

    /**
     * 记录当前会话的开始时间和结束时间
     */
    private fun updateSpeechTimeForCurrentSession() {
        // Mirrors the running listening session to preferences under a key for this work, so
        // uploadSpeechTimeForLastSession can rebuild it after an unexpected exit.
        val startTime = mSession.sessionStartTime
        val endTime = mSession.currentDate
        Pref.ofObj(PREF_READING_SESSION(worksId)).set(KEY_START_TIME, startTime)
        Pref.ofObj(PREF_READING_SESSION(worksId)).set(KEY_END_TIME, endTime)
        Logger.dc("updateSpeechTimeForCurrentSession $startTime - $endTime")
    }

    /**
     * 清除当前会话的时间记录
     */
    private fun cleanSpeechTimeForCurrentSession() {
        if (!isReader) {
            Logger.d("speech_clean")
            Pref.ofObj(PREF_READING_SESSION(worksId)).clear()
            Logger.dc("cleanSpeechTimeForCurrentSession")
        }
    }

    /**
     * Uploads one record, with method value 1, only when both saved times are present, then clears
     * them so it is not sent twice.
     */
    private fun uploadSpeechTimeForLastSession() {
        val start = Pref.ofObj(PREF_READING_SESSION(worksId)).getDate(KEY_START_TIME, null)
        val end = Pref.ofObj(PREF_READING_SESSION(worksId)).getDate(KEY_END_TIME, null)
        if (start != null && end != null) {
            Logger.ic("最后一次听书阅读时长记录异常，重新上传 $start $end")
            val sessionList: List<ReadingSession> = listOf(
                ReadingSession(
                    worksId, start.to8601, end.to8601,
                    1
                )
            )
            ReadingTimeRepo.uploadReadingRecords(sessionList)
            cleanSpeechTimeForCurrentSession()
        }
    }

    /**
     * Runs in the background: inserts this session, uploads and deletes all stored records for the
     * work including this one, then clears the preferences.
     */
    private fun doSaveAndUpload(session: ReadingSession) {
        doAsync(ReadingTimeRecordDelegateDoSaveAndUploadClosure()) {
            saveRecordToDB(session)
            uploadRecordFromDB()
            cleanSpeechTimeForCurrentSession()
        }
    }

    private fun save(session: ReadingSession) {
        doAsync {
            saveRecordToDB(session)
        }
    }

    /**
     * Does nothing if no session is running. valid=true ends the session now; false ends it at the
     * compensated last-action time. The record is built before reset, so the reset cannot change
     * what is saved.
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

        val currentSession = mSession.createReadingSession()
        doSaveAndUpload(currentSession)
        mSession.reset()
    }

    /**
     * Holds one session's start time, end time, method and action list. Access to the list is
     * synchronized because actions are appended on the UI thread while other methods read it.
     */
    class ReadingTimeSession(private val worksId: Int) {

        /**
         * Marks an unset start or end time. With no actions recorded, lastReadingActionTime falls
         * back to the start time.
         */
        private val INVALID_DATE = DateUtils.START_OF_ARK_ERA
        private var startTime = INVALID_DATE
        private var endTime = INVALID_DATE

        private val actionList = ArrayList<Action>()

        private val FIVE_MINUTES = 300000L

        var isSessionStarted = false
            private set

        private var sessionReadingMethod = ReadingMethod.METHOD_READ

        fun reset() {
            startTime = INVALID_DATE
            endTime = INVALID_DATE
            synchronized(actionList) {
                actionList.clear()
            }
            isSessionStarted = false
        }

        val sessionStartTime: Date
            get() = startTime

        /**
         * Sets the end to the last action plus compensation, capped at now. For example, last
         * action 10:00 with a 1-minute compensation gives 10:01, unless now is earlier.
         */
        fun endSessionWhenInvalid() {
            Logger.d(TAG, "endSessionWhenInvalid", null)
            // 边界值计算
            endTime = Date(
                min(
                    lastReadingActionTime.time + calculateCompensate(),
                    this.currentDate.time
                )
            )
        }

        /**
         * A session is valid while less than SESSION_VALID_TIME has passed since its last action,
         * or since its start if there are no actions.
         */
        fun isValid() = DateUtils.millisBetween(lastReadingActionTime, currentDate) < SESSION_VALID_TIME

        val currentDate: Date get() = Date()

        val lastReadingActionTime: Date
            get() = synchronized(actionList) {
                actionList.lastOrNull()?.date ?: startTime
            }

        fun endSession() {
            Logger.d(TAG, "endSession", null)
            endTime = this.currentDate
        }

        fun startSession(method: Int) {
            Logger.d(TAG, "startSession $method", null)
            startTime = this.currentDate
            isSessionStarted = true
            sessionReadingMethod = method
        }

        fun appendAnAction(action: Action) {
            synchronized(actionList) {
                actionList.add(action)
            }
        }

        fun createReadingSession() = ReadingSession(
            worksId, startTime.to8601, endTime.to8601,
            sessionReadingMethod
        )

        /**
         * Works on a copy of the list. Only a session whose last action was a page change gets
         * compensation. With fewer than 4 page changes it returns 5 minutes. Otherwise it returns
         * the average gap: four page changes at 0, 60, 120 and 180 s give 180000 / 3 = 60000 ms.
         * When the first action is not a page change, the span is divided by the full list size.
         */
        private fun calculateCompensate(): Long {
            val list = synchronized(actionList) {
                actionList.toList()
            }

            if (list.isNotEmpty() && list.last().isPageChange) {
                val pageChanged = list.count { it.isPageChange }
                if (pageChanged < 4) { // 如果有效的翻页动作没有达到 4 次，打一个 5 分钟的保守补偿值
                    return FIVE_MINUTES
                }
                return if (list.first().isPageChange) {
                    (list.last().date.time - list.first().date.time) / (list.size - 1)
                } else {
                    (list.last().date.time - list.first().date.time) / (list.size)
                }
            }

            return 0L
        }
    }

    companion object {
        const val TAG = "ReadingTimeRecordDelegate"

        const val KEY_START_TIME = "start_time"

        const val KEY_END_TIME = "end_time"

        /**
         * 300000 ms (5 minutes); used for the validity check and as the fallback compensation.
         */
        const val SESSION_VALID_TIME = (5 * 60 * 1000).toLong()

        /**
         * Preference store name for one work's listening session, for example reading_session_42
         * for work 42.
         */
        fun PREF_READING_SESSION(worksId: Int) = "reading_session_$worksId"
    }
}
