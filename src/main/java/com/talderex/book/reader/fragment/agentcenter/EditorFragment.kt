/*
 * Hosts a web-based chapter or short-work editor inside a toolbar-and-bottom-bar fragment shell.
 * Launch arguments decide which editor page loads and how the toolbar behaves. The web view is
 * wrapped in an Editor.WebApi, registered with EditorAppImpl while the fragment lives, and shared
 * with the bottom bar so both drive the same page. Editor state flows back through an
 * activity-scoped EditorStateViewModel, whose updates refresh the title, the word and paragraph
 * counts, and table-of-contents jumps. Revision saves collect a reason on a separate page before
 * saving through the same web API.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewEditorActionBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.injectCSS
import com.talderex.book.reader.extension.interceptFontUrl
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseWebFragment
import com.talderex.book.reader.fragment.web.EditorTocDialogFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.EditorAppImpl
import com.talderex.book.reader.manager.EditorWebImpl
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.view.IconTipView
import com.talderex.book.reader.view.WorksEditorBottomView
import com.talderex.book.reader.viewmodel.editor.EditorStateViewModel

class EditorFragment : BaseWebFragment() {

    /**
     * Each argument is read once, on first use, and falls back to 0, false or an empty string when
     * arguments are absent.
     */
    private val columnId by lazy { arguments?.getInt(KEY_COLUMN_ID) ?: 0 }//栏目id
    val chapterId by lazy { arguments?.getInt(KEY_CHAPTER_ID) ?: 0 }//chapter id
    private val isNovella by lazy { arguments?.getBoolean(KEY_NOVELLA) ?: false }
    private val worksTitle by lazy { arguments?.getString(KEY_TITLE) ?: "" }

    /**
     * Scoped to the host activity, so other screens of that activity see the same state; the cast
     * requires the host to be a BaseActivity.
     */
    private val viewModel: EditorStateViewModel by lazy {
        ViewModelProvider(activity as BaseActivity,
                EditorStateViewModel.provideFactory(EditorAppImpl)).get(EditorStateViewModel::class.java)
    }

    /**
     * Set only in onCreateContentView when a web view exists, and onViewCreated reads it, so the
     * web view must be created first.
     */
    lateinit var editorImpl: Editor.WebApi

    /**
     * Valid only because onCreateBottomView returns this exact type.
     */
    private val worksEditorBottomView: WorksEditorBottomView
        get() = rootBottomView as WorksEditorBottomView

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val contentView = super.onCreateContentView(inflater, container, savedInstanceState)
        mWebView?.let {
            editorImpl = EditorWebImpl(it)
            // Registration is undone in onDestroy by detachWebView.
            EditorAppImpl.attachWebView(it, this, editorImpl)
        }
        return contentView
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        worksEditorBottomView.editorImpl = editorImpl
        toolbar.apply {
            val binding = ViewEditorActionBinding.inflate(LayoutInflater.from(this@EditorFragment.context), toolbar, false)
            binding.viewModel = viewModel
            if (isNovella) {
                viewModel.state.observe(viewLifecycleOwner, {
                    //网络作品编辑增加新手引导
                    if (Pref.ofUser().getBoolean("app_agent_novella_tips", true) && it.canEdit == true) {
                        // Posting waits until the button is laid out, so the tip can anchor to it;
                        // clearing the user flag keeps it from showing again.
                        binding.editBtn.post {
                            IconTipView(binding.editBtn.context).apply {
                                arrowToCenter = false
                                arrowOffset = 0.85f
                            }.show(binding.editBtn)
                            Pref.ofUser().set("app_agent_novella_tips", false)
                        }
                    }
                })

                //目录按钮
                binding.editBtn.enlargeTouchArea(15.dp, 15.dp, 15.dp, 15.dp)
                binding.editBtn.setOnClickListener {
                    // The dialog receives the same view model instance the toolbar binding uses.
                    it?.let { EditorTocDialogFragment(binding.viewModel).show(it) }
                }
            }

            // Non-novella editors hide the button and its divider.
            binding.editBtn.showIf(isNovella)
            binding.divider.showIf(isNovella)

            toolbar.addCustomView(binding.root, Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                    Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), Gravity.CENTER)
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        enablePullToRefresh(false)
        // Example: with no novella flag, chapterId 0 and columnId 12, the create page for column
        // 12 loads; a nonzero chapterId opens that chapter instead.
        if (isNovella) {// 短篇作品编辑
            loadUrl(Novella_Url(columnId))
        } else {
            if (chapterId == 0) {//新建
                loadUrl(URL_CREATE_CHAPTER(columnId))
            } else { //编辑章节
                loadUrl(URL_EDIT_CHAPTER(chapterId))
            }
        }

        // Every state emission recomputes the title and both counters.
        viewModel.state.observe(viewLifecycleOwner, {
            updateTitle(it.word_count_number, it.paragraph_count)
        })
        viewModel.jumpToc.observe(viewLifecycleOwner, {
            it?.let {
                // Moves the editor to the block whose key the jump carries.
                editorImpl.jumpToTarget(it.block_key)
            }
        })//目录跳转
        mWebView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        mWebView?.settings?.allowFileAccess = true
        mWebView?.setWebChromeClient(object : BaseWebChromeClient() {
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the registration made in onCreateContentView.
        EditorAppImpl.detachWebView()
    }

    //刷新标题
    private fun updateTitle(textCount: Int, paragraphCount: Int) {
        // Novella uses the work's own title; a chapter that is on sale gets the revision title,
        // and every other case, including unknown state, gets the draft title.
        val title = when {
            isNovella -> worksTitle
            viewModel.state.value?.is_chapter == true -> if (viewModel.state.value?.is_on_sale == true) "修订章节" else "编辑草稿"
            else -> "编辑草稿"
        }
        viewModel.apply {
            this.title.set(title)
            this.count.set("当前字数：$textCount")
            this.paragraphCount.set("当前段落数：$paragraphCount")
        }
    }

    /**
     * Runs after each page load, so every load gets the font face again.
     */
    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        //注入本地楷体字体
        mWebView?.injectCSS("@font-face{" +
                "  font-family: 'Local Kaiti';" +
                "  font-style: normal;" +
                "  src: url('android_asset/font/KaiTi.ttf');" +
                "}")
    }

    // The relative font url resolves against the page's address; it is served from the assets.
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? =
        view?.interceptFontUrl(url) ?: super.shouldInterceptRequest(view, url)

    /**
     * Must stay a WorksEditorBottomView, because worksEditorBottomView casts rootBottomView to it.
     */
    override fun onCreateBottomView(): View = WorksEditorBottomView(requireContext())

    //填写修订原因后保存
    fun saveWithReason() {
        // The reason page does not accept an empty entry.
        EditorEditFragment().withArguments(EditorEditFragment.KEY_TITLE to "修订原因",
                EditorEditFragment.KEY_ALLOW_EMPTY to false).showAsActivity(PageOpenHelper.from(this)
                .onResult {
                    // A missing result extra becomes an empty reason; the true flag goes to the
                    // save call with it.
                    editorImpl.tryManualSaveAndShowToast(it.getStringExtra(EditorEditFragment.KEY_RESULT_CONTENT) ?: "", true)
                })
    }

    /**
     * New chapters report chapterId 0 here.
     */
    override fun getPageInfo(): PageInfo {
        return Page.Editor(chapterId)
    }

    companion object {
        const val KEY_COLUMN_ID = "column_id"
        const val KEY_CHAPTER_ID = "chapter_id"
        const val KEY_NOVELLA = "novella"
        const val KEY_TITLE = "title"

        fun URL_CREATE_CHAPTER(columnId: Int) = "https://read.talderex.com/article_v2/chapter/create?column_id=$columnId"
        fun URL_EDIT_CHAPTER(chapterId: Int) = "https://read.talderex.com/article_v2/chapter/$chapterId/"
        fun Novella_Url(columnId: Int) = "https://read.talderex.com/article_v2/ebook/$columnId/"
    }

    /**
     * Novella returns the column id; otherwise the id is the text after the first "chapter/" in
     * the current URL with slashes removed, e.g. a path ending in chapter/345/ gives "345". A URL
     * without that marker throws on get(1), which is logged and yields null.
     */
    fun getChapterId(): String? = if (isNovella) columnId.toString() else try {
        mWebView?.url?.split("chapter/")?.get(1)?.replace("/", "")
    } catch (ex: Exception) {
        Logger.ec(ex)
        null
    }
}
