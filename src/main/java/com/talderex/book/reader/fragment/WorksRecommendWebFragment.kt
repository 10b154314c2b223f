/*
 * Hosts the works-recommendation web pages inside a general web fragment and connects them to
 * native menus, editors and a bottom reply and vote bar. Each page start is matched against
 * sUrlPageMatcher, and the resulting currentUrlType decides whether the bar shows and which bus
 * events reload the page. The page calls the JavascriptInterface methods with JSON that Gson
 * parses; the handlers post to the UI thread, build bottom-sheet menus or reply editors, and push
 * results back through the call* methods into ark_comment_web functions. recommendState, filled
 * only by voteWorksRecommend, supplies recommendId to replies, votes and comment actions.
 */
package com.talderex.book.reader.fragment

import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.Host
import com.talderex.book.reader.entity.WorksRecommendComment
import com.talderex.book.reader.entity.WorksRecommendCommentWebEntity
import com.talderex.book.reader.entity.WorksRecommendWebEntity
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksRecommendChangedEvent
import com.talderex.book.reader.event.WorksRecommendCreatedEvent
import com.talderex.book.reader.event.WorksRecommendRemovedEvent
import com.talderex.book.reader.event.WorksRecommendStateChangedEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.invokeJs
import com.talderex.book.reader.extension.invokeJsStringfy
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.fragment.web.GeneralWebFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.WorksRecommendBottomView
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorksRecommendWebFragment: GeneralWebFragment(), TrackablePage {

    companion object {
        /**
         * Match codes returned by sUrlPageMatcher and kept in currentUrlType; an unmatched URL
         * yields UriMatcher.NO_MATCH, which is -1 and fits none of these.
         */
        const val CODE_RECOMMEND_META = 0
        const val CODE_RECOMMEND_DETAIL = 1
        const val CODE_USER_RECOMMENDS = 2
        const val CODE_WORKS_RECOMMENDS_LIST = 3

        /**
         * Argument keys written by newInstance and open; KEY_LAZY_INIT is read back in onCreate.
         */
        const val KEY_LAZY_INIT = "key_lazy_init"
        const val KEY_POST_BY_ME = "key_post_by_me"

        /**
         * Also the fallback that getPageInfo parses when the current URL cannot be parsed.
         */
        const val URL_HOME = "https://read.talderex.com/works_recommend/"

        /**
         * URL builders; for example URL_RECOMMEND_DETAIL(42) has the path works_recommend/42,
         * which the works_recommend/# pattern below matches when the host equals Host.webHost.
         */
        fun URL_AUTHOR_RECOMMEND_LIST(authorId: Int) = "https://read.talderex.com/author/$authorId/works_recommends"

        @Deprecated("这个需要 column id")
        fun URL_COLUMN_RECOMMEND_LIST(worksId: Int) = "https://read.talderex.com/column/$worksId/works_recommends"

        fun URL_ORIGINAL_RECOMMEND_LIST(worksId: Int) = "https://read.talderex.com/ebook/$worksId/works_recommends"

        fun URL_RECOMMEND_DETAIL(id: Int) = "https://read.talderex.com/works_recommend/$id"

        /**
         * UriMatcher compares only host and path, so the scheme is ignored, and each # matches one
         * path segment of digits, so people/abc/works_recommends gives NO_MATCH.
         */
        private val sUrlPageMatcher: UriMatcher
        init {
            sUrlPageMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
                addURI(Host.webHost, "works_recommend", CODE_RECOMMEND_META)
                addURI(Host.webHost, "works_recommend/#", CODE_RECOMMEND_DETAIL)
                addURI(Host.webHost, "people/#/works_recommends", CODE_USER_RECOMMENDS)
                addURI(Host.webHost, "ebook/#/works_recommends", CODE_WORKS_RECOMMENDS_LIST)
            }
        }

        /**
         * The URL is wrapped by AppUri.doNotIntercept and stored under key_url; lazyInit is stored
         * so onCreate can pass it to setLazyInit.
         */
        fun newInstance(url: String?, lazyInit: Boolean = false): WorksRecommendWebFragment {
            return WorksRecommendWebFragment().withArguments(
                "key_url" to AppUri.doNotIntercept(url),
                KEY_LAZY_INIT to lazyInit
            )
        }

        /**
         * worksRecommendsEntity is set on the instance rather than in the arguments Bundle, so a
         * fragment the system rebuilds from its arguments has it as null.
         */
        fun open(url: String, postByMe: Boolean = false, worksRecommendsEntity: WorksRecommendsEntity? = null, helper: PageOpenHelper) {
            WorksRecommendWebFragment()
                .withArguments("key_url" to AppUri.doNotIntercept(url), KEY_POST_BY_ME to postByMe)
                .also { it.worksRecommendsEntity = worksRecommendsEntity }
                .showAsActivity(helper)
        }
    }

    init {
        // Runs in the constructor, before any lifecycle callback of the base class.
        setFitsSystemWindows(false)
    }

    var worksRecommendsEntity: WorksRecommendsEntity? = null

    /**
     * Falls back to 0 until voteWorksRecommend has stored a state, so replies and comment actions
     * before that use id 0.
     */
    internal val recommendId: Int
        get() = recommendState?.id ?: 0
    internal var recommendState: WorksRecommendWebEntity? = null
    /**
     * Assigned in onCreateBottomView; stays null before that, which is why every use goes through
     * a safe call.
     */
    internal var bottomView: WorksRecommendBottomView? = null
    /**
     * Rewritten on each non-null onPageStarted and read by onEventMainThread; its initial 0 equals
     * CODE_RECOMMEND_META.
     */
    private var currentUrlType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments Bundle or key both give false.
        setLazyInit(arguments?.getBoolean(KEY_LAZY_INIT, false) ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enablePullToRefresh(false)
        // Enables JavaScript under the name ark_comment_native, the side the page uses to call the
        // JavascriptInterface methods here.
        enableJavascript("ark_comment_native")
        // Lets content scroll under the bottom padding that showBottomView and hideBottomView set,
        // instead of being clipped there.
        mSwipeRefreshLayout.clipToPadding = false
    }


    override fun onShare() {
        // Does nothing while no page has loaded and currentUrl is null.
        currentUrl?.let {
            ShareUrlEditFragment()
                    .withArguments("key_share_url" to it)
                    .showAsActivity(this)
        }
    }

    override fun onCreateBottomView(): View {
        // The bar is created hidden and is only revealed by showBottomView; its reply, like and
        // dislike callbacks all act on the current recommendState.
        return WorksRecommendBottomView(requireContext()).also { bottomView = it }.apply {
            onReply = {
                replyWorksRecommend()
            }

            onLike = {
                changeWorksRecommendVote(true)
            }

            onDislike = {
                changeWorksRecommendVote(false)
            }

            gone()
        }
    }

    /**
     * Adds 50dp of bottom padding so the last page content is not hidden behind the bar; every
     * caller here passes viewType 0.
     */
    internal fun showBottomView(viewType: Int) {
        bottomView?.visible()
        bottomView?.update(viewType)

        ViewUtils.setBottomPadding(mSwipeRefreshLayout, 50.dp)
    }

    /**
     * Resets the padding to 0 so the page fills the space the bar used.
     */
    private fun hideBottomView() {
        bottomView?.gone()

        ViewUtils.setBottomPadding(mSwipeRefreshLayout, 0)
    }

    override fun onPageStarted(url: String?) {
        super.onPageStarted(url)

        // A null URL leaves currentUrlType at its previous value.
        if (url == null) return

        val uri = Uri.parse(url)

        // For example a path ebook/7/works_recommends gives CODE_WORKS_RECOMMENDS_LIST and starts
        // a background closure with the parsed uri, and the bar is not touched here; a
        // works_recommend/7 detail page shows the bar, while the meta page and unmatched URLs hide
        // it.
        currentUrlType = sUrlPageMatcher.match(uri)
        when (currentUrlType) {
            CODE_USER_RECOMMENDS -> hideBottomView()
            CODE_WORKS_RECOMMENDS_LIST -> {
                doAsync(task = WorksRecommendWebFragmentOnPageStartedClosure(uri, this))
            }
            CODE_RECOMMEND_DETAIL -> showBottomView(0)
            else -> {
                hideBottomView()
            }
        }

    }

    /**
     * Posts first so the work starts from the UI queue, then hands the id and onFinish to a
     * background closure; a null id is what addWorksRecommend passes, and a real id is passed by
     * the edit menu items.
     */
    private fun localUpdateWorksRecommend(id: Int?, onFinish: (WorksRecommendsEntity) -> Unit) {
        post {
            doAsync(task = WorksRecommendWebFragmentLocalUpdateWorksRecommendClosure1x1(id, this, onFinish))
        }
    }

    /**
     * Asks for confirmation first; only the OK button starts the two background closures, the
     * second of which gets the id, inDetailPage and this fragment, and Cancel does nothing.
     */
    private fun deleteWorksRecommend(id: Int, inDetailPage: Boolean) {
        AlertDialogFragment.Builder()
            .setMessage("确认删除该推文？")
            .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                doAsync(
                    WorksRecommendWebFragmentDeleteWorksRecommendClosure1x1(),
                    WorksRecommendWebFragmentDeleteWorksRecommendClosure1x2(id, inDetailPage, this)
                )
            }
            .setNegativeButton(R.string.dialog_button_cancel, null)
            .setTheme(R.style.AppWidget_Alert_Light)
            .create()
            .show()
    }

    private fun replyWorksRecommend() {
        // The editor targets the recommendation in recommendState and titles itself with its
        // author's name, which is null when no state has arrived.
        WorksRecommendsReplyEditFragment().also {
            it.recommendId = recommendId
            it.titleStr = recommendState?.user?.name
            // Appends the new comment to the page, then posts a change event, which
            // onEventMainThread answers with onRefresh in any subscribed instance.
            it.onComment = { comment ->
                callAddWorksRecommendComment(comment)
                EventBusUtils.post(WorksRecommendChangedEvent(it.recommendId))
            }
            it.show(this)
        }
    }

    private fun changeWorksRecommendVote(voteUp: Boolean) {
        // Runs the vote closure on a new Default-dispatcher scope that is not tied to this
        // fragment's lifecycle; voteUp is true from onLike and false from onDislike.
        CoroutineScope(Dispatchers.Default).safeLaunch(block = WorksRecommendWebFragmentChangeWorksRecommendVoteClosure(voteUp, this))
    }

    private fun reportWorksRecommend(id: Int) {
        // The report dialog's listener is a closure bound to the recommendation id.
        ReportDialogFragment()
            .bindListener(WorksRecommendWebFragmentReportWorksRecommendClosure(id))
            .show(PageOpenHelper.from(this))
    }

    @JavascriptInterface
    fun addWorksRecommend() {
        // Called by the page to create a recommendation; the null id marks creation, and the
        // finished entity is appended to the page as a new list item.
        localUpdateWorksRecommend(null) {
            callAddWorksRecommendItem(it)
        }
    }

    private fun deleteComment(commentId: Int) {
        // The repository delete runs in the background, and the page item, toast and change event
        // follow on the UI thread only after it returns.
        doAsync {
            WorksRecommendsRepo.deleteComment(recommendId, commentId)
            uiThread {
                callRemoveWorksRecommendComment(commentId)
                ToastUtils.showToast("删除成功")
                EventBusUtils.post(WorksRecommendChangedEvent(recommendId))
            }
        }
    }

    private fun reportComment(commentId: Int) {
        // The listener sends the recommendation id, the comment id and the request parameters the
        // dialog supplies to the repository.
        ReportDialogFragment()
                .bindListener(object : ReportDialogFragment.Listener {
                    override fun doReport(requestParam: JsonRequestParam) {
                        WorksRecommendsRepo.reportComment(recommendId, commentId, requestParam)
                    }
                })
                .show(PageOpenHelper.from(this))
    }

    @JavascriptInterface
    fun openWorksRecommendMoreMenu(json: String? = null) {
        Logger.d("json = $json")
        // The bridge call may arrive off the UI thread, so parsing and showing the sheet are
        // posted.
        post {
            // Unparsable JSON, or a null argument, which Gson turns into null, shows no menu.
            val entity = parseWorksRecommendWebEntity(json)?:return@post
            // The author of the recommendation gets edit, delete and cancel; everyone else gets
            // block or unblock, report and cancel.
            val isCreator = entity.user.id == userRepo.getUserId()
            GeneralBottomFragment().setPrimaryFragment(
                GeneralBottomInnerFragment().also { inner ->
                    if (isCreator) {
                        inner.addView("修改", GeneralBottomInnerFragment.ButtonType.Primary) {
                            // Edits in list form: the result updates the existing list item in
                            // place.
                            localUpdateWorksRecommend(entity.id) {
                                callUpdateWorksRecommendItem(it.id, it.title, it.content, it.level)
                            }
                            inner.dismissBottomSheetFragment()
                        }
                        inner.addView("删除", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            // false marks the list context; the profile menu below passes true.
                            deleteWorksRecommend(entity.id, false)
                            inner.dismissBottomSheetFragment()
                        }
                        inner.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            inner.dismissBottomSheetFragment()
                        }
                    } else {
                        // The button toggles with the author's current block state, so only one of
                        // block and unblock is offered.
                        if (entity.user.isBlocked) {
                            inner.addView(Res.getString(R.string.remove_from_black_list), GeneralBottomInnerFragment.ButtonType.Secondary) {
                                removeFromBlackList(entity.user.id)
                                inner.dismissBottomSheetFragment()
                            }
                        } else {
                            inner.addView(Res.getString(R.string.add_to_black_list), GeneralBottomInnerFragment.ButtonType.Secondary) {
                                addToBlackList(entity.user.id)
                                inner.dismissBottomSheetFragment()
                            }
                        }
                        inner.addView("投诉", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            reportWorksRecommend(entity.id)
                            inner.dismissBottomSheetFragment()
                        }
                        inner.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            inner.dismissBottomSheetFragment()
                        }
                    }
                }
            ).show(this)
        }
    }

    @JavascriptInterface
    fun openWorksRecommendMoreMenuInProfile(json: String? = null) {
        Logger.d("json = $json")
        post {
            val entity = parseWorksRecommendWebEntity(json)?:return@post
            val isCreator = entity.user.id == userRepo.getUserId()
            GeneralBottomFragment().setPrimaryFragment(
                GeneralBottomInnerFragment().also { inner ->
                    if (isCreator) {
                        inner.addView("修改", GeneralBottomInnerFragment.ButtonType.Primary) {
                            localUpdateWorksRecommend(entity.id) {
                                callUpdateWorksRecommend(it.id, it.title, it.content, it.level)
                            }
                            inner.dismissBottomSheetFragment()
                        }
                        inner.addView("删除", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            deleteWorksRecommend(entity.id, true)
                            inner.dismissBottomSheetFragment()
                        }
                        inner.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            inner.dismissBottomSheetFragment()
                        }
                    } else {
                        if (entity.user.isBlocked) {
                            inner.addView(Res.getString(R.string.remove_from_black_list), GeneralBottomInnerFragment.ButtonType.Secondary) {
                                removeFromBlackList(entity.user.id)
                                inner.dismissBottomSheetFragment()
                            }
                        } else {
                            inner.addView(Res.getString(R.string.add_to_black_list), GeneralBottomInnerFragment.ButtonType.Secondary) {
                                addToBlackList(entity.user.id)
                                inner.dismissBottomSheetFragment()
                            }
                        }
                        inner.addView("投诉", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            reportWorksRecommend(entity.id)
                            inner.dismissBottomSheetFragment()
                        }
                        inner.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            inner.dismissBottomSheetFragment()
                        }
                    }
                }
            ).show(this)
        }
    }

    //region "AddToBlackList"
    private fun addToBlackList(userId: Int) {
        // Both closures get the user id and this fragment; callUpdateBlockStatus is internal so
        // code outside this class can reach it.
        doAsync(task = WorksRecommendWebFragmentAddToBlackListClosure(userId, this))
    }

    private fun removeFromBlackList(userId: Int) {
        doAsync(task = WorksRecommendWebFragmentRemoveFromBlackListClosure(userId, this))
    }
    //endregion

    @JavascriptInterface
    fun openWorksRecommendCommentMoreMenu(json: String? = null) {
        Logger.d("json = $json")
        post {
            Logger.dc("openWorksRecommendCommentMoreMenu $json")
            // Comment JSON that fails to parse is dropped silently and no menu appears.
            val entity = parseCommentWebEntity(json)?:return@post
            val isCreator = entity.user.id == userRepo.getUserId()
            GeneralBottomFragment().setPrimaryFragment(
                GeneralBottomInnerFragment().also { inner ->
                    if (isCreator) {
                        inner.addView("删除", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            deleteComment(entity.id)
                            inner.dismissBottomSheetFragment()
                        }
                        inner.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            inner.dismissBottomSheetFragment()
                        }
                    } else {
                        if (entity.user.isBlocked) {
                            inner.addView(Res.getString(R.string.remove_from_black_list), GeneralBottomInnerFragment.ButtonType.Secondary) {
                                removeFromBlackList(entity.user.id)
                                inner.dismissBottomSheetFragment()
                            }
                        } else {
                            inner.addView(Res.getString(R.string.add_to_black_list), GeneralBottomInnerFragment.ButtonType.Secondary) {
                                addToBlackList(entity.user.id)
                                inner.dismissBottomSheetFragment()
                            }
                        }
                        inner.addView("投诉", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            reportComment(entity.id)
                            inner.dismissBottomSheetFragment()
                        }
                        inner.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            inner.dismissBottomSheetFragment()
                        }
                    }
                }
            ).show(this)
        }
    }

    @JavascriptInterface
    fun addWorksRecommendComment(json: String? = null) {
        post {
            Logger.dc("addWorksRecommendComment $json")
            val entity = parseCommentWebEntity(json)?:return@post
            WorksRecommendsReplyEditFragment().also {
                it.recommendId = recommendId
                it.refId = entity.id
                it.titleStr = entity.user.name
                it.onComment = { comment ->
                    callAddWorksRecommendComment(comment)
                    EventBusUtils.post(WorksRecommendChangedEvent(it.recommendId))
                }
                it.show(this)
            }
        }
    }

    @JavascriptInterface
    fun voteWorksRecommend(json: String) {
        Logger.d("vote works recommend $json")
        post {
            try {
                val entity = parseWorksRecommendWebEntity(json)?: return@post
                recommendState = entity
                showBottomView(0)
                // upvoted == true maps a null upvoted to false.
                bottomView?.isUpVoted?.value = recommendState?.upvoted == true

                // Posts the new state on the bus; any exception in these steps is logged and
                // dropped.
                EventBusUtils.post(WorksRecommendStateChangedEvent(recommendState))
            } catch (e: Exception) {
                Logger.eca(e)
            }
        }
    }

    /**
     * Returns null both for malformed JSON and for a null string, since Gson returns null for null
     * input.
     */
    private fun parseWorksRecommendWebEntity(json: String?): WorksRecommendWebEntity? {
        return try {            Gson().fromJson(json, WorksRecommendWebEntity::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun parseCommentWebEntity(json: String?): WorksRecommendCommentWebEntity? {
        return try {
            Gson().fromJson(json, WorksRecommendCommentWebEntity::class.java)
        } catch (e: Exception) {
            null
        }
    }

    internal fun callUpdateBlockStatus(userId: String) {
        // Hands the user id straight to the page function, with no JSON wrapping.
        mWebView?.invokeJsStringfy("ark_comment_web.updateBlockStatus", userId)
    }

    private fun callUpdateWorksRecommendItem(recommendId: Int, title: String?, text: String?, level: Int) {
        // linkedMapOf keeps key order, so id 12 with level 3 is sent as
        // {"id":"12","title":…,"content":…,"level":3}, with the id as a string.
        mWebView?.invokeJsStringfy("ark_comment_web.updateWorksRecommendItem", JsonUtils.toJson(linkedMapOf<String, Any?>(
            "id" to recommendId.toString(),
            "title" to title,
            "content" to text,
            "level" to level
        )))
    }

    private fun callAddWorksRecommendItem(entity: WorksRecommendsEntity) {
        mWebView?.invokeJsStringfy("ark_comment_web.addWorksRecommendItem", JsonUtils.toJson(entity))
    }

    internal fun callDeleteWorksRecommendItem(recommendId: Int) {
        // Uses invokeJs rather than invokeJsStringfy; the id is again sent as a string.
        mWebView?.invokeJs("ark_comment_web.deleteWorksRecommendItem", JsonUtils.toJson(linkedMapOf<String, Any?>(
            "id" to recommendId.toString()
        )))
    }

    internal fun callDeleteWorksRecommend(recommendId: Int) {
        mWebView?.invokeJs("ark_comment_web.deleteWorksRecommend", JsonUtils.toJson(linkedMapOf<String, Any?>(
            "id" to recommendId.toString()
        )))
    }

    private fun callUpdateWorksRecommend(recommendId: Int, title: String?, text: String?, level: Int) {
        // Same payload as callUpdateWorksRecommendItem but sent to the page function for a single
        // shown recommendation.
        mWebView?.invokeJsStringfy("ark_comment_web.updateWorksRecommend", JsonUtils.toJson(linkedMapOf<String, Any?>(
            "id" to recommendId.toString(),
            "title" to title,
            "content" to text,
            "level" to level
        )))
    }

    internal fun callVoteWorksRecommend(recommendId: Int?, upVoted: Boolean, upvoteCount: Int) {
        // Int?.toString() turns a null id into the string "null" in the payload.
        mWebView?.invokeJs("ark_comment_web.voteWorksRecommend", JsonUtils.toJson(linkedMapOf<String, Any?>(
            "id" to recommendId.toString(),
            "voted" to upVoted
        )))
    }

    private fun callAddWorksRecommendComment(comment: WorksRecommendComment) {
        // The scroll is posted to the WebView so it runs on a later turn of its queue, after this
        // call has returned.
        mWebView?.invokeJsStringfy("ark_comment_web.addWorksRecommendComment", JsonUtils.toJson(comment))

        mWebView?.post {
            mWebView?.scrollToBottom()
        }
    }

    private fun callRemoveWorksRecommendComment(commentId: Int) {
        mWebView?.invokeJs("ark_comment_web.removeWorksRecommendComment", JsonUtils.toJson(linkedMapOf<String, Any?>(
            "id" to commentId.toString()
        )))
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // Created and removed events reload only on a works list page; changed events always
        // reload; any other event is ignored.
        when(event) {
            is WorksRecommendCreatedEvent, is WorksRecommendRemovedEvent -> {
                if (currentUrlType == CODE_WORKS_RECOMMENDS_LIST) {
                    onRefresh()
                }
            }
            is WorksRecommendChangedEvent -> {
                onRefresh()
            }
        }
    }

    override fun getPageInfo(): PageInfo {
        var uri: Uri
        try {
            // A null from both URLs makes Uri.parse throw, which lands in the catch and falls back
            // to URL_HOME.
            uri = Uri.parse(currentUrl ?: targetUrl)
        } catch (e: Exception) {
            Logger.e(e)
            uri = Uri.parse(URL_HOME)
        }

        return when(sUrlPageMatcher.match(uri)) {
            CODE_WORKS_RECOMMENDS_LIST -> {
                // For example /ebook/7/works_recommends is tracked as /works/7/works_recommends;
                // replace rewrites every occurrence of ebook in the path.
                val path = (uri.path ?: uri.toString()).replace("ebook", "works")
                Page.Web(path)
            }
            else -> {
                // Uses the bare path, or the whole URI string when the path is null.
                Page.Web(uri.path ?: uri.toString())
            }
        }
    }

    /**
     * Tells the base class that the bottom bar sits over the content, which is why showBottomView
     * pads the refresh layout.
     */
    override fun bottomViewFloatOnRecyclerview() = true
}
