/*
 * A bottom-sheet dialog holding one text input that subclasses use for posting or sharing text.
 * show runs intercepter first, which requires login, may ask for a bound phone, and for share
 * dialogs waits on SelectShareTargetInterceptor for a target before the sheet opens. Drafts are
 * kept in the companion cache under getKey() plus the user id: they are restored on create and
 * rewritten after every edit. A bottom view with the send button sits in bottomContainer, whose
 * bottom padding is animated to follow the keyboard height. Subclasses that implement ShareDialog
 * supply the content used for Weixin, Weibo, other-app sharing and share analytics.
 */
package com.talderex.book.reader.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.databinding.FragBaseEditDialogBinding
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.extension.aboveKeyBoard
import com.talderex.book.reader.extension.captchaIf
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment
import com.talderex.book.reader.fragment.interceptor.SelectShareTargetInterceptor
import com.talderex.book.reader.fragment.interceptor.WeiboShareData
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.PackageUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.WXUtils
import com.talderex.book.reader.view.BaseEditBottomView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding

abstract class BaseEditDialogFragment : ThemedBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialogContentView and read through safe calls everywhere else, so
     * callbacks that arrive before inflation do nothing.
     */
    var binding: FragBaseEditDialogBinding? = null
    private var bottomView: View? = null
    /**
     * Assigned in createBottomView; uploadData swaps its onClickSend to lock and unlock sending.
     */
    var editBottomView: BaseEditBottomView? = null
    protected val viewModel: BaseEditFragment.EditViewModel by viewModels()

    var shareTo: ShareTo? = null
    /**
     * The constructor gets 1 when image sharing is allowed and 0 otherwise; the clipboard
     * generator returns the ShareDialog contentUri, or an empty string for non-share dialogs.
     */
    var interceptor = SelectShareTargetInterceptor(if (_enableShareToImage()) 1 else 0).also {
        it.setGenerateClipboardData {
            (this as? ShareDialog)?.contentUri.orEmpty()
        }
    }
    var onClickTarget: (shareTo: ShareTo) -> Unit = {}
        /**
         * Renaming the setter's JVM name avoids a signature clash with the explicit
         * setOnClickTarget below, which takes the same function type.
         */
        @JvmName("changeOnClickTarget") set

    fun setOnClickTarget(listener: (shareTo: ShareTo) -> Unit) {
        onClickTarget = listener
    }
    private var targetToWeibo = false
    /**
     * Starts at -1 so the first updateBottomViewPosition call is never skipped, even for an offset
     * of 0.
     */
    private var lastOffset = -1
    private val bindPhone: Boolean = true
    var keyboardHeight = 0

    /**
     * Image sharing needs both the subclass switch and a non-automotive device.
     */
    private fun _enableShareToImage(): Boolean {
        return enableShareToImage() && !App.get().isAutomotiveDevice
    }

    init {
        setDimBackground(true)
        setTransparent(true)
    }

    /**
     * The sheet opens only if intercepter runs the callback: this happens directly, through
     * customIntercepter, or after a share target is chosen; login, phone binding and image sharing
     * never open it.
     */
    override fun show(helper: PageOpenHelper) {
        intercepter(helper) {
            super.show(helper)
        }
    }

    fun setInput(text: String) {
        binding?.edit?.setText(text)
    }

    override fun onCreateDialogContentView(): View {
        binding = FragBaseEditDialogBinding.inflate(LayoutInflater.from(context), null, false).apply {
            root.params {
                widthMatchParent()
                heightWrapContent()
            }
        }

        // Restores a non-blank cached draft and puts the cursor at its end, e.g. "abc" gives
        // selection 3.
        getCacheData()?.takeIf { it.isNotBlank() }?.let { data ->
            binding?.edit?.setText(data)
            binding?.edit?.setSelection(data.length)
        }

        // createBottomView must run after binding is set, because it sizes binding.inputContainer.
        bottomView = context?.let {
            createBottomView(it)
        }

        // Each keyboard height report is truncated to Int, stored, and animated into the bottom
        // padding.
        bottomView?.aboveKeyBoard { _keyboardHeight ->
            val height = _keyboardHeight.toInt()
            Logger.d("KeyBoard Height:$height")
            keyboardHeight = height
            updateBottomViewPosition(height)
        }

        return binding!!.root
    }

    internal fun uploadData() {
        // The 140-character cap applies to share dialogs only and counts UTF-16 chars; 141 shows
        // the toast and returns before the send listener is touched.
        if (isShare() && this.getData().length > 140) {
            ToastUtils.showToast("字数不得超过 140 字")
            return
        }
        // Replacing the send listener with a no-op stops a second tap from posting the same text
        // twice while the request is in flight; it is restored if the captcha is cancelled.
        editBottomView?.onClickSend = {}
        binding?.root?.run {
            // Arguments: whether captcha is required, the "ugc" scene, a cancel handler, and a
            // success handler that receives the captcha sid and code.
            captchaIf(captchaEnabled(), "ugc", {
                dismissLoadingDialog()
                editBottomView?.onClickSend = { uploadData() }
            }) { sid, code ->
                this@BaseEditDialogFragment.doAsync({
                    dismissLoadingDialog()
                    BaseEditDialogFragmentUploadDataClosure3x1(this@BaseEditDialogFragment)(it)
                }, BaseEditDialogFragmentUploadDataClosure3x2(this@BaseEditDialogFragment, sid, code))
            }
        }
    }

    /**
     * This flag sets the length cap, the success toast, the input height, the share label text and
     * which branch intercepter takes.
     */
    open fun isShare(): Boolean {
        return false
    }

    /**
     * Blank hints are ignored, so the layout's own hint stays.
     */
    fun updateHint(hint: String) {
        if (hint.isNotBlank()) binding?.edit?.hint = hint
    }

    open fun getHint(): String? = null
    open fun getKey(): String? = null
    open fun getOnlyShowSend(): Boolean = false
    open fun onShareToImage(openHelper: PageOpenHelper) {}

    open fun loadInitData() {}
    open fun postData(data: String, t: String?, r: String?) {
    }

    /**
     * Default reaction once a post finishes: a success toast for share dialogs, then the sheet
     * closes.
     */
    open fun onDataPosted() {
        if (isShare()) {
            ToastUtils.showToast("分享成功", true)
        }
        hide()
    }

    /**
     * Focus is cleared and the padding animated back to 0 before the bottom view is hidden and the
     * sheet closes.
     */
    override fun hide() {
        binding?.edit?.clearFocus()
        updateBottomViewPosition(0)
        bottomView?.gone()
        super.hide()
    }

    open fun getCacheData() : String? {
        // Key is getKey() followed by the user id, e.g. "note" and "42" give "note42"; a null key
        // is formatted as text here, but afterTextChanged only writes entries for non-null keys.
        val cacheKey = "${getKey()}${userRepo.userId}"
        return cache[cacheKey]
    }

    open fun getData(): String {
        return binding?.edit?.text.toString()
    }

    /**
     * Builds a vertical column: the optional quote view, then the edit bottom view, with 16dp
     * horizontal and bottom padding.
     */
    private fun createBottomView(ctx: Context): View {
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // 引用的 quoteView 放在竖向 bottomView 里
            createQuoteView(ctx)?.let { addView(it) }
        }.apply {
            backgroundColor = getThemedColor(R.attr.white_ffffff)
            editBottomView = createEditBottomView(ctx).also {
                it.onClickSend = {
                    uploadData()
                }
                it.onlySend = getOnlyShowSend()
                // Side effect on the dialog layout: the input area is 96dp tall for shares and
                // 136dp otherwise.
                binding?.inputContainer?.params { height((if (isShare()) 96 else 136).dp) }
                if (isShare()) {
                    // The label is chosen from shareTo as it stands when the view is built, so
                    // shareTo must be set before this runs.
                    it.shareTargetSelector.shareText.text  = if (shareTo == ShareTo.WEIBO) "分享到微博" else "分享到豆瓣广播"
                }
                addView(it)
            }
            horizontalPadding = 16.dp
            bottomPadding = 16.dp
        }
    }

    open fun createEditBottomView(context: Context): BaseEditBottomView {
        return BaseEditBottomView(context)
    }

    open fun createQuoteView(context: Context): View? {
        return null
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Taps on the content area outside the input close the sheet.
        contentView?.setOnClickListener {
            hide()
        }
        binding?.edit?.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The line count is only logged.
                val lineCount = if(binding?.edit == null) 1 else binding!!.edit.lineCount
                Logger.d("inputcount:$lineCount")
                // Every edit overwrites the draft for this key and user, so a dismissed sheet
                // reopens with the same text.
                getKey()?.let {
                    cache[it + userRepo.userId] = s.toString()
                }
                updateSendEnabled(s)
            }
        })
        // Sets the send button for the draft restored in onCreateDialogContentView, which was
        // written before the watcher existed.
        updateSendEnabled(binding?.edit?.text)
        getHint()?.takeIf { it.isNotBlank() }?.let { updateHint(it)}
        binding?.bottomContainer?.addView(bottomView)
        // Subclass initial data loads off the creation path.
        doAsync {
            loadInitData()
        }
    }


    override fun onClickOutSide() {
        super.onClickOutSide()
        // Resets the padding as if the keyboard had closed.
        updateBottomViewPosition(0)
    }

    override fun setUpWindow(window: Window) {
        super.setUpWindow(window)
        // Asks the system to show the soft keyboard when the window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    open fun enableShareToImage() = true
    /**
     * Hook for subclasses to change the Weixin message before it is built.
     */
    protected open fun completeWeixinShareContent(builder: WXUtils.MessageBuilder): WXMediaMessage {
        return builder.build()
    }

    override fun onResume() {
        super.onResume()
        // Turning off dragging and hiding stops a swipe from dismissing the sheet while typing.
        behavior?.isDraggable = false
        behavior?.isHideable = false
        // The keyboard is requested 500 ms after resume.
        postDelayed({
            Utils.showKeyBoard(binding?.edit)
        }, 500)
    }

    private fun updateSendEnabled(data: CharSequence?) {
        // Any non-empty text enables send, including whitespace only.
        editBottomView?.enableSend = data.isNullOrEmpty().not()
    }

    /**
     * Returns early if this is not a ShareDialog, if Weixin is missing, or if the timeline scene
     * is requested but unsupported; otherwise it builds and sends the message off the main path
     * and logs the transaction.
     */
    internal fun performShareToWeixin(weixinScene: Int) {
        this.let {
            val shareDialog = it as? ShareDialog ?: return

            if (!PackageUtils.isInstalled("com.tencent.mm")) {
                ToastUtils.showToast(Res.getString(R.string.toast_error_weixin_not_installed))
                return
            }

            if (weixinScene == SendMessageToWX.Req.WXSceneTimeline && !WXUtils.isTimeLineSupported()) {
                ToastUtils.showToast(Res.getString(R.string.toast_error_not_support_share_to_timeline))
                return
            }

            shareDialog.doAsync {
                val message = WXUtils.MessageBuilder()
                    .title(shareDialog.complicatedContentTitle)
                    .description(shareDialog.contentDescription)
                    .url(shareDialog.contentUri)
                    .thumbnail(shareDialog.contentThumbnailUri)
                    .let {
                        this@BaseEditDialogFragment.completeWeixinShareContent(it)
                    }

                val transaction = WXUtils.shareToWeixin(weixinScene, message)
                // The share event is sent only when getBaseShareEventBuilder returns a builder,
                // and it carries the Weixin transaction.
                getBaseShareEventBuilder()?.weixinTransaction(transaction)?.send()
            }
        }
    }

    /**
     * Does nothing unless this fragment implements ShareDialog.
     */
    fun performShareToOtherApp() {
        this.let {
            val shareDialog = it as? ShareDialog ?: return

            // the dialog is not shown for this target (it has no context): the share opens from the app
            shareDialog.doAsync(task = BaseEditDialogFragmentPerformShareToOtherAppClosure1x1(shareDialog, this))
        }
    }

    /**
     * Animates bottomContainer's bottom padding to offset over 150 ms; e.g. a keyboard of 800
     * animates 0 to 800, and hide then animates 800 to 0.
     */
    private fun updateBottomViewPosition(offset: Int) {
        if (offset == lastOffset) {
            return
        }

        binding?.bottomContainer?.let { view ->
            val startPadding = view.paddingBottom
            // Padding already at the target only records the offset, so no animation starts.
            if (startPadding == offset) {
                lastOffset = offset
                return
            }

            // Cancelling keeps the padding where the old animation stopped, and the new one starts
            // from that value.
            bottomViewPositionAnimator?.cancel()

            bottomViewPositionAnimator = ValueAnimator.ofInt(startPadding, offset).apply {
                duration = 150

                addUpdateListener {
                    view.bottomPadding = it.animatedValue as Int
                }

                start()
            }

            lastOffset = offset
        }
    }

    private var bottomViewPositionAnimator: ValueAnimator? = null

    /**
     * Content contract for share dialogs; every member has a default except loadShareData.
     */
    interface ShareDialog {
        val contentTitle: String
            get() = ""
        val contentDescription: String?
            get() = ""
        val contentUri: String?
            get() = null
        val contentThumbnailUri: String? // for wechat thumbnail
            get() = ""
        val contentType: String
            get() = ""
        val contentId: String
            get() = ""
        val relatedWorksTitle: String?
            get() = ""
        val relatedWorksId: String?
            get() = ""

        /**
         * Title, " | ", then the app name, e.g. "Dune | AppName"; with the default this is never
         * blank, even when contentTitle is empty.
         */
        val complicatedContentTitle: String
            get() = RichText().append(contentTitle)
                .append(" | ")
                .append(Res.getString(R.string.app_name))
                .toString()

        /**
         * Joins the title, a line built from contentUri and the share-to-other-app string, then
         * the description; the RichText helpers decide breaks and skips.
         */
        fun getPlainTextShareContent(): CharSequence {
            return RichText().appendAsNewLineIfNotEmpty(contentTitle)
                .appendAsNewLineIf(true, contentUri, ' ', Res.getString(R.string.share_object_to_other_app))
                .appendAsNewLineIfNotEmpty(contentDescription)
        }

        fun loadShareData()
    }

    /**
     * By default the UGC captcha follows the remote feature switch.
     */
    open fun captchaEnabled(): Boolean {
        return FeatureSwitchRepo.isUgcCaptchaEnabled()
    }

    open fun getBindPhone(): Boolean {
        return bindPhone
    }

    /**
     * Anonymous users get the login flow, and non-share dialogs need a bound phone when
     * getBindPhone is true; in both cases the callback never runs.
     */
    private fun intercepter(helper: PageOpenHelper, callback: () -> Unit) {
        if(UserManager.isAnonymousUser()) {
            LoginDelegate.builder().forceBindPhone(getBindPhone()).build().performLogin(helper)
        } else if (getBindPhone() && !isShare() && !userRepo.userInfo.hasPhoneNumBind()) {
            AlertDialogFragment.Builder()
                .setMessage(R.string.error_bind_phone_short)
                .setPositiveButton(R.string.dialog_button_bind_phone) { _, _ ->
                    BindPhoneDelegate.builder().build().performBindPhone(helper)
                }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create()
                .show()
        } else {
            if (isShare()) {
                val shareDialog = this as? ShareDialog
                // If the interceptor reports a direct target, it is handled now; otherwise
                // handling waits for a target click.
                interceptor.performShowAsActivity(helper, null)
                if (interceptor.directShareTo != null) {
                    shareTo = interceptor.directShareTo
                    handleShare(helper, shareTo!!, callback, shareDialog)
                } else {
                    // On a click the listener is told first, then shareTo is stored so later code
                    // such as share events and labels sees it.
                    interceptor.onClickTarget = { shareTo ->
                        this.onClickTarget(shareTo)
                        this@BaseEditDialogFragment.shareTo = shareTo
                        handleShare(helper, shareTo, callback, shareDialog)
                    }
                }
            } else {
                customIntercepter { callback() }
            }
        }
    }

    open fun getTargetToWeibo(): Boolean {
        return targetToWeibo
    }

    /**
     * Starts the Weibo share only when shareToWeiboData returns data; the default never returns
     * null.
     */
    open fun shareToWeibo(helper: PageOpenHelper, shareDialog: ShareDialog?) {
        shareToWeiboData(shareDialog)?.let {
            WeiboAuthActivity.shareToWeibo(helper, it)
        }
    }

    open fun shareToWeiboData(shareDialog: ShareDialog?): WeiboShareData? {
        return WeiboShareData().apply {
            // Uses complicatedContentTitle unless it is null or blank, and falls back to the raw
            // contentTitle.
            title = shareDialog?.complicatedContentTitle.takeIf { !it.isNullOrBlank() }
                ?: shareDialog?.contentTitle
            link = shareDialog?.contentUri
            img_url = shareDialog?.contentThumbnailUri
        }
    }

    /**
     * Last gate before showing: the default shows at once, and overrides may delay or withhold the
     * callback.
     */
    open fun customIntercepter(callback: () -> Unit) {
        callback()
    }

    private fun handleShare(helper: PageOpenHelper, shareTo: ShareTo, callback: () -> Unit, shareDialog: ShareDialog?) {
        // DOUBAN opens this sheet, IMAGE hands off to onShareToImage without opening it, and any
        // other target runs the share closure.
        when (shareTo) {
            ShareTo.DOUBAN -> customIntercepter { callback() }
            ShareTo.IMAGE -> onShareToImage(helper)
            else -> {
                // the share data loads first; then the target stored in the shareTo property is handled
                doAsync(task = BaseEditDialogFragmentIntercepterHandleShareClosure2(shareDialog, this, helper))
                // Recorded for the Weibo hand-off, so getTargetToWeibo reports it to subclasses.
                if (shareTo == ShareTo.WEIBO) targetToWeibo = true
            }
        }
    }

    /**
     * Returns null for non-share dialogs; the description is cut to 100 characters and the target
     * is the current shareTo.
     */
    internal fun getBaseShareEventBuilder(): AnalysisUtils.ShareEventBuilder? =
        (this as? ShareDialog)?.run {
            AnalysisUtils.ShareEventBuilder()
                .shareTarget(shareTo)
                .contentType(contentType)
                .contentId(contentId)
                .contentTitle(contentTitle)
                .contentDescription(StringUtils.truncate(contentDescription, 100))
                .contentUri(contentUri.orEmpty())
                .relatedWorksId(relatedWorksId)
                .relatedWorksTitle(relatedWorksTitle)
        }

    companion object{
        /**
         * Process-wide draft store shared by all subclasses and keyed by getKey() plus user id;
         * shown code only adds and overwrites entries.
         */
        val cache = mutableMapOf<String, String>()
    }
}
