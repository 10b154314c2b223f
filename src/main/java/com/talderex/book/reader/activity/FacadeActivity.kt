/*
 * Sends an incoming intent to the right screen and then closes this activity. dispatch runs on
 * create and again for every new intent. It first stores the referrer source and the dcm extra in
 * fields. Next it sends the user to SplashActivity if the privacy agreement is not accepted. Then
 * it matches the action against fixed strings for search, shelf, original works, speech, push
 * notification and scanner. Otherwise it opens the link from redirectUri, either directly for a
 * user with an access token or through a login flow that reopens it afterwards.
 */
package com.talderex.book.reader.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.QrScanFragment
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.helper.DebugHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.ReferrerHelper
import com.talderex.book.reader.manager.speech.AudioBookPlayerManager
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.PushManager
import com.talderex.book.reader.util.StringUtils
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 一个虚的 Activity，不做 setContent，不包含 Fragment。会自动根据 Intent 的 Action 把用户转移到正确的页面
 */
class FacadeActivity : BaseActivity() {
    /**
     * Filled by checkReferrer on each dispatch. It is given to the page helper in the search,
     * shelf, original-works and link routes, but not in the speech, notification or scan routes.
     */
    private var mReferrerSource: String? = null
    private var dcm: String? = null   // get dcm from intent
    /**
     * The activity never sets content, so routing starts right after the base class setup.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatch(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // redirectUri and the referrer read the activity's intent, so the new link replaces the old.
        setIntent(intent)
        dispatch(intent)
    }

    private fun dispatch(intent: Intent?) {
        // The string joins the derived link, the EXTRA_REFERRER extra and the activity's own
        // referrer, and is logged before any routing happens.
        val log = "uri:${redirectUri},referrer:${intent?.extras?.getString(Intent.EXTRA_REFERRER)},$referrer"
        DebugHelper.saveDebuggingLog(log)
        //先解析出referrer来源
        checkReferrer(intent)
        checkDcm(intent)
        // This check runs after both fields are parsed and before any route. The new
        // SplashActivity intent carries none of the incoming data or extras, so the requested link
        // or action is not passed on.
        if (!isPrivacyChecked) {
            startActivity(Intent(this@FacadeActivity, SplashActivity::class.java))
            finish()
            return
        }
        // A matched action opens its target and finishes. An unmatched or missing action falls
        // through to the redirectUri block below.
        intent?.action?.let { action ->
            when (action) {
                "com.talderex.book.reader.OPEN_SEARCH" -> {
                    HomeActivity.showHomeForNotificationIfNeeded(PageOpenHelper.from(this@FacadeActivity))

                    // The query extra reads as "" when extras exist but lack the key, and as null
                    // when the intent has no extras at all.
                    with(StoreSearchFragment()) {
                        withArguments(
                                "key_query_text" to intent.extras?.getString("key_query_text", "")
                        )
                        val helper = PageOpenHelper.from(this@FacadeActivity).apply {
                            referrerSource = mReferrerSource
                            dcm?.let { this.fromModule(it) }
                        }
                        showAsActivity(helper)

                    }
                    finish()
                    return
                }

                "com.talderex.book.reader.OPEN_SHELF" -> {
                    // The second argument chooses the home tab, here "local_shelf". The next route
                    // uses "original_works".
                    HomeActivity.showTab(
                            PageOpenHelper.from(this@FacadeActivity).apply {
                                referrerSource = mReferrerSource
                                dcm?.let { this.fromModule(it) }
                            }, "local_shelf")
                    finish()
                    return
                }

                "com.talderex.book.reader.OPEN_ORIGINAL" -> {
                    HomeActivity.showTab(
                            PageOpenHelper.from(this@FacadeActivity).apply {
                                referrerSource = mReferrerSource
                                dcm?.let { this.fromModule(it) }
                            }, "original_works")
                    finish()
                    return
                }

                "com.talderex.book.reader.OPEN_SPEECH" -> {
                    HomeActivity.showHomeForNotificationIfNeeded(PageOpenHelper.from(this@FacadeActivity))
                    //获取播放对象
                    val speech = if (Pref.ofApp().getBoolean("is_audio", false))
                        AudioBookPlayerManager.speechWorks
                    else BookPlayerManager.getSpeechWorks()
                    ProfileActivity().from(this@FacadeActivity).open(speech)
                    finish()
                }

                "com.talderex.book.reader.action.OPEN_NOTIFICATION" -> {

                    // A missing notification id is recorded as -1.
                    val nid = intent.getLongExtra("KEY_NOTIFICATION_ID", -1)
                    val msgId = intent.getStringExtra("KEY_PUSH_MESSAGE_ID")
                    val taskId = intent.getStringExtra("KEY_PUSH_TASK_ID")

                    // The cast gives access to jsonObject when the analytics event is sent below.
                    val nParam = RequestParam.json().append("nid", nid) as JsonRequestParam

                    // The target link is the data of a nested forward intent. It is added to the
                    // event only when present; otherwise open receives null.
                    val uri = intent.getParcelableExtra<Intent>("KEY_FORWARD_INTENT")?.data?.also { uri ->
                        nParam.append("uri", uri)
                    }

                    HomeActivity.showHomeForNotificationIfNeeded(PageOpenHelper.from(this@FacadeActivity))

                    val pageHelper = PageOpenHelper
                            .fromApp("PushNotification")
                            .preferInternalWebView()
                    // Whatever open returns is logged as the "succeed" field of the push event.
                    val afterOpen = pageHelper.open(uri)
                    nParam.append("succeed", afterOpen)
                    Analysis.sendEventWithExtra("Push", "OPEN_NOTIFY", nParam.jsonObject)

                    PushManager.pushGtClick(this, taskId, msgId)
                    finish()
                    return
                }

                "com.talderex.book.reader.OPEN_SCAN" -> {
                    HomeActivity.showHomeForNotificationIfNeeded(PageOpenHelper.from(this@FacadeActivity))

                    // The scanner opens after a 1000 ms delay, and finish is called inside the
                    // delayed block. The activity therefore stays alive until the scanner is
                    // shown, while dispatch returns at once.
                    app.runWithDelayed({
                        val scanFragment = QrScanFragment()
                        scanFragment.showAsActivity(this@FacadeActivity)
                        finish()
                    }, 1000)
                    return
                }
            }
        }
        // Inside run, this is the link, so toString() and open(this) act on the Uri.
        redirectUri?.run {
            if (!userRepo.hasAccessToken()) {
                // Without a token, login is started with HomeActivity as the next screen and the
                // link string to open after login.
                LoginDelegate.builder()
                        .intentToStartAfterLogin(AnkoInternals.createIntent(app, HomeActivity::class.java, arrayOf()))
                        .uriToOpenAfterLogin(toString())
                        .build().apply {
                            performLogin(
                                    PageOpenHelper.from(this@FacadeActivity).also { helper ->
                                        this@FacadeActivity.dcm?.let { helper.fromModule(it) }
                                        helper.referrerSource = mReferrerSource
                                    }
                            )
                        }
            } else {
                HomeActivity.showHomeForNotificationIfNeeded(PageOpenHelper.from(this@FacadeActivity).also { helper ->
                    this@FacadeActivity.dcm?.let { helper.fromModule(it) }
                    helper.referrerSource = mReferrerSource
                })


                val pageHelper = PageOpenHelper.from(this@FacadeActivity)
                // If reading the cooperation referrer throws, the error is only logged and the
                // page still opens.
                try {
                    pageHelper.referrerSource = mReferrerSource
                    pageHelper.sourceApplicationReferrer = ReferrerHelper.getCoopReferrerFromUri(this)
                } catch (e: Exception) {
                    Logger.e(e)
                }

                dcm?.let {
                    pageHelper.fromModule(it)
                }
                pageHelper.open(this)

                finish()
            }
        }
    }

    /**
     * This reads the activity's current intent, not dispatch's parameter. It returns a link only
     * for the three listed actions or a browsable category. Intent data wins; if data is absent, a
     * non-null PUSH_KEY_STRING_EXTRA string is parsed instead.
     */
    private val redirectUri: Uri?
        get() {
            if (intent != null) {
                val action = intent.action
                if (StringUtils.equals("com.talderex.book.reader", action)
                        || StringUtils.equals("com.talderex.book.reader.action.OPEN_BOOK", action)
                        || StringUtils.equals(Intent.ACTION_VIEW, action)
                        || intent.hasCategory(Intent.CATEGORY_BROWSABLE)) {

                    if (intent.data != null) {
                        return intent.data
                    } else if (intent.hasExtra(PUSH_KEY_STRING_EXTRA)) {
                        //兼容处理 为空不处理
                        val type = intent.getStringExtra(PUSH_KEY_STRING_EXTRA)
                        if (type != null) {
                            return Uri.parse(type)
                        }
                    }
                }
            }
            return null
        }

    /**
     * Check referrer of this call from intent.
     *
     * @param intent activity intent
     */
    private fun checkReferrer(intent: Intent?) {
        if (intent == null) {
            return
        }

        // Search, shelf and original-works shortcuts get the fixed "quick-action" source. Any
        // other action, or none at all, takes its source from redirectUri through ReferrerHelper.
        val action = intent.action
        var referrer: String?

        if (action != null) {
            when (action) {
                "com.talderex.book.reader.OPEN_SEARCH", "com.talderex.book.reader.OPEN_SHELF", "com.talderex.book.reader.OPEN_ORIGINAL" ->
                    referrer = "quick-action"
                else -> {
                    val uri = redirectUri
                    referrer = ReferrerHelper.checkReferrerFromUri(uri)
                }
            }
        } else {
            val uri = redirectUri
            referrer = ReferrerHelper.checkReferrerFromUri(uri)
        }

        mReferrerSource = referrer
    }

    /**
     * getStringExtra returns null for a missing key, so a new intent without "dcm" clears the
     * earlier value.
     */
    private fun checkDcm(intent: Intent?) {
        intent?.let {
            dcm = it.getStringExtra("dcm")
        }
    }

    /**
     * The agreement is read again from AgreementRepo on every access and is not cached.
     */
    private val isPrivacyChecked: Boolean
        get() {
            return AgreementRepo.isPrivacyAgreementChecked()
        }

    companion object {
        /**
         * This is the extra key that redirectUri falls back to when the intent has no data.
         */
        const val PUSH_KEY_STRING_EXTRA = "stringType"
    }
}
