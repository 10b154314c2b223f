/*
 * Bridges the editor web page and native UI. attachWebView registers this singleton as the
 * JavaScript object "ark_editor_native", and the page then calls its @JavascriptInterface methods
 * to open native link or footnote editors, push its editor state, and report save results. Text
 * from the native editors goes back into the page through the Editor.WebApi passed at attach time.
 * Page state reaches the UI through the MutableLiveData registered by registryStateObserver. Being
 * an object, it holds references for one attached screen at a time, so detachWebView must run when
 * that screen goes away, and a later attach replaces them.
 */
package com.talderex.book.reader.manager

import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.agentcenter.EditorState
import com.talderex.book.reader.event.ArticleSavedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.Debouncable
import com.talderex.book.reader.extension.debounce
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.agentcenter.Editor
import com.talderex.book.reader.fragment.agentcenter.EditorEditFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.ReaderWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object EditorAppImpl : Editor.AppApi, Debouncable {
    private var webView: ReaderWebView? = null
    private var fragment: BaseFragment? = null
    /**
     * Set only by registryStateObserver and not cleared by detachWebView, so it outlives a detach
     * until another observer is registered.
     */
    private var viewModel: MutableLiveData<EditorState>? = null
    private var webImpl: Editor.WebApi? = null
    /**
     * Job slot required by Debouncable; syncState's debounce keeps its pending work here.
     */
    override var _lastDebounceJob: Job? = null

    fun attachWebView(webView: ReaderWebView, fragment: BaseFragment, webImpl: Editor.WebApi) {
        webView.addJavascriptInterface(this, "ark_editor_native")
        this.webView = webView
        this.fragment = fragment
        this.webImpl = webImpl
    }

    fun detachWebView() {
        // Removes the interface under the same name it was added with, then drops every screen
        // reference except viewModel.
        webView?.removeJavascriptInterface("ark_editor_native")
        webView = null
        fragment = null
        webImpl = null
    }

    @JavascriptInterface
    override fun showLinkEditor(entityKey: String?, url: String?) {
        Logger.d("entityKey = $entityKey,url = $url")
        // JavaScript calls arrive off the UI thread, so the fragment work is posted to the web
        // view; once detached, webView is null and the request is ignored.
        webView?.post {
            EditorEditFragment().withArguments(
                EditorEditFragment.KEY_DEFAULT_TEXT to url,
                EditorEditFragment.KEY_TITLE to "插入链接",
            ).showAsActivity(
                PageOpenHelper
                    .from(fragment)
                    .onResult {
                        // A missing result is treated as empty text.
                        val content = it.getStringExtra(EditorEditFragment.KEY_RESULT_CONTENT)
                            ?: ""
                        // No entityKey means a new link is inserted; with a key, non-empty text
                        // updates it and empty text removes it, so key "k1" with "" calls
                        // removeLink.
                        if (entityKey.isNullOrEmpty()) {
                            webImpl?.insertLink(content)
                        } else if (content.isNotEmpty()) {
                            webImpl?.updateLink(entityKey, content)
                        } else {
                            webImpl?.removeLink()
                        }
                    }
            )
        }
    }

    @JavascriptInterface
    override fun showFootnoteEditor(entityKey: String?, content: String?) {
        Logger.d("entityKey = $entityKey,url = $content")
        webView?.post {
            EditorEditFragment().withArguments(
                EditorEditFragment.KEY_DEFAULT_TEXT to content,
                EditorEditFragment.KEY_TITLE to "插入注释"
            ).showAsActivity(
                PageOpenHelper
                    .from(fragment)
                    .onResult { intent ->
                        val content = intent.getStringExtra(EditorEditFragment.KEY_RESULT_CONTENT)
                            ?: ""
                        // Footnotes have no removal branch: an existing footnote is updated even
                        // when the text comes back empty.
                        if (entityKey.isNullOrEmpty()) {
                            webImpl?.insertFootnote(content)
                        } else {
                            webImpl?.updateFootnote(entityKey, content)
                        }
                    }
            )
        }
    }

    @JavascriptInterface
    override fun syncState(stateString: String) {
        // Parsing runs on every call before debouncing, so each incoming string is parsed even
        // when its update is later superseded.
        val editorState = Gson().fromJson(stateString, EditorState::class.java)
        // debounce state updates coming from the page
        Logger.d("### syncState = $stateString ${Thread.currentThread().name}")
        // Each call creates a new Main-dispatcher scope; the LiveData value is then set on the
        // main thread, which setting value requires.
        debounce(100, CoroutineScope(Dispatchers.Main)) {
            Logger.d("### debounce syncState = $stateString ${Thread.currentThread().name}")
            viewModel?.value = editorState
        }
    }

    override fun registryStateObserver(viewModel: MutableLiveData<EditorState>) {
        this.viewModel = viewModel
    }

    @JavascriptInterface
    override fun showSavedToast() {
        ToastUtils.showToast("保存成功")
        // The save event is posted so other parts of the app can react; this method shows the
        // toast itself.
        EventBusUtils.post(ArticleSavedEvent())
    }

    @JavascriptInterface
    override fun showSaveErrors(infoString: String) {
        Logger.d("showSaveErrors $infoString")
        // The page sends a JSON array of strings; the entries are joined one per line into a
        // single toast, so ["a","b"] shows "a" and "b" on two lines.
        val msg: List<String>? =
            Gson().fromJson(infoString, object : TypeToken<List<String>>() {}.type)
        ToastUtils.showToast(msg?.joinToString("\n"))
    }
}
