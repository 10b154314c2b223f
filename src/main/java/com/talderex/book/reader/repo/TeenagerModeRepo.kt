/*
 * Keeps restricted-mode settings in user preferences and syncs them with the "restricted_mode"
 * endpoint. Each local* property forwards to a getter/setter pair over a Pref.ofUser() key.
 * getState reads the server state and overwrites the local enabled flag, the read flag and the
 * last-time value. Anonymous users are forced off without a request. setState and login post the
 * password, and getWorks lists the restricted-mode works.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.TeenagerState
import com.talderex.book.reader.entity.TeenagerWork
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Pref

object TeenagerModeRepo :
    BaseManager<TeenagerState>("restricted_mode", TeenagerState::class.java) {

    /**
     * Kept in memory only. setLocalTeenagerDayEnable mirrors its value here as well as persisting
     * it.
     */
    var isOpenTeenagerDayEnterPage = false

    var isOpenTeenagerHourEnterPage = false

    /** The stored value, as the property form of getLocalTeenagerState/setLocalTeenagerState. */
    @get:JvmName("localTeenagerState") @set:JvmName("localTeenagerState")
    var localTeenagerState: Boolean
        get() = getLocalTeenagerState()
        set(value) = setLocalTeenagerState(value)

    @get:JvmName("localTeenagerReadState") @set:JvmName("localTeenagerReadState")
    var localTeenagerReadState: Boolean
        get() = getLocalTeenagerReadState()
        set(value) = setLocalTeenagerReadState(value)

    @get:JvmName("localTeenagerLastDay") @set:JvmName("localTeenagerLastDay")
    var localTeenagerLastDay: Int
        get() = getLocalTeenagerLastDay()
        set(value) = setLocalTeenagerLastDay(value)

    @get:JvmName("localTeenagerDayEnable") @set:JvmName("localTeenagerDayEnable")
    var localTeenagerDayEnable: Boolean
        get() = getLocalTeenagerDayEnable()
        set(value) = setLocalTeenagerDayEnable(value)

    @get:JvmName("localTeenagerHourEnable") @set:JvmName("localTeenagerHourEnable")
    var localTeenagerHourEnable: Boolean
        get() = getLocalTeenagerHourEnable()
        set(value) = setLocalTeenagerHourEnable(value)

    @get:JvmName("localTeenagerLastTime") @set:JvmName("localTeenagerLastTime")
    var localTeenagerLastTime: Long
        get() = getLocalTeenagerLastTime()
        set(value) = setLocalTeenagerLastTime(value)


    fun setLocalTeenagerState(enable: Boolean) {
        Pref.ofUser().set("teenager_state", enable)
    }

    fun getLocalTeenagerState(): Boolean {
        return Pref.ofUser().getBoolean("teenager_state", false)
    }

    fun setLocalTeenagerReadState(enable: Boolean) {
        Pref.ofUser().set("teenager_read_state", enable)
    }

    fun getLocalTeenagerReadState(): Boolean {
        // Defaults to true, so reading is allowed until the server state says otherwise.
        return Pref.ofUser().getBoolean("teenager_read_state", true)
    }

    fun setLocalTeenagerLastDay(day: Int) {
        Pref.ofUser().set("teenager_last_day", day)
    }

    fun getLocalTeenagerLastDay(): Int {
        return Pref.ofUser().getInt("teenager_last_day", 0)
    }

    fun setLocalTeenagerDayEnable(enable: Boolean) {
        isOpenTeenagerDayEnterPage = enable
        Pref.ofUser().set("teenager_day_enable", enable)
    }

    fun getLocalTeenagerDayEnable(): Boolean {
        return Pref.ofUser().getBoolean("teenager_day_enable", false)
    }

    fun setLocalTeenagerHourEnable(enable: Boolean) {
        Pref.ofUser().set("teenager_hour_enable", enable)
    }

    fun getLocalTeenagerHourEnable(): Boolean {
        return Pref.ofUser().getBoolean("teenager_hour_enable", false)
    }

    fun setLocalTeenagerLastTime(time: Long) {
        Pref.ofUser().set("teenager_last_time", time)
    }

    fun getLocalTeenagerLastTime(): Long {
        return Pref.ofUser().getLong("teenager_last_time", 0)
    }

    /** The property form of getState(), for callers that read it so. */
    val state: TeenagerState?
        @JvmName("state") get() = getState()

    /**
     * Every call makes a network request unless the user is anonymous. The result is written to
     * preferences before it is returned.
     */
    fun getState(): TeenagerState? {
        val isAnonymous = userRepo.isAnonymousUser()
        if(isAnonymous) {
            setLocalTeenagerState(false)
            return null
        }
        val param = RequestParam.queryString()
        val teenager = restClient.get(param)
        if (teenager != null) {
            setLocalTeenagerState(teenager.isEnabled)
            // 40 * 60 = 2400. A dailyUsageTime of 2399 stores true and 2400 stores false.
            setLocalTeenagerReadState((teenager.dailyUsageTime.toLong()) < (40 * 60))
            // Each sync resets the stored last time to 0.
            setLocalTeenagerLastTime(0L)
        } else {
            // A null response is treated as mode off with reading allowed.
            setLocalTeenagerState(false)
            setLocalTeenagerReadState(true)
            setLocalTeenagerLastTime(0L)
        }
        return teenager
    }

    /**
     * Sends the action and the password in one JSON body to the base path. It does not change
     * local preferences, so call getState to refresh them.
     */
    fun setState(enabled: Boolean, password: String) {
        val param = RequestParam.json()
            .append("action", if (enabled) "enable" else "disable")
        postOnly(param.append("password", password))
    }

    fun login(password: String) {
        val param = RequestParam.json().append("password", password)
        // Posts to the "login" sub-path, with DummyEntity as the response type.
        getSubManager("login", DummyEntity::class.java).postOnly(param)
    }

    fun getWorks(): ILister<TeenagerWork> {
        // Builds a new manager on each call. The channel query is part of the path itself.
        return BaseManager("restricted_mode_index?channel=restricted_mode", TeenagerWork::class.java).list()
    }

}
