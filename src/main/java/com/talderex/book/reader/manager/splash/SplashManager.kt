/*
 * Picks a splash-screen ad from a JSON list cached in preferences and keeps that cache and its
 * downloaded images current. The first read of showAd or call to getSplashAd runs checkAd once.
 * checkAd keeps ads that have an image for this device type, are inside their date range and
 * already have a local file, then picks one of them. It also schedules fetchAdList, which on an IO
 * coroutine stores fresh in-range ads from AdRepo, deletes image files no current ad uses, and
 * queues downloads for the rest. Exposure, click and skip are sent to Analysis after short delays.
 */
package com.talderex.book.reader.manager.splash

import android.net.Uri
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.SplashAdsItem
import com.talderex.book.reader.extension.randomORNull
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.fragment.WalkThroughFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.AdRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.task.FilesDownloadManager
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.UriUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object SplashManager {
    const val FETCH_AD_TIMEOUT = 2000L
    val PRE_RELEASE_MARKETS = arrayListOf("Huawei_Market")
    private val SHOW_MARKET_BEFORE by lazy {
        // Calendar months count from 0, so 11 is December, and the time is taken in the device's
        // default time zone.
        Calendar.getInstance().apply {
            // display the check logo until 2018/12/24
            set(2018, 11, 25, 0, 0, 0)
        }.timeInMillis
    }
    
    val PLACE_HOLDER_IMAGE = R.drawable.window_bg_splash

    const val TIME_DELAY_SECONDS_FOR_Ad = 5
    const val TIME_DELAY_SECONDS_NORMAL = 2

    const val SP_AD = "splash_ad"
    const val EVENT_ID = SP_AD
    const val KEY_SPLASH_AD = SP_AD

    /**
     * Computed only once per process, so a running app keeps its first answer even after the
     * cutoff time passes.
     */
    private val marketLogoUri by lazy { checkMarketLogo() }
    val showMarketLogo by lazy { marketLogoUri != null }

    /**
     * Evaluated once, so a list fetched during this run only takes effect at the next process
     * start.
     */
    private val splashAdsItem: SplashAdsItem? by lazy { checkAd() }
    /**
     * Returns false on E-ink devices even when an ad was picked; handleExpose does not check this
     * flag.
     */
    val showAd by lazy { splashAdsItem != null && !App.get().isEInkManufactur }
    
    fun checkMarketLogo(): Uri? {
        val channelName = AppInfo.getChannelName()
        if (channelName in PRE_RELEASE_MARKETS && System.currentTimeMillis() <= SHOW_MARKET_BEFORE) {
            return Uri.Builder()
                .scheme("assets")
                .authority("channel_variants")
                .appendPath(channelName)
                .appendPath("logo.png")
                .build()
        }
        return null
    }


    fun checkAd(): SplashAdsItem? {
        val spContent = Pref.ofName(SP_AD).getString(KEY_SPLASH_AD)
        // Parsing is skipped, and the result is null, unless the walkthrough was shown, the user
        // has an access token and the cache is non-empty.
        val willShowAd = WalkThroughFragment.hasShown() && userRepo.hasAccessToken() && !StringUtils.isEmpty(spContent)
        val item = if (willShowAd) {
            try {
                val listType = object : TypeToken<List<SplashAdsItem>>() {
                }.type
                val splashAds: List<SplashAdsItem> = Gson().fromJson(spContent, listType)
                // Example: of three cached ads, one has no image for this device, one is outside
                // its dates, and one has its file on disk. Only the last survives and can be
                // chosen.
                splashAds.filter { ad ->
                    val url = getDownloadUrlForDevices(ad)
                    url != null && DateUtils.isInRange(ad.start_time, ad.end_time) && File(getFilePathByUrl(url)).exists()
                }.randomORNull()
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
        } else null
        // The refresh is scheduled on every call, so a device with no cache still gets one 20
        // seconds later.
        App.get().runWithDelayed({
            fetchAdList()
        }, 20000L)
        return item
    }

    fun getSplashAd(cb: (SplashAdsItem?, String?) -> Unit) {
        handleExpose(cb)
    }

    private fun fetchAdList() {
        CoroutineScope(Dispatchers.IO).safeLaunch {
            val downloadedItems = mutableListOf<SplashAdsItem>()
            val list = AdRepo.getSplashAd()?.filter { DateUtils.isInRange(it.start_time, it.end_time) }
            // The cache is overwritten before the empty check, so a null or empty result replaces
            // the previously stored list.
            Pref.ofName(SP_AD).set(KEY_SPLASH_AD, JsonUtils.toJson(list))

            if (list.isNullOrEmpty()) return@safeLaunch

            val pendingItems = mutableListOf<SplashAdsItem>()
            // keep files that belong to a current ad, delete the rest
            for (oldFile in FilePath.adFiles().list() ?: emptyArray()) {
                // A file counts as downloaded when its name equals the file name derived from an
                // ad's device url. An ad with no url maps to null, and null never equals an
                // existing name.
                val oldFileItem = list.firstOrNull { getDownloadUrlForDevices(it)?.let { url -> UriUtils.getFileName(Uri.parse(url)) }.equals(oldFile) }
                if (oldFileItem != null) {
                    downloadedItems.add(oldFileItem)
                    Logger.d("已下载 ${oldFileItem.id}")
                } else {
                    Logger.d("旧文件，删除 $oldFile ${File(FilePath.adFiles(), oldFile).delete()}")
                }
            }
            // pendingItems ends up as every current ad except those whose file is already on disk.
            pendingItems.addAll(list)
            pendingItems.removeAll(downloadedItems)

            val filesDownloadManager = FilesDownloadManager()
            filesDownloadManager.afterExecuteCallback = { splashItem, error ->
                if (error == null) {
                    Logger.d("下载成功 $splashItem")
                } else {
                    // On failure, the target file is removed so that checkAd's existence test will
                    // not accept a partial download.
                    val result = File(getFilePathByUrl(splashItem.toString())).delete()
                    Logger.ec(error, "下载失败 $splashItem,删除 $result")
                }
            }
            for (item in pendingItems) {
                // Ads with no image for this device type are never downloaded.
                val mediaUrl = getDownloadUrlForDevices(item) ?: continue
                val url = Uri.parse(mediaUrl)
                filesDownloadManager.scheduleDownload(url, File(getFilePathByUrl(mediaUrl)))
            }
        }
    }

    /**
     * Callback outcomes: (null, null) for no ad or any exception; (ad, null) when there is no url
     * or no file; (ad, path) only when the file exists. Exposure is tracked only in that last
     * case.
     */
    private fun handleExpose(cb: (SplashAdsItem?, String?) -> Unit) {
        try {
            val adItem: SplashAdsItem? = splashAdsItem
            if (adItem == null) {
                cb(null, null)
                return
            }
            val url = getDownloadUrlForDevices(adItem)
            if (url == null) {
                cb(adItem, null)
                return
            }
            val file = getFilePathByUrl(url)
            if (File(file).exists()) {
                trackExposeEvent(adItem.id, adItem.props?.link)
                cb(adItem, file)
            } else {
                cb(adItem, null)
            }
        } catch (e: Exception) {
            cb(null, null)
        }
    }

    /**
     * Records the click, lets HomeActivity show home first if it needs to, then opens the ad link
     * through a helper built from the same view.
     */
    fun handleAdClick(ad: SplashAdsItem, view: View, countDownTime: Int, onPageShows: () -> Unit = {}) {
        val helper = PageOpenHelper.from(view)
        trackClickEvent(ad.id, ad.props?.link, helper.getReferrer(), countDownTime)
        HomeActivity.showHomeForSplashIfNeeded(helper, onPageShows)
        PageOpenHelper.from(view).open(ad.props?.link)
    }

    /**
     * Only records the skip; nothing is opened.
     */
    fun handleAdSkip(ad: SplashAdsItem, view: View, countDownTime: Int) {
        trackSkipEvent(ad.id, ad.props?.link, countDownTime)
    }

    fun getDownloadUrlForDevices(adItem: SplashAdsItem): String? {
        return if (DeviceHelper.isPad) adItem.props?.pad_img else adItem.props?.phone_img
    }

    /**
     * Files are named by UriUtils.getFileName of the url, so two urls with the same derived name
     * share one file in adFiles().
     */
    fun getFilePathByUrl(url: String): String {
        val name = UriUtils.getFileName(Uri.parse(url))
        return File(FilePath.adFiles(), name).absolutePath
    }

    private fun trackExposeEvent(id: String?, uri: String?) {
        // A missing link is sent as an empty string. Click and skip events use a 600 ms delay
        // instead of 300 ms.
        val map = hashMapOf("id" to id, "uri" to (uri ?: ""), "action" to "exposure")
        App.get().runWithDelayed({
            Analysis.sendEventWithExtra(EVENT_ID, null, JsonUtils.toJson(map))
        }, 300)
    }

    private fun trackClickEvent(id: String?, uri: String?, referrer: String, countDownTime: Int) {
        val map = hashMapOf("id" to id, "uri" to (uri ?: ""), "referrer" to referrer, "count_down_time" to countDownTime.toString(), "action" to "click")
        App.get().runWithDelayed({
            Analysis.sendEventWithExtra(EVENT_ID, null, JsonUtils.toJson(map))
        }, 600)
    }

    private fun trackSkipEvent(id: String?, uri: String?, countDownTime: Int) {
        val map = hashMapOf("id" to id, "uri" to (uri ?: ""), "count_down_time" to countDownTime.toString(), "action" to "skip")
        App.get().runWithDelayed({
            Analysis.sendEventWithExtra(EVENT_ID, null, JsonUtils.toJson(map))
        }, 600)
    }

}
