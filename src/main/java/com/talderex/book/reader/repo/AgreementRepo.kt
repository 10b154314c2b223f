/*
 * Records whether the user accepted the privacy agreement and when it was last checked. It keeps
 * this in an in-memory flag, a process-only flag and two app preferences. agreementAccepted() sets
 * the accepted flag, stamps the check time, then posts to "account/agreement" on a background
 * task. hasNewVersion and isAgreementCheckedInOneDay both give way to a debug switch that forces
 * the update-dialog path.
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

object AgreementRepo : BaseManager<Agreement>("account/agreement", Agreement::class.java) {
    private const val KEY_AGREEMENT_CHECKED_DATE = "key_agreement_checked_accepted_date_1"

    private var agreementAccepted = false

    fun isPrivacyAgreementAccepted(): Boolean {
        // The in-memory flag skips the preference read once set; when it is false the stored value
        // is still consulted, so acceptance from an earlier run counts.
        return agreementAccepted || Pref.ofApp().getBoolean("app_had_show_privacy_dialog", false)
    }

    fun setPrivacyAgreementAccepted(accepted: Boolean) {
        agreementAccepted = accepted
        Pref.ofApp().set("app_had_show_privacy_dialog", accepted)
    }

    fun isPrivacyAgreementChecked(): Boolean {
        // Zero is the default and means no check time was ever stored.
        return Pref.ofApp().getLong(KEY_AGREEMENT_CHECKED_DATE, 0) != 0L
    }

    @Throws(DataLoadException::class)
    fun hasNewVersion(): Boolean {
        if (DebugSwitch.on("app_debug_force_alert_privacy_update_dialog")) {
            return true
        }

        // A non-null version in the fetched agreement is treated as an update; get() may throw
        // DataLoadException.
        return get().version != null
    }

    fun agreementAccepted() {
        agreementCheckedAtThisBoot = true

        setPrivacyAgreementAccepted(true)
        agreementChecked()

        // Local state is written before the request, so a failed post still leaves the agreement
        // accepted locally.
        doAsync {
            RestClient("account/agreement", DummyEntity::class.java).post()
            Logger.ic("agreement accepted")
        }
    }

    fun isAgreementCheckedInOneDay(): Boolean {
        if (DebugSwitch.on("app_debug_force_alert_privacy_update_dialog")) {
            return false
        }

        val date = Pref.ofApp().getLong(KEY_AGREEMENT_CHECKED_DATE, 0)
        if (date == 0L) {
            return false
        }

        // True only when the stored check time falls on the same day as now, as judged by
        // DateUtils.isSameDay.
        return DateUtils.isSameDay(Date(System.currentTimeMillis()), Date(date))
    }

    fun agreementChecked() {
        agreementCheckedAtThisBoot = true
        Pref.ofApp().set(KEY_AGREEMENT_CHECKED_DATE, System.currentTimeMillis())
    }

    /**
     * Not persisted, so it is false again at each process start until agreementChecked or
     * agreementAccepted runs.
     */
    var agreementCheckedAtThisBoot = false
}
