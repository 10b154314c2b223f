/*
 * Share-edit screen for a topic book list. onCreate reads topicId and the works filter from the
 * arguments, and initData loads the title and description through the works manager. If the
 * description is empty, it is built from up to five work titles found by search; if loading fails,
 * fixed text is used. postToServer posts the topic URI, the user's text and the target as JSON to
 * "url/rec". The bottom view shows a link icon next to the title, or next to the URI when there is
 * no title.
 */
package com.talderex.book.reader.fragment.share

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.fragment.BaseShareEditFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.manager.WorksManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.Utils

open class ShareTopicEditFragment : BaseShareEditFragment() {

    companion object {
        const val TOPIC_ID_ARG = "topicId"
        const val FILTER_ARG = "filter"
    }

    /**
     * Defaults to the WorksManager object, but it is a public var, so another instance can be
     * assigned.
     */
    var mWorksManager: WorksManager = WorksManager
    /**
     * Stays 0 when the arguments have no topicId.
     */
    private var topicId = 0
    private var filter: WorksFilter? = null
    private var mTitle: String? = null
    private var mDescription: String? = null

    @Throws(DataLoadException::class)
    override fun initData() {
        super.initData()
        getTopicInfo()
    }

    override fun getContentType(): String? {
        return "topic"
    }

    override fun getContentId(): Any? {
        return topicId
    }

    override fun getContentTitle(): String? {
        // For a list titled "X" this returns "X - 书单".
        return mTitle + " - " + "书单"
    }

    override fun getContentDescription(): String? {
        return mDescription!!
    }

    override fun getContentThumbnailUri(): String? {
        return Uri.Builder().scheme("assets").authority("image").appendPath("thumbnail_for_topic_share.png").build().toString()
    }

    override fun getContentUri(): Uri {
        return StoreUriHelper.topic(topicId)
    }

    override fun setupViews() {
        setTitle(R.string.title_share_topic)
        addBottomView(createBottomView())
    }

    @Throws(DataLoadException::class)
    override fun postToServer(content: String) {
        try {
            // RestException is wrapped in DataLoadException to match the declared throw; "text" is
            // added only when the content is not empty.
            JsonClient("url/rec").post(RequestParam.json()
                    .append("url", contentUri)
                    .appendIfNotEmpty("text", content)
                    .appendShareTo(shareTo))
        } catch (e: RestException) {
            throw DataLoadException(e)
        }
    }

    private fun createBottomView(): View {
        // Built with the application context and the style passed as defStyleRes.
        val view = TextView(App.get(), null, 0, R.style.AppWidget_Text_Secondary)

        Utils.changeFonts(view)

        // Falls back to the topic link when there is no title.
        fun getContentTitle(): String? {
            // This local function shadows the class's getContentTitle and reads the contentTitle
            // property; when that is empty, it uses the topic URI's string.
            var contentTitle = contentTitle
            if (!StringUtils.isNotEmpty(contentTitle)) {
                contentTitle = contentUri.toString()
            }
            return contentTitle
        }

        view.text = RichText.textWithColoredIcon(R.drawable.v_link, R.array.blue_n_arr, getContentTitle())

        return view
    }

    private fun getTopicInfo() {
        try {
            // If the meta has an empty description, the first min(size, 5) searched works are
            // joined; for example, 3 results give 3 titles. Any exception logs the error and sets
            // both title and description to fixed fallback text.
            val worksListMeta = mWorksManager.worksListMeta(filter)
            mDescription = worksListMeta.description
            if (StringUtils.isEmpty(mDescription)) {
                val topic = SearchRepo.worksLister(filter).loadMore()
                val desc = RichText()
                for (i in 0 until Math.min(topic.size, 5)) {
                    desc.appendIf(topic[i] != null, topic[i]!!.titleWithQuote())
                }

                mDescription = desc.toString()
            }

            // The title is set only after the description, so a failure while building the
            // description also replaces the title with the fallback.
            mTitle = worksListMeta.title
        } catch (e: Exception) {
            Logger.e(e)
            mTitle = Res.getString(R.string.title_works_list_topic)
            mDescription = "书单推荐"
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFragmentArguments()
    }

    /**
     * Each value is read only when its key is present; otherwise the defaults remain (topicId 0,
     * filter null).
     */
    private fun injectFragmentArguments() {
        val args = arguments
        if (args != null) {
            if (args.containsKey(TOPIC_ID_ARG)) {
                topicId = args.getInt(TOPIC_ID_ARG)
            }
            if (args.containsKey(FILTER_ARG)) {
                filter = args.getParcelable(FILTER_ARG)
            }
        }
    }


}
