/*
 * Forwards each editor command from native code into the web editor in a ReaderWebView by calling
 * the function of the same name on the ark_editor_web script object. Most methods pass their
 * arguments straight through invokeJs. toggleBlockType drops its argument for the "none" heading
 * option, and tryManualSaveAndShowToast packs its two nullable arguments into one JSON value.
 * jumpToTarget builds a javascript: URL itself and loads it on the UI thread. The class keeps no
 * state apart from the web view it was given.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.invokeJs
import com.talderex.book.reader.fragment.agentcenter.Editor
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.view.ReaderWebView
import org.json.JSONObject

class EditorWebImpl(val webView: ReaderWebView) : Editor.WebApi {
    override fun toggleInlineStyle(style: String) {
        webView.invokeJs("ark_editor_web.toggleInlineStyle", style)
    }

    override fun toggleLink() {
        webView.invokeJs("ark_editor_web.toggleLink")
    }

    override fun updateLink(entityKey: String, url: String) {
        webView.invokeJs("ark_editor_web.updateLink", entityKey, url)
    }

    override fun removeLink() {
        webView.invokeJs("ark_editor_web.removeLink")
    }

    override fun insertLink(url: String) {
        webView.invokeJs("ark_editor_web.insertLink", url)
    }

    override fun toggleBlockType(style: String) {
        // Choosing the "none" headline option calls the script function with no argument at all,
        // not with the option's value.
        if (style == Editor.WebApi.Const.HeadlineOptions.HEADER_NONE) {
            webView.invokeJs("ark_editor_web.toggleBlockType")
        } else {
            webView.invokeJs("ark_editor_web.toggleBlockType", style)
        }
    }

    override fun toggleAlignment(align: String) {
        webView.invokeJs("ark_editor_web.toggleAlignment", align)
    }

    override fun insertFootnote(note: String) {
        webView.invokeJs("ark_editor_web.insertFootnote", note)
    }

    override fun updateFootnote(entityKey: String, note: String) {
        webView.invokeJs("ark_editor_web.updateFootnote", entityKey, note)
    }

    override fun switchParagraphTypesetting(style: String) {
        webView.invokeJs("ark_editor_web.switchParagraphTypesetting", style)
    }

    /**
     * Both values go into one SaveOption that JsonUtils turns into a single JSON argument, so the
     * script receives one object instead of two parameters.
     */
    override fun tryManualSaveAndShowToast(reviseNote: String?, isRevise: Boolean?) {
        webView.invokeJs(
                "ark_editor_web.tryManualSaveAndShowToast",
                JsonUtils.toJson(Editor.WebApi.Const.SaveOption(reviseNote, isRevise))
        )
    }

    override fun insertPagebreak() {
        webView.invokeJs("ark_editor_web.insertPagebreak")
    }

    override fun insertSoftNewLine() {
        webView.invokeJs("ark_editor_web.insertSoftNewLine")
    }

    override fun undo() {
        webView.invokeJs("ark_editor_web.undo")
    }

    override fun redo() {
        webView.invokeJs("ark_editor_web.redo")
    }

    override fun removeFormat() {
        webView.invokeJs("ark_editor_web.removeFormat")
    }

    override fun selectImage() {
        webView.invokeJs("ark_editor_web.selectImage")
    }

    override fun insertCodeBlock() {
        webView.invokeJs("ark_editor_web.insertCodeBlock")
    }

    override fun clearLocalArticle() {
        webView.invokeJs("ark_editor_web.clearLocalArticle")
    }

    override fun jumpToTarget(tocKey: String) {
        // loadUrl is a WebView call, which must run on the view's UI thread, so the load is handed
        // to App's runOnUiThread instead of running on the caller's thread.
        App.get().runOnUiThread {
            // tocKey is quoted as a JS string literal so it can't break out of the script
            val url = "javascript:ark_editor_web.jumpToTarget({tocKey: ${JSONObject.quote(tocKey)}})"
            webView.loadUrl(url)
        }
    }
}
