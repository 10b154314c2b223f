/*
 * Tracks the VIP agreement: a server version check decides whether a newer one exists, and
 * acceptance is saved locally as a timestamp in app preferences and reported to the server in the
 * background. The debug switch forces the dialog path, making hasNewVersion return true and the
 * same-day check return false.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.Agreement
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Pref
import java.util.Date

object VipAgreementRepo : BaseManager<Agreement>("account/vip_agreement", Agreement::class.java) {
    private const val KEY_VIP_AGREEMENT_CHECKED_DATE = "key_vip_agreement_checked_accepted_date_1"

    @Throws(DataLoadException::class)
    fun hasNewVersion():Boolean{
        if (DebugSwitch.on("app_debug_force_alert_privacy_update_dialog")){
            return true
        }
        // May throw DataLoadException; any non-null version counts as new.
        return get().version!=null
    }

    fun vipAgreementAccepted(){
        // Stored before the async post, so a failed post still counts as checked today.
        vipAgreementChecked()
        doAsync {
            RestClient<DummyEntity>("account/vip_agreement",DummyEntity::class.java).post()
            Logger.ic("agreement accepted")
        }
    }

    fun isAgreementCheckedInOneDay():Boolean{
        if (DebugSwitch.on("app_debug_force_alert_privacy_update_dialog")){
            return false
        }
        val lastAgreedDate = Pref.ofApp().getLong(KEY_VIP_AGREEMENT_CHECKED_DATE,0)
        // 0 is the default when nothing has been stored yet.
        if (lastAgreedDate==0L){
            return false //今天没同意过，也没打开过，
        }
        return DateUtils.isSameDay(Date(System.currentTimeMillis()),Date(lastAgreedDate))
    }

    fun vipAgreementChecked(){
        Pref.ofApp().set(KEY_VIP_AGREEMENT_CHECKED_DATE,System.currentTimeMillis())
    }
}
