/*
 * Reads referral sources from incoming URIs and keeps, for each work, a source tag that is valid
 * for two days. saveReferrerWorks stamps the tag with the current time in a preferences file named
 * for that work. getWorksReferrerSource returns the tag while that time is within the window and
 * wipes the file once it has passed. checkReferrerFromUri reads the source from a query parameter,
 * or from a URL nested after url= in open_url paths, and logs a search referral when one is
 * present.
 */
package com.talderex.book.reader.helper

import android.net.Uri
import android.text.TextUtils
import androidx.annotation.StringDef
import com.talderex.book.reader.extension.removeQuery
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils
import java.util.Date
import kotlin.math.abs

object ReferrerHelper {
    private const val KEY_REFERRAL = "referrer"
    private const val KEY_REFERRER_SOURCE = "referrer-source"
    private const val KEY_WORKS_REFERRER_SOURCE = "works_referrer_source"
    private const val KEY_WORKS_REFERRER_DATE = "works_referrer_date"
    // two days
    private const val REFERRER_VALID_TIME = 2 * 24 * 60 * 60 * 1000L

    /**
     * Each work gets its own preference file, so clearing one work never touches another work's
     * tag.
     */
    private fun getPref(worksId: Int) = Pref.ofName("referrer_$worksId")

    @StringDef(
        ReferrerSource.Notification,
        ReferrerSource.QuickAction,
        ReferrerSource.Shortcut
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ReferrerSource {
        companion object {
            const val Notification = "notification"
            const val QuickAction = "quick-action"
            const val Shortcut = "shortcut"
        }
    }

    fun getCoopReferrerFromUri(uri: Uri?): String? {
        uri ?: return null
        // Only URIs with this one scheme carry a cooperation source; all other URIs give null.
        return if (uri.scheme == "douban-read") {
            uri.getQueryParameter("source")
        } else {
            null
        }
    }

    fun checkReferrerFromUri(uri: Uri?): String? {
        uri ?: return null
        var referrer = uri.getQueryParameter(KEY_REFERRER_SOURCE)
        // A null or empty direct parameter triggers the nested lookup.
        if (referrer.isNullOrEmpty()) {
            val path = uri.path
            if (path != null && path.contains("open_url")) {
                try {
                    val split = uri.toString().split("url=")
                    // Takes the text after the first url= and turns its first & into ?, so a
                    // nested link whose query was split off becomes whole again; for example,
                    // url=page&referrer-source=shortcut yields page?referrer-source=shortcut. A
                    // missing url= makes split[1] throw, which is logged and leaves referrer null.
                    val urlString = split[1].replaceFirst("&".toRegex(), "?")
                    val decodedUrlString = Uri.decode(urlString)
                    val realUri = Uri.parse(decodedUrlString)
                    referrer = realUri.getQueryParameter(KEY_REFERRER_SOURCE)
                } catch (ex: Exception) {
                    Logger.ec(ex)
                }
            }
        }
        // The referral is logged with that parameter removed from the URI and does not change the
        // returned referrer.
        val referral = uri.getQueryParameter(KEY_REFERRAL)
        if (!referral.isNullOrEmpty()) {
            Analysis.sendEventWithExtra(
                "search_referral", null, mapOf(
                    "uri" to uri.removeQuery(KEY_REFERRAL),
                    "referral" to referral
                )
            )
        }
        return referrer
    }

    fun saveReferrerWorks(worksId: Int, source: String) {
        // The date and the source are written as separate keys; only the date decides validity
        // later.
        getPref(worksId).set(KEY_WORKS_REFERRER_DATE, System.currentTimeMillis())
        getPref(worksId).set(KEY_WORKS_REFERRER_SOURCE, source)
    }

    fun clearWorksReferrer(worksId: Int) {
        getPref(worksId).clear()
    }

    @ReferrerSource
    fun getWorksReferrerSource(worksId: Int): String? {
        // With no saved date there is no tag, and the method returns null without clearing
        // anything.
        val validTime: Long = getSourceValidTime(worksId) ?: return null
        Logger.i("### check source $worksId,$validTime,${DateUtils.hourMinute((validTime / 1000).toInt())}")
        // A positive value counts as still valid; zero or less clears the work's whole file, so
        // later calls return null at the first step.
        return if (validTime > 0) {
            if (TextUtils.isEmpty(getSource(worksId))) null else getSource(worksId)
        } else {
            clearWorksReferrer(worksId)
            null
        }
    }

    private fun getSourceValidTime(worksId: Int): Long? {
        return getPref(worksId).getDate(KEY_WORKS_REFERRER_DATE, null)?.let {
            val timeBefore = Date(System.currentTimeMillis() - REFERRER_VALID_TIME)
            DateUtils.millisBetween(timeBefore, it)
        }
    }

    @ReferrerSource
    private fun getSource(worksId: Int): String? {
        return getPref(worksId).getString(KEY_WORKS_REFERRER_SOURCE)
    }

    fun toastLogMessage(worksId: Int) {
        try {
            if (!TextUtils.isEmpty(getSource(worksId))) {
                // A missing date counts as 0 seconds, which takes the expired branch.
                val seconds = ((getSourceValidTime(worksId) ?: 0L) / 1000).toInt()

                // A negative value is shown as its absolute hours and minutes after a fixed
                // prefix.
                val validStr: String = if (seconds > 0) {
                    DateUtils.hourMinute(seconds)
                } else {
                    "已过期 " + DateUtils.hourMinute(abs(seconds))
                }

                ToastUtils.showDebugToast("source = ${getSource(worksId)}, 有效时间 = $validStr")
            }

        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
