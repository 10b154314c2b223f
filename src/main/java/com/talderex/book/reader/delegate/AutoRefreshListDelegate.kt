/*
 * Polls a caller-supplied list on a java.util.Timer and merges the results into a
 * MultiTypeDiffableAdapter on the UI thread. start, which lifecycle onStart also calls, resets the
 * session clock and schedules a fresh Timer; stop, which onStop also calls, cancels it. Each tick
 * does nothing when the network is unavailable or paused is set, and it cancels the timer once
 * sixty seconds have passed since the last resetTimer. Fetched beans replace or merge with adapter
 * items that share their id, and unseen beans are appended. The list is submitted only if
 * something changed, and a submission reschedules the timer without resetting the session clock.
 */
package com.talderex.book.reader.delegate

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talderex.book.reader.adapter.MultiTypeDiffableAdapter
import com.talderex.book.reader.extension.runOnUiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.Utils
import java.util.Timer
import java.util.TimerTask

/**
 *  使用方法
 *   1.实例化的时候传入参数
 *      - 要刷新数据的网络请求
 *   2.在界面可见的时候(桌面切换回来或者切换 fragment)，调用 start()
 *   3.遇到 error 时，调用 stop()，数据加载完成时重新调用 start()
 *   4.在界面不可见的时候(切到桌面或者切换 fragment)，调用 stop()
 */
class AutoRefreshListDelegate<T, Bean : Identifiable>(
    val context: Context,
    val getLatestList: () -> List<Bean>?,
    val onNewData: (hasNewData: Boolean) -> Unit = {},
    val mergeExisting: ((Bean, Bean) -> Bean?)? = null,
    val transformItems: (MutableList<Any>) -> Unit = {}) : DefaultLifecycleObserver {
    private var sessionAlive = false
    // While true, ticks return early and neither resetTimer nor restartTimerWithinSession
    // schedules; resetTimer still moves sessionStartTime.
    var paused = false
    // Written only by resetTimer; each tick measures the sixty-second limit from it.
    private var sessionStartTime = 0L

    private val REFRESH_TIME_PERIOD = 5 * 1000L // ms
    private val MAX_SESSION_DURATION = 60 * 1000L // ms
    var adapter : MultiTypeDiffableAdapter? = null

    // Replaced on every reschedule because a cancelled java.util.Timer rejects new tasks with
    // IllegalStateException.
    private var validTimer = Timer()

    fun start() {
        sessionAlive = true
        // Scheduling failures surface as IllegalStateException; start logs the message instead of
        // propagating it.
        try {
            resetTimer()
        } catch (e: IllegalStateException) {
            Logger.dc(e.message ?: "")
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        start()
    }

    override fun onStop(owner: LifecycleOwner) {
        stop()
    }

    fun stop() {
        if (sessionAlive) {
            sessionAlive = false
        }
        stopTimer()
    }

    private fun startValidTimer(immediately: Boolean = false) {
        validTimer.cancel()

        validTimer = Timer()
        // Fixed-delay schedule: the first run comes after 5000 ms, or at once when immediately is
        // true, then every 5000 ms.
        validTimer.schedule(object : TimerTask() {
            override fun run() {
                if (!Utils.isNetworkAvailable()) {
                    return
                }

                if (paused) {
                    return
                }

                // stop timer if time out
                if (System.currentTimeMillis() - sessionStartTime > MAX_SESSION_DURATION) {
                    stopTimer()
                    return
                }

                Logger.d("timer tick")
                Logger.d("timer tick ${Thread.currentThread()}")

                // An exception escaping run would end the Timer's thread and stop all later ticks,
                // so it is logged here instead.
                try {
                    fetchNewData()
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }
        }, if (immediately) 0 else REFRESH_TIME_PERIOD, REFRESH_TIME_PERIOD)
    }

    fun fetchNewData() {
        val beans = getLatestList()
        // A null result counts as empty and skips the UI work; reversing makes the last fetched
        // bean be handled, and appended, first.
        val newBeans = beans?.reversed() ?: emptyList()

        if (newBeans.isNotEmpty()){
            context.runOnUiThread {
                // The adapter is read on the UI thread; if it is still null, the fetched beans are
                // dropped.
                val adapter = adapter ?: return@runOnUiThread
                val updatedItems = adapter.itemList.toMutableList()

                var updated = false
                var hasNewItem = false
                newBeans.forEach { item ->
                    var foundIndex = -1
                    // Takes the first adapter entry whose id matches and skips entries that are
                    // not Identifiable; return@forEachIndexed only moves to the next index, so the
                    // foundIndex guard is what keeps the first match.
                    updatedItems.forEachIndexed { index, existing ->
                        if (foundIndex < 0 && (existing as? Identifiable)?.id == item.id) {
                            foundIndex = index
                            return@forEachIndexed
                        }
                    }

                    if (foundIndex >= 0) {
                        val old : Bean = updatedItems[foundIndex] as Bean
                        var keepOld : Bean = item
                        if (mergeExisting != null) {
                            // A null merge result falls back to the fetched bean.
                            keepOld = mergeExisting.invoke(old, item) ?: item
                        }

                        // Compared with equals, so a bean equal to the existing one leaves updated
                        // false and causes no submit.
                        if (keepOld != old) {
                            updatedItems[foundIndex] = keepOld
                            updated = true
                        }
                    } else {
                        updatedItems.add(item)
                        updated = true
                        hasNewItem = true
                    }
                }

                // A snapshot taken before transformItems, so changes made only by the transform
                // still trigger a submit.
                val pureUpdatedItems = updatedItems.toList()

                transformItems(updatedItems)

                if (updated || pureUpdatedItems != updatedItems) {
                    // onNewData runs after the diff is applied, and gets true only if some bean
                    // had no matching id.
                    adapter.submitList(updatedItems) {
                        onNewData(hasNewItem)
                    }

                    // Pushes the next tick 5000 ms past this update while keeping
                    // sessionStartTime, so the sixty-second limit still counts from the last
                    // reset.
                    restartTimerWithinSession()
                }
            }
        }
    }

    // Starts a new sixty-second session window even when paused; it reschedules only when not
    // paused.
    fun resetTimer(immediately: Boolean = false) {
        sessionStartTime = System.currentTimeMillis()

        if (paused) {
            return
        }

        stopTimer()
        startValidTimer(immediately)
    }

    private fun restartTimerWithinSession() {
        if (paused) {
            return
        }

        stopTimer()
        startValidTimer()
    }

    private fun stopTimer() {
        validTimer.cancel()
    }
}
