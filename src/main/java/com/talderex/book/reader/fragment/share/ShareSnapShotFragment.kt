/*
 * Shows a full-screen dialog that loads data off the main thread, draws it into a snapshot view
 * supplied by a subclass, and exports that view as a bitmap to send to a share target the user
 * picks. onViewCreated first builds the snapshot view and the target selector, then starts the
 * background load, and hands the result to onDataReady on the UI thread. When the image is
 * finished, the subclass calls onGenerateSuccess, which enables the selector and auto-shares to
 * targetShareTo if one is set. handleShareAction records the chosen target in shareTo, which
 * getBaseShareEventBuilder reads later for analytics. A top-level helper saves a bitmap to the
 * gallery and closes the dialog.
 */
package com.talderex.book.reader.fragment.share

import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.controller.runTask
import com.talderex.book.reader.databinding.ViewSnapShotShareDialogBinding
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.errorNotFound
import com.talderex.book.reader.extension.followReaderTheme
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseDialogFragment
import com.talderex.book.reader.fragment.interceptor.SelectShareTargetInterceptor
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.libs._AnimationListener
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.repo.ImageRepo
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.PackageUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.WXUtils
import com.talderex.book.reader.view.ShareTargetSelectorView
import com.talderex.book.reader.view.SnapShotView

/**
 * 由快照组合成的图，用于分享
 */
abstract class ShareSnapShotFragment<T : Identifiable, V : SnapShotView> : BaseDialogFragment() {
    /**
     * Worked out once from followReaderTheme(), then passed to both createSnapShotView and the
     * selector so they use the same theme.
     */
    private val inReader by lazy { followReaderTheme() }
    protected lateinit var binding: ViewSnapShotShareDialogBinding
    protected var snapShotView: V? = null
    /**
     * Only onGenerateSuccess sets this; after that, onResume stops showing the "generating" toast.
     */
    private var successed = false
    /**
     * The last target handed to handleShareAction; getBaseShareEventBuilder reads it, so it is
     * assigned before any share path sends an event.
     */
    private var shareTo: ShareTo? = null
    var targetShareTo: ShareTo? = null // 设置的话，直接分享到此类型
    private var sharing = false
    /**
     * A single builder tied to the dialog's owner activity at first use, so dismissStickyToast
     * removes the same sticky toast that showToast showed.
     */
    private val toastBuilder by lazy { ToastBuilder().attachTo(dialog?.ownerActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with the MATCH_PARENT layout and zero decor padding set in onStart, this
        // translucent no-title theme lets the dialog cover the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Dialog_FadeInOut
    }

    override fun getDialogWidthRatio(): Float {
        return 1f
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and is first assigned here, so reading it before the content view
        // exists throws.
        binding = ViewSnapShotShareDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initContentView runs before initData, so snapshotView exists by the time onDataReady is
        // posted.
        initContentView()
        initData()
    }

    private fun initData() {
        // loadData runs in the background; only not-found errors are handled here, by showing the
        // subclass's hint and closing the dialog.
        doAsync(
            exceptionHandler = { e ->
                if (e.errorNotFound()) {
                    ToastUtils.showToast(dataNotFoundHint())
                    dismissAllowingStateLoss()
                }
            }
        ) {
            val data = loadData()
            // onDataReady is posted back to the UI thread because subclasses update views there.
            uiThread {
                onDataReady(data)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    protected open fun initContentView() {
        snapShotView = createSnapShotView(inReader)
        // The container is cleared first, so calling this again does not stack a second snapshot
        // view.
        binding.snapshotContainer?.removeAllViews()
        snapShotView?.also {
            binding.snapshotContainer?.addView(it)
        }
        binding.shareSelector.apply {
            this.inReader = this@ShareSnapShotFragment.inReader
            onShareItemClick = { handleShareAction(it) }
            onCancelClick = {
                dismissAllowingStateLoss()
            }
            // The selector starts in the not-ready state; onGenerateSuccess switches it to ready
            // once the snapshot image exists.
            imageReady(false)
            setupChannelsAndInitView(SelectShareTargetInterceptor.SHARE_TARGETS_IMAGE_ONLY)
            showPrimaryButton = true
            // Posting delays the slide-in until the selector is attached, so its height can be
            // read when the animation ends.
            post {
                startSelectorEnterAnimation(this)
            }
        }
    }

    private fun startSelectorEnterAnimation(view: ShareTargetSelectorView) {
        val anim = Res.getAnimation(R.anim.push_bottom_in)
        anim.setAnimationListener(
            _AnimationListener().apply {
                onAnimationEnd { animation ->
                    (binding.snapshotContainer?.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = view.height
                    binding.snapshotContainer?.requestLayout()
                }
            }
        )
        view.animation = anim
        view.startAnimation(view.animation)
    }

    /**
     * createSnapShotView and onDataReady run on the UI thread, while loadData runs on the
     * background thread started by initData.
     */
    protected abstract fun createSnapShotView(inReader: Boolean): V

    protected abstract fun onDataReady(data: T)
    protected abstract fun loadData(): T

    protected abstract fun dataNotFoundHint(): String

    /**
     * Base name for the album image; handleShareAction adds "_" and the formatted current time.
     */
    protected abstract fun getImageName(): String

    protected open fun getContentTitle(): String {
        return ""
    }

    /**
     * Builds "title | app name"; with the default empty title this gives " | " followed by the app
     * name.
     */
    protected open fun getComplicatedContentTitle(): String {
        return RichText()
            .append(getContentTitle())
            .append(" | ")
            .append(Res.getString(R.string.app_name))
            .toString()
    }

    protected open fun getContentDescription(): String {
        return ""
    }

    protected open fun getContentThumbnailUri(): String? {
        return null
    }

    protected abstract fun getContentId(): Any?
    protected open fun getContentUri(): String? {
        return null
    }

    protected abstract fun getContentType(): String

    /**
     * Both values are passed to AnalysisUtils.onShareImage for each share that reaches the end of
     * handleShareAction.
     */
    abstract fun getTrackingKind(): String
    abstract fun getTrackingExtra(): Map<String, String?>

    protected abstract fun getImageDesc(): String

    /**
     * Exports a new bitmap on every call; if export fails, it shows a toast and returns before any
     * tracking. The first when handles early exits: WEIBO shares and returns, closing the dialog
     * only for an auto-share target, and DOUBAN by an anonymous user starts login and returns. The
     * second when dispatches the rest.
     */
    private fun handleShareAction(shareTo: ShareTo) {
        if (sharing) return
        this.shareTo = shareTo
        val bmp = snapShotView?.exportImage()
        if (bmp == null) {
            ToastUtils.showToastImmediately("图片生成失败，请重试")
            return
        }
        val imageName = getImageName() + "_" + DateUtils.formatDateTime(System.currentTimeMillis())
        when (shareTo) {
            ShareTo.WEIBO -> {
                shareToWeibo(bmp)
                if (targetShareTo != null) {
                    dismissAllowingStateLoss()
                }
                return
            }

            ShareTo.DOUBAN -> {
                if (UserManager.isAnonymousUser()) {
                    LoginDelegate.builder().build().performLogin(PageOpenHelper.from(this))
                    return
                }
            }

            else -> {}
        }
        when (shareTo) {
            ShareTo.WEIXIN_FRIEND -> {
                // Scene 0 sends to a friend and scene 1 to the timeline; performShareToWeixin
                // checks timeline support only for 1.
                performShareToWeixin(0, bmp)
            }

            ShareTo.WEIXIN_TIMELINE -> {
                performShareToWeixin(1, bmp)
            }

            ShareTo.DOUBAN -> {
                performShareToWeiboDouban(bmp, shareTo)
            }

            ShareTo.ALBUM -> {
                // 保存到系统相册
                doAsync {
                    val saved = MediaStore.Images.Media.insertImage(
                        App.get().contentResolver,
                        bmp,
                        imageName,
                        getImageDesc()
                    )
                    uiThread {
                        ToastUtils.showToast(if (saved != null) "已保存到相册" else "保存失败")
                    }
                }
            }

            else -> {

            }
        }
        // Reached for WEIXIN_FRIEND, WEIXIN_TIMELINE, a logged-in DOUBAN, ALBUM and any other
        // target; the WEIBO and login paths return earlier.
        AnalysisUtils.onShareImage(shareTo, getTrackingKind(), getTrackingExtra())
    }

    open fun shareToWeibo(bitmap: Bitmap) {
        // The text sent is the combined title followed by the description, with the content URI
        // attached.
        val title = getComplicatedContentTitle() ?: return
        val from = PageOpenHelper.from(this)
        WeiboAuthActivity.shareImage(
            from,
            title + getContentDescription(),
            bitmap,
            getContentUri()
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume until successed is set, so coming back before the image is ready
        // shows the toast again.
        showGenerating()
    }

    protected open fun shouldShowToast(): Boolean = true

    /**
     * Posted to the UI thread through App so it can be called from background work; the sticky
     * toast stays until dismissToast, and nothing shows when shouldShowToast returns false.
     */
    protected fun showToast(message: String, icon: ToastBuilder.Icon? = null) {
        if (!shouldShowToast()) return
        App.get().runOnUiThread {
            toastBuilder
                .message(message)
                .also { t -> icon?.also { t.setIcon(it) } }
                .showStickyToast()
        }
    }

    private fun dismissToast(delay: Long = 0) {
        if (!shouldShowToast()) return
        // Posted through the fragment's view; if the view is already gone, the toast is not
        // dismissed here.
        view?.postDelayed({
            toastBuilder.dismissStickyToast()
        }, delay)
    }

    private fun showGenerating() {
        if (successed) return
        showToast("图片生成中")
    }

    /**
     * Subclasses call this once the snapshot is finished: it marks success, enables the selector,
     * auto-shares to targetShareTo after 100 ms if set, and shows a success toast that is
     * dismissed after 3000 ms.
     */
    protected fun onGenerateSuccess() {
        successed = true
        binding.shareSelector?.imageReady(true)
        App.get().runOnUiThread {
            App.get().runWithDelayed({
                targetShareTo?.also {
                    handleShareAction(it)
                }
            }, 100)
            showToast("图片生成成功", ToastBuilder.Icon.SUCCESS)
            dismissToast(3000)
        }
    }

    protected open fun performShareToWeixin(weixinScene: Int, bitmap: Bitmap) {
        // Checks first that the app package named here is installed, then that the timeline is
        // supported for scene 1; either failure shows a toast and stops.
        if (!PackageUtils.isInstalled("com.tencent.mm")) {
            ToastUtils.showToast(Res.getString(R.string.toast_error_weixin_not_installed))
            return
        }

        if (weixinScene == 1 && !WXUtils.isTimeLineSupported()) {
            ToastUtils.showToast(Res.getString(R.string.toast_error_not_support_share_to_timeline))
            return
        }

        // The message is built and sent inside runTask; any Throwable becomes a failure toast and
        // is reported to CrashHelper rather than thrown. The share event carries the transaction
        // that shareToWeixin returns.
        runTask(
            runnable = {
                try {
                    WXUtils.MessageBuilder()
                        .title(getComplicatedContentTitle())
                        .description(getContentDescription())
                        .imageData2(bitmap)
                        .build().let { message ->
                            WXUtils.shareToWeixin(weixinScene, message).let { transaction ->
                                getBaseShareEventBuilder().weixinTransaction(transaction).send()
                            }
                        }
                } catch (t: Throwable) {
                    showToast(Res.getString(R.string.general_load_failed))
                    CrashHelper.postCaughtException(t)
                }
            }
        )
    }

    /**
     * Opens the edit screen as an activity, with "key_title" set to the description so the screen
     * shows it in its title. Submitting uploads the bitmap through ImageRepo.share with the user's
     * text and sends the share event; on success this dialog closes and a toast is shown.
     */
    private fun performShareToWeiboDouban(bmpData: Bitmap, target: ShareTo) {
        ShareSnapshotEditFragment()
            .apply {
                onPostToServer = { content ->
                    ImageRepo.share(target, bmpData, getContentUri(), content)
                    getBaseShareEventBuilder().send()
                }
                onFinish = {
                    dismissAllowingStateLoss()
                    ToastUtils.showToast("分享成功")
                }
            }
            .withArguments(
                "key_title" to getContentDescription()
            )
            .showAsActivity(PageOpenHelper.from(this))
    }

    protected open fun getBaseShareEventBuilder(): AnalysisUtils.ShareEventBuilder {
        return AnalysisUtils.ShareEventBuilder()
            .shareTarget(shareTo)
            .contentType(getContentType())
            .contentId(getContentId())
            .contentTitle(getContentTitle())
            .contentDescription(StringUtils.truncate(getContentDescription(), 100))
            .contentUri(getContentUri())
    }

    /**
     * Read by saveSnapshotAndFinish to decide whether the dialog closes after a save.
     */
    open fun isDismissOnSuccess(): Boolean {
        return true
    }
}

/**
 * Saves the bitmap to the gallery; a null or empty path returns without touching the UI.
 * Otherwise, on the UI thread, it closes the fragment if isDismissOnSuccess allows it and shows a
 * toast. It needs the AnkoAsyncContext of a running doAsync block.
 */
private fun saveSnapshotAndFinish(context: AnkoAsyncContext<ShareSnapShotFragment<*, *>>, bitmap: Bitmap, fragment: ShareSnapShotFragment<*, *>) {
    val path = ImageLoaderUtils.saveImageToGallery(bitmap)
    if (path.isNullOrEmpty()) {
        return
    }

    context.uiThread {
        if (fragment.isDismissOnSuccess()) {
            fragment.dismissAllowingStateLoss()
        }
        ToastUtils.showToast("保存成功", true)
    }
}
