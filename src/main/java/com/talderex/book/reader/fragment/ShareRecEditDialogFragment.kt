/*
 * Drives a share dialog that posts a URL with the user's text, tied to a work or to a
 * recommendation parsed from that URL. loadShareData fills the work, the recommendation entity and
 * the fetched HTML page. The title and thumbnail getters read that page's Open Graph tags first,
 * then fall back to work data. initData loads the work on a background thread and fills the quote
 * view that createQuoteView inflated and hid.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.net.Uri
import android.view.View
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewShareInfoBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.trySelect
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.interceptor.WeiboShareData
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.UriUtils
import com.talderex.book.reader.view.BaseEditBottomView
import com.talderex.book.reader.view.ShareEditBottomView
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class ShareRecEditDialogFragment(var shareUrl: String, var worksId: Int = 0) :
    BaseEditDialogFragment(), BaseEditDialogFragment.ShareDialog {

    override val contentType: String
        get() = "url"

    /**
     * Empty when no recommendation entity was loaded, which is always the case when worksId > 0,
     * because loadShareData sets the entity only in its URL branch.
     */
    override val contentId: String
        get() = worksRecommendsEntity?.id?.toString() ?: ""

    override val complicatedContentTitle: String get() {
        return worksRecommendsEntity?.author?.name + "的推文: "+ worksRecommendsEntity?.content
    }

    /**
     * Used as the last fallback of contentTitle: the work title, or the fixed default text when no
     * work is loaded.
     */
    val contentTitle_: String
        get() = relatedWorksTitle

    override val contentDescription: String
        get() = ""

    override val contentUri: String get() = shareUrl

    override fun postData(data: String, t: String?, r: String?) {
        // The body always carries the URL; the user's text is added only when non-empty, followed
        // by the selected share targets.
        JsonClient("url/rec").post(RequestParam.json().append("url", shareUrl).appendIfNotEmpty("text", data).appendIfNotEmpty("image", "").appendShareTo(shareTo))
    }

    override val relatedWorksId: String get() = mWorks?.id.toString()

    override val relatedWorksTitle: String
        get() = mWorks?.title?: "读者推文"

    /**
     * The binding is kept in a field so initData's UI callback can fill it after the work loads;
     * the view starts hidden along with its divider.
     */
    override fun createQuoteView(context: Context): View? {
        bindingBottom = ViewShareInfoBinding.inflate(layoutInflater, null, false)

        bindingBottom!!.divider.gone()
        bindingBottom!!.root.gone()

        return bindingBottom!!.root
    }

    private var bindingBottom: ViewShareInfoBinding? = null
    private var htmlDocument : Document? = null
    var worksRecommendsEntity: com.talderex.book.reader.entity.WorksRecommendsEntity? = null
    private var mWorks: WorksV1? = null



    private fun initData() {
        doAsync {
            if (worksId > 0) mWorks = getWorksRepo()!!.getWorks(worksId)

            uiThread {
                // If createQuoteView has not run yet, the binding is null and nothing is filled.
                bindingBottom?.let { binding ->
                    binding.title.text = mWorks?.title
                    binding.subTitle.text = mWorks?.author
                    binding.cover.url(mWorks?.coverUrl)

                    binding.selection.text = worksRecommendsEntity?.author?.name + "的推文: "+ worksRecommendsEntity?.content
                }
            }
        }
    }

    override fun loadShareData() {
        // A positive worksId takes precedence, so the URL is not parsed and the recommendation
        // entity stays null.
        if (worksId > 0) {
            mWorks = getWorksRepo()!!.getWorks(worksId)
        }
        else if (shareUrl.isNotBlank()) {
            // The id comes from the path segment that the helper finds next to "works_recommend"
            // in the share URL.
            val id = UriUtils.getIntPathSegmentNextTo(Uri.parse(shareUrl), "works_recommend")
            worksRecommendsEntity = WorksRecommendsRepo.get(id)
            // The work is looked up through the entity's nested work id; if the entity or its work
            // is missing, mWorks stays null.
            mWorks = worksRecommendsEntity?.works?.id?.let { getWorksRepo().getWorks(it) }
        }

        // The page metadata is optional, so a failed fetch is ignored
        try {
            // This fetch blocks the calling thread; on failure htmlDocument stays null and the
            // getters below use work data instead.
            htmlDocument = Jsoup.connect(shareUrl).get()
        }
        catch (e: Exception) { }
    }

    override fun onDataPosted() {
        super.onDataPosted()
    }

    override fun loadInitData() {
        super.loadInitData()
        initData()
    }

    /**
     * Dialogs for the same share URL produce the same key.
     */
    override fun getKey(): String  = "RecShare:$shareUrl"

    /**
     * Tried in order: the first og:image content, then the work cover, then an empty string; for
     * example, with no page and a cover present, the cover URL is returned.
     */
    override val contentThumbnailUri: String get() {
        if (htmlDocument != null) {
            val thumbElements = htmlDocument!!.trySelect("meta[property=\"og:image\"]")
            if (thumbElements != null && thumbElements.isNotEmpty()) {
                return thumbElements[0].attr("content")
            }
        }
        if (mWorks?.coverUrl != null) {
            return mWorks?.coverUrl!!
        }

        return ""
    }

    /**
     * Returns the first non-empty og:title; else the page's title element; else contentTitle_. For
     * example, a page whose only og:title is empty and whose title is "X" yields "X".
     */
    override val contentTitle: String get() {
        var contentTitle = ""
        if (htmlDocument != null) {
            val titleElements = htmlDocument!!.trySelect("meta[property=og:title]")
            if (titleElements != null) {
                for (titleElement in titleElements) {
                    val title = titleElement.attr("content")
                    if (title.isNotEmpty()) {
                        return title
                    }
                }
            }
            contentTitle = htmlDocument!!.title()
            if (StringUtils.isNotEmpty(contentTitle)) {
                return contentTitle
            }
        }
        return contentTitle_
    }

    override fun getHint(): String = "说点什么吧"

    override fun createEditBottomView(context: Context): BaseEditBottomView  = ShareEditBottomView(context)

    override fun enableShareToImage() = false

    override fun onShareToImage(openHelper: PageOpenHelper) {
    }

    override fun getOnlyShowSend() = false

    override fun isShare()  = true

    override fun shareToWeibo(helper: PageOpenHelper, shareDialog: ShareDialog?) {
        val shareUrlEditFragment = ShareUrlEditFragment()
        val shareData = WeiboShareData().apply {
            val authorName = worksRecommendsEntity?.author?.name
            // The composed title is used only when both the work title and the recommendation
            // author are known; otherwise it falls back to contentTitle's chain.
            if (mWorks?.title != null && authorName!= null) {
                title = "《${mWorks?.title}》的推文- ${authorName} | 豆瓣阅读"
            }
            else {
                title = contentTitle
            }

            link = contentUri
            // Depends on loadShareData having run, since the thumbnail getter reads the fetched
            // page and the loaded work.
            img_url = contentThumbnailUri
        }
        WeiboAuthActivity.shareToWeibo(helper, shareData)
    }
}
