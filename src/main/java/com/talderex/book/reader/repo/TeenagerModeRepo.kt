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

    var isOpenTeenagerDayEnterPage = false

    var isOpenTeenagerHourEnterPage = false

    private var localTeenagerState: Boolean = false

    private var localTeenagerReadState: Boolean = true

    private var localTeenagerLastDay: Int = 0

    private var localTeenagerDayEnable: Boolean = false

    private var localTeenagerHourEnable: Boolean = false

    private var localTeenagerLastTime: Long = 0L


    fun setLocalTeenagerState(enable: Boolean) {
        Pref.ofUser().set("teenager_state", enable)
        localTeenagerState = enable
    }

    fun getLocalTeenagerState(): Boolean {
        return Pref.ofUser().getBoolean("teenager_state", false)
    }

    fun setLocalTeenagerReadState(enable: Boolean) {
        Pref.ofUser().set("teenager_read_state", enable)
        localTeenagerReadState = enable
    }

    fun getLocalTeenagerReadState(): Boolean {
        return Pref.ofUser().getBoolean("teenager_read_state", true)
    }

    fun setLocalTeenagerLastDay(day: Int) {
        Pref.ofUser().set("teenager_last_day", day)
        localTeenagerLastDay = day
    }

    fun getLocalTeenagerLastDay(): Int {
        return Pref.ofUser().getInt("teenager_last_day", 0)
    }

    fun setLocalTeenagerDayEnable(enable: Boolean) {
        isOpenTeenagerDayEnterPage = enable
        Pref.ofUser().set("teenager_day_enable", enable)
        localTeenagerDayEnable = enable
    }

    fun getLocalTeenagerDayEnable(): Boolean {
        return Pref.ofUser().getBoolean("teenager_day_enable", false)
    }

    fun setLocalTeenagerHourEnable(enable: Boolean) {
        Pref.ofUser().set("teenager_hour_enable", enable)
        localTeenagerHourEnable = enable
    }

    fun getLocalTeenagerHourEnable(): Boolean {
        return Pref.ofUser().getBoolean("teenager_hour_enable", false)
    }

    fun setLocalTeenagerLastTime(time: Long) {
        Pref.ofUser().set("teenager_last_time", time)
        localTeenagerLastTime = time
    }

    fun getLocalTeenagerLastTime(): Long {
        return Pref.ofUser().getLong("teenager_last_time", 0)
    }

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
            setLocalTeenagerReadState((teenager.dailyUsageTime.toLong()) < (40 * 60))
            setLocalTeenagerLastTime(0L)
        } else {
            setLocalTeenagerState(false)
            setLocalTeenagerReadState(true)
            setLocalTeenagerLastTime(0L)
        }
        return teenager
    }

    fun setState(enabled: Boolean, password: String) {
        val param = RequestParam.json()
            .append("action", if (enabled) "enable" else "disable")
        postOnly(param.append("password", password))
    }

    fun login(password: String) {
        val param = RequestParam.json().append("password", password)
        getSubManager("login", DummyEntity::class.java).postOnly(param)
    }

    fun getWorks(): ILister<TeenagerWork> {
        return BaseManager("restricted_mode_index?channel=restricted_mode", TeenagerWork::class.java).list()
    }

}
