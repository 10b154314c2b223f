/*
 * A main-thread clock. start posts a runnable that, on each run, adds 1000 ms to both counters,
 * publishes startTime through LiveData, schedules itself one second later and calls the callback.
 * pause removes the pending run, and resume posts the same runnable again. setTime moves only the
 * published position, while getPlayTime reports the ticks counted since the last reset.
 */
package com.talderex.book.reader.manager.speech

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PlaybackTimeManager(val call: () -> Unit) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * startTime is the published position and can be shifted by setTime, while elapsedTime only
     * accumulates ticks.
     */
    private var startTime: Long = 0L
    private var elapsedTime: Long = 0L
    private var isRunning: Boolean = false
    private var updateTimeRunnable: Runnable? = null
    private val playTime = MutableLiveData<Long>()

    fun start() {
        if (!isRunning) {
            // The first run comes without a delay, so setTime(5000) followed by start publishes
            // 6000 at once.
            updateTimeRunnable = Runnable {
                startTime += 1000
                elapsedTime += 1000
                playTime.postValue(startTime)
                updateTimeRunnable?.let {
                    handler.postDelayed(it, 1000)
                }
                // 其他更新进度条或其他相关 UI 的代码
                call()
            }
            handler.post(updateTimeRunnable!!)
            isRunning = true
        }
    }

    fun pause() {
        if (isRunning) {
            updateTimeRunnable?.let {
                handler.removeCallbacks(it)
            }
            isRunning = false
        }
    }

    fun resume() {
        if (!isRunning) {
            updateTimeRunnable?.let {
                // Posting without a delay counts a tick right away instead of one second later.
                handler.post(it)
            }
            isRunning = true
        }
    }

    fun release() {
        // Pausing first stops any further tick from adding to the counters after they are zeroed.
        pause()
        reset()
    }

    fun reset() {
        elapsedTime = 0L
        startTime = 0L
    }

    fun getPlayTime(): Long {
        return elapsedTime
    }

    fun getElapsedTime(): LiveData<Long>{
        return playTime
    }

    fun setTime(t: Long) {
        startTime = t
    }
}
