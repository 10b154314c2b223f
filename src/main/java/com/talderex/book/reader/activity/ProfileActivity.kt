/*
 * Shows the detail page of one work by hosting a single fragment picked from a type string in the
 * launching intent. If the intent has no type, a presenter is created and asked to preload by
 * works id or legacy column id, and the show methods and showErrorPage serve as the view side of
 * that contract. Every show method ends in showFragment, which copies tracking extras and the list
 * position into the fragment's arguments and passes it to a FragmentDispatcher that observes this
 * activity's lifecycle. The same class also offers chained from(...) and open(...) calls that
 * build the intents this screen reads, sent through a PageOpenHelper. On Android 14 and above, a
 * screen capture listener is active between onStart and onStop and posts OnScreenShotEvent on the
 * event bus.
 */
package com.talderex.book.reader.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.contract.ProfileActivityContract
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AudioBookProfileFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.ErrorPageFragment
import com.talderex.book.reader.fragment.NewBundleProfileFragment
import com.talderex.book.reader.fragment.NewColumnPreIncludedProfileFragment
import com.talderex.book.reader.fragment.NewColumnPreviewProfileFragment
import com.talderex.book.reader.fragment.NewColumnProfileFragment
import com.talderex.book.reader.fragment.NewWorksProfileFragment
import com.talderex.book.reader.fragment.web.EssayReaderFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.lifeobserver.FragmentDispatcher
import com.talderex.book.reader.manager.GuidePageManager
import com.talderex.book.reader.presenter.ProfileActivityPresenter
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.WorksIdentity

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.internals.AnkoInternals

/*
 * 作品 / 合辑详情
 */

class ProfileActivity : BaseDrawerActivity(), ProfileActivityContract.ProfileActivityView, LoadingShowable {
    /**
     * Both ids default to 0 and preLoadData acts only on values above 0, so 0 means the extra was
     * absent.
     */
    private var worksId  = 0
    private var columnId = 0
    /**
     * Forwarded unchanged as KEY_WORKS_DATA to every fragment except the essay reader; it stays
     * null when the launcher wrote no JSON, as open(worksId) and openEssayProfile do.
     */
    private var worksDataJson: String? = null
    /**
     * Only created in onCreate when no type extra is present, so the retry in showErrorPage does
     * nothing on the typed launch paths unless setPresenter supplied one.
     */
    private var profilePresenter: ProfileActivityContract.Presenter? = null
    private var fragType: String? = null
    /**
     * Set only by the from overloads; every open method reaches it through a safe call, so opening
     * without a prior from call launches nothing.
     */
    private var openHelper: PageOpenHelper? = null
    /**
     * A value of -1 means no position; onCreate reads it from the intent, showFragment forwards it
     * only when it is not -1, and open(WorksV2) writes this instance's value into the new intent.
     */
    var pos: Int = -1

    /**
     * Has source retention and serves as a namespace for the type strings; launchers must write
     * exactly these values, because onCreate matches them literally.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class WorksType {
        companion object {
            const val TYPE_EBOOK = "ebook"
            const val TYPE_AUDIO = "audio_book"
            const val TYPE_COLUMN = "column"
            const val TYPE_BUNDLE = "bundle"
            const val TYPE_ESSAY = "essay"
            const val TYPE_COLUMN_PRE_RALLY = "column_pre_rally"
            const val TYPE_COLUMN_PRE_INCLUDED = "column_pre_included"
            const val TYPE_ORIGINAL_WORKS = "original_works"
        }
    }

    /**
     * Created while the activity is constructed and added as a lifecycle observer right away, so
     * it follows the activity from the first lifecycle event; showFragment and the loading methods
     * all go through it.
     */
    private var profileDispatcher: FragmentDispatcher? = FragmentDispatcher(this).also {
        this@ProfileActivity.lifecycle.addObserver(it)
    }

    /**
     * Stateless singleton posted on the event bus each time the system reports a screen capture.
     */
    object OnScreenShotEvent

    val screenCaptureCallback:
            Activity.ScreenCaptureCallback?

    init {
        // The ScreenCaptureCallback type exists only from API 34 (UPSIDE_DOWN_CAKE), so older
        // devices keep null and skip registration.
        screenCaptureCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Activity.ScreenCaptureCallback {
                EventBusUtils.post(OnScreenShotEvent)
            }
        } else {
            null
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so screenshots are reported only while the
        // page is visible; the SDK check is repeated here because the register call itself needs
        // API 34.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && screenCaptureCallback != null) {
            // 注册屏幕截屏监听器
            registerScreenCaptureCallback(mainExecutor, screenCaptureCallback)
        }
    }

    override fun onStop() {
        super.onStop()
        // Same condition as in onStart, so every registration is paired with exactly one
        // unregistration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && screenCaptureCallback != null) {
            // 取消注册截屏监听器
            unregisterScreenCaptureCallback(screenCaptureCallback!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<View>(R.id.frag_container)?.backgroundColor = getThemedColor(R.attr.white_ffffff)

        transparentStatus(true)
        hideActionBarWithoutAnimation()

        // These extra keys must match what the open methods below write, for example "worksId" and
        // "pos".
        worksId = intent.getIntExtra("worksId", 0)
        columnId = intent.getIntExtra("columnId", 0)
        worksDataJson = intent.getStringExtra(KEY_WORKS_DATA)
        pos = intent.getIntExtra("pos", -1)

        fragType = intent.getStringExtra(KEY_WORKS_TYPE)

        // A null type comes from open(worksId) or openWithLegacyColumnId, which write no type, so
        // data must be fetched first; a non-null type that matches no branch shows no fragment at
        // all.
        if (fragType == null) {
            profilePresenter = ProfileActivityPresenter(this)
            preLoadData()
        } else {
            when (fragType) {
                WorksType.TYPE_COLUMN -> {
                    showColumnProfileFragment(worksId)
                }
                WorksType.TYPE_BUNDLE -> {
                    showBundleProfileFragment(worksId)
                }
                WorksType.TYPE_EBOOK -> {
                    showEBookProfileFragment(worksId)
                }
                WorksType.TYPE_ESSAY -> {
                    showEssayReader(worksId)
                }
                WorksType.TYPE_COLUMN_PRE_RALLY -> {
                    showColumnPreRallyProfileFragment(worksId)
                }
                WorksType.TYPE_COLUMN_PRE_INCLUDED -> {
                    showColumnPreIncludedProfileFragment(worksId)
                }
                WorksType.TYPE_AUDIO -> {
                    showAudioBook(worksId)
                }
                WorksType.TYPE_ORIGINAL_WORKS -> {
                    showOriginalWorksProfileFragment(worksId)
                }
            }
        }

        // This runs after the fragment is chosen, so it skips the essay type to keep the 0 margin
        // that showEssayReader set during onCreate. The margin is only adjusted when the toolbar sits
        // in a LinearLayout.
        toolbar?.let {
            val toolbarLp = it.layoutParams

            if (toolbarLp is LinearLayout.LayoutParams && fragType != WorksType.TYPE_ESSAY) {
                toolbarLp.topMargin = Dimen.STATUS_BAR_HEIGHT
            }
        }
    }

    /**
     * The activity reports false while showFragment marks each hosted fragment true, so that role
     * belongs to the fragment.
     */
    override fun shouldBeConsideredAsAPage(): Boolean {
        return false
    }

    override fun setPresenter(_p: ProfileActivityContract.Presenter) {
        profilePresenter = _p
    }

    /**
     * While a guide page is visible, back advances the guide instead of closing the screen.
     */
    override fun onBackPressed() {
        if (GuidePageManager(this).isGuidePageShowing) {
            GuidePageManager.nextGuide(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Wrapped in runOnUiThread so a caller on any thread can use it; it brings back the opaque
     * status bar and the action bar, and its retry action reruns preLoadData.
     */
    override fun showErrorPage(e: Throwable) = runOnUiThread {
        transparentStatus(false)
        showActionBarWithoutAnimation()

        showFragment(ErrorPageFragment().showError(e) {
            preLoadData()
        })
    }

    /**
     * The id travels under "key_works_id", the key shared by every non-essay fragment here.
     */
    override fun showEBookProfileFragment(worksId: Int) {
        showFragment(
                NewWorksProfileFragment().withArguments(
                        "key_works_id" to worksId,
                        KEY_WORKS_TYPE to WorksType.TYPE_EBOOK,
                        KEY_WORKS_DATA to worksDataJson
                )
        )

        initSource(worksId)
    }

    override fun showAudioBook(worksId: Int) {
        showFragment(
                AudioBookProfileFragment().withArguments(
                        "key_works_id" to worksId,
                        KEY_WORKS_TYPE to WorksType.TYPE_EBOOK,
                        KEY_WORKS_DATA to worksDataJson
                )
        )

        initSource(worksId)
    }

    override fun showOriginalWorksProfileFragment(worksId: Int) {
        showFragment(
            NewWorksProfileFragment().withArguments(
                "key_works_id" to worksId,
                KEY_WORKS_TYPE to WorksType.TYPE_ORIGINAL_WORKS,
                KEY_WORKS_DATA to worksDataJson
            )
        )

        initSource(worksId)
    }


    /**
     * A bundle id is passed under the same "key_works_id" key as a works id.
     */
    override fun showBundleProfileFragment(bundleId: Int) {
        showFragment(
            NewBundleProfileFragment().withArguments(
                    "key_works_id" to bundleId,
                    KEY_WORKS_TYPE to WorksType.TYPE_BUNDLE,
                    KEY_WORKS_DATA to worksDataJson
            )
        )

        initSource(bundleId)
    }

    override fun showColumnProfileFragment(worksId: Int) {
        showFragment(
                NewColumnProfileFragment().withArguments(
                        "key_works_id" to worksId,
                        KEY_WORKS_TYPE to WorksType.TYPE_COLUMN,
                        KEY_WORKS_DATA to worksDataJson
                )
        )

        initSource(worksId)
    }

    override fun showColumnPreRallyProfileFragment(worksId: Int) {
        showFragment(
            NewColumnPreviewProfileFragment().withArguments(
                "key_works_id" to worksId,
                KEY_WORKS_TYPE to WorksType.TYPE_COLUMN_PRE_RALLY,
                KEY_WORKS_DATA to worksDataJson,
            )
        )

        initSource(worksId)
    }

    override fun showColumnPreIncludedProfileFragment(worksId: Int) {
        showFragment(
            NewColumnPreIncludedProfileFragment().withArguments(
                "key_works_id" to worksId,
                KEY_WORKS_TYPE to WorksType.TYPE_COLUMN_PRE_INCLUDED,
                KEY_WORKS_DATA to worksDataJson,
            )
        )

        initSource(worksId)
    }

    /**
     * Checks for finishing itself because it changes the toolbar before showFragment does its own
     * check. It uses "key_essay_id" with no works JSON and sets the toolbar top margin to 0 with
     * an opaque status bar, which onCreate then keeps.
     */
    override fun showEssayReader(essayId: Int) {
        if (isFinishing || isDestroyed) {
            return
        }
        transparentStatus(false)
        showActionBarWithoutAnimation()
        toolbar?.let {
            val toolbarLp = it.layoutParams

            if (toolbarLp is LinearLayout.LayoutParams) {
                toolbarLp.topMargin = 0
            }
        }

        showFragment(
                EssayReaderFragment().withArguments(
                        "key_essay_id" to essayId,
                        KEY_WORKS_TYPE to WorksType.TYPE_ESSAY
                )
        )

        initSource(essayId)
    }

    private fun initSource(id: Int) {
        intent.getStringExtra("__source")
    }

    /**
     * If both ids are positive, both preloads are requested; if neither is, nothing is requested
     * and no fragment appears.
     */
    private fun preLoadData() {
        if (worksId > 0) {
            profilePresenter?.preLoadWorksData(worksId)
        }

        if (columnId > 0) {
            profilePresenter?.preLoadWorksDataWithLegacyColumnId(columnId)
        }
    }

    /**
     * Skipping a finishing or destroyed activity avoids dispatching a fragment into a host that is
     * going away.
     */
    private fun showFragment(frag: BaseFragment) {
        if (isFinishing || isDestroyed) {
            return
        }

        frag.apply {
            setTitleUpdatedToActivity(true)
            setIconUpdatedToActivity(true)
            setShouldBeConsideredAsAPage(true)

            val activityIntent = intent
            val b = activityIntent?.extras

            // referrer, dcm and dct are copied only when non-empty, so an extra set to "" is not
            // forwarded at all.
            val referrer = b?.getString("referrer")
            if (!referrer.isNullOrEmpty()) {
                frag.appendArgument("referrer", referrer)
            }
            val dcm = b?.getString("dcm")
            if (!dcm.isNullOrEmpty()) {
                appendArgument("dcm", dcm)
            }
            val dct = b?.getString("dct")
            if (!dct.isNullOrEmpty()) {
                appendArgument("dct", dct)
            }
            // Always appended, and the value is null when the intent has no extras bundle at all.
            appendArgument("disable_auto_page_flow", b?.getBoolean("disable_auto_page_flow", false))

            if (this@ProfileActivity.pos != -1) {
                appendArgument("pos", this@ProfileActivity.pos)
            }


            profileDispatcher?.dispatcherFragment(frag)
        }
    }

    // ===============================================
    // open other activity's entrance
    // ===============================================

    fun from(helper: PageOpenHelper): ProfileActivity {
        // Each from overload stores a helper and returns this, so calls chain as
        // from(view).disablePageFlow().open(works).
        openHelper = helper
        return this
    }

    fun from(_from: View): ProfileActivity {
        openHelper = PageOpenHelper.from(_from)
        return this
    }

    fun from(_from: RecyclerView.ViewHolder): ProfileActivity {
        openHelper = PageOpenHelper.from(_from)
        return this
    }

    fun from(_from: Fragment): ProfileActivity {
        openHelper = PageOpenHelper.from(_from)
        return this
    }

    fun from(_from: Activity): ProfileActivity {
        openHelper = PageOpenHelper.from(_from)
        return this
    }

    /**
     * Acts on the helper stored by from, so it must be called after from; before that the safe
     * call does nothing.
     */
    fun disablePageFlow(): ProfileActivity {
        openHelper?.disablePageFlow()
        return this
    }

    /**
     * Writes no type or JSON, so the launched screen takes the presenter path and preloads by this
     * id.
     */
    fun open(worksId: Int) {
        openHelper?.open(
            AnkoInternals.createIntent(
                app,
                ProfileActivity::class.java,
                "worksId" to worksId,
                "__source" to openHelper?.sourceApplicationReferrer
            )
        )
    }

    fun open(works: BaseWorks) {
        open(WorksV2.createFromBaseWorks(works))
    }

    /**
     * The bulletin check runs first and opens a web reader path instead of this activity. After
     * that the first matching check wins, so a work that is both pre-rally and a column gets
     * TYPE_COLUMN_PRE_RALLY; audio applies when isAudio is true or rootKind equals 3, and anything
     * else falls back to ebook. The local fragType hides the field of the same name.
     */
    fun open(works: WorksV2) {
        var fragType: String? = null

        if (WorksIdentity.isBulletin(works.identities)) {
            openHelper?.open(AppUri.withWebPath("reader", "bulletin", works.id))
            return
        } else {

            fragType = if (works.isPreRallyWorks()) {
                WorksType.TYPE_COLUMN_PRE_RALLY
            } else if (works.isPreIncludedWorks()) {
                WorksType.TYPE_COLUMN_PRE_INCLUDED
            } else if (works.isColumnOrSerial()) {
                WorksType.TYPE_COLUMN
            } else if (works.isBundle) {
                WorksType.TYPE_BUNDLE
            } else if (works.isEssay()) {
                WorksType.TYPE_ESSAY
            } else if (works.isOriginal()) {
                WorksType.TYPE_ORIGINAL_WORKS
            } else if (works.isAudio == true || works.rootKind == 3) {
                WorksType.TYPE_AUDIO
            } else {
                WorksType.TYPE_EBOOK
            }
        }

        // The works object is sent as JSON so the fragment can use it before any fetch, together
        // with this instance's pos.
        openHelper?.open(
            AnkoInternals.createIntent(
                app,
                ProfileActivity::class.java,
                "worksId" to works.id,
                KEY_WORKS_DATA to JsonUtils.toJson(works),
                KEY_WORKS_TYPE to fragType,
                "__source" to openHelper?.sourceApplicationReferrer,
                "pos" to pos
            )
        )
    }

    @JvmOverloads
    fun openColumnProfile(worksId: Int, works: BaseWorks? = null) {
        openHelper?.open(
            AnkoInternals.createIntent(
                app,
                ProfileActivity::class.java,
                "worksId" to worksId,
                KEY_WORKS_TYPE to WorksType.TYPE_COLUMN,
                KEY_WORKS_DATA to JsonUtils.toJson(WorksV2.createFromBaseWorks(works)),
                "__source" to openHelper?.sourceApplicationReferrer
            )
        )
    }

    @JvmOverloads
    fun openEBookProfile(worksId: Int, works: BaseWorks? = null) {
        openHelper?.open(
            AnkoInternals.createIntent(
                app,
                ProfileActivity::class.java,
                "worksId" to worksId,
                KEY_WORKS_TYPE to WorksType.TYPE_EBOOK,
                KEY_WORKS_DATA to JsonUtils.toJson(WorksV2.createFromBaseWorks(works)),
                "__source" to openHelper?.sourceApplicationReferrer
            )
        )
    }

    /**
     * Sends no works JSON, which matches showEssayReader passing none to its fragment.
     */
    fun openEssayProfile(worksId: Int) {
        openHelper?.open(
            AnkoInternals.createIntent(
                app,
                ProfileActivity::class.java,
                "worksId" to worksId,
                KEY_WORKS_TYPE to WorksType.TYPE_ESSAY,
                "__source" to openHelper?.sourceApplicationReferrer
            )
        )
    }

    @JvmOverloads
    fun openBundleProfile(worksId: Int, works: BaseWorks? = null) {
        openHelper?.open(
            AnkoInternals.createIntent(
                app,
                ProfileActivity::class.java,
                "worksId" to worksId,
                KEY_WORKS_TYPE to WorksType.TYPE_BUNDLE,
                KEY_WORKS_DATA to JsonUtils.toJson(WorksV2.createFromBaseWorks(works)),
                "__source" to openHelper?.sourceApplicationReferrer
            )
        )
    }

    @JvmOverloads
    fun openColumnPreRallyProfile(worksId: Int, works: BaseWorks? = null) {
        openHelper?.open(
            AnkoInternals.createIntent(
                app,
                ProfileActivity::class.java,
                "worksId" to worksId,
                KEY_WORKS_TYPE to WorksType.TYPE_COLUMN_PRE_RALLY,
                KEY_WORKS_DATA to JsonUtils.toJson(WorksV2.createFromBaseWorks(works)),
                "__source" to openHelper?.sourceApplicationReferrer
            )
        )
    }

    @JvmOverloads
    fun openColumnPreIncludeProfile(worksId: Int, works: BaseWorks? = null) {
        openHelper?.open(
                AnkoInternals.createIntent(
                        app,
                        ProfileActivity::class.java,
                        "worksId" to worksId,
                        KEY_WORKS_TYPE to WorksType.TYPE_COLUMN_PRE_INCLUDED,
                        KEY_WORKS_DATA to JsonUtils.toJson(WorksV2.createFromBaseWorks(works)),
                        "__source" to openHelper?.sourceApplicationReferrer
                )
        )
    }

    /**
     * The argument is stored under "columnId", so the launched screen has worksId 0 and preloads
     * only through the legacy column id.
     */
    fun openWithLegacyColumnId(worksId: Int) {
        openHelper?.open(
            AnkoInternals.createIntent(
                app,
                ProfileActivity::class.java,
                "columnId" to worksId,
                "__source" to openHelper?.sourceApplicationReferrer
            )
        )
    }

    /**
     * The loading methods forward to whichever fragment the dispatcher currently shows; when none
     * is showing, they do nothing.
     */
    override fun showLoading() {
        profileDispatcher?.showingFragment?.showLoadingDialog()
    }

    override fun showLoadingImmediately() {
        profileDispatcher?.showingFragment?.showLoadingDialogImmediately()
    }

    override fun dismissLoadingDialog() {
        profileDispatcher?.showingFragment?.dismissLoadingDialog()
    }

    override fun showLoadingImmediately(blockPage: Boolean) {
        profileDispatcher?.showingFragment?.showLoadingDialog(true, 0)
    }

    /**
     * These keys are shared by the launching intents, onCreate and the fragment arguments, so
     * renaming one breaks all three.
     */
    companion object {
        val KEY_WORKS_TYPE = "frag_type"
        val KEY_WORKS_DATA = "works_json"
    }
}
