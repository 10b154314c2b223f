/*
 * Supplies a book list's share content to the base share-edit screen. It reads the list id and
 * filter from the fragment arguments. initData then loads the title and description into two
 * fields, and the content getters answer from those fields. When the list's own description is
 * empty, it is built from up to five work titles. When loading throws, fixed strings are used
 * instead. postToServer sends the list URI and the user's text to the "url/rec" endpoint.
 */
package com.talderex.book.reader.fragment.share

import android.net.Uri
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
import kotlin.math.min

open class ShareBookListFragment : BaseShareEditFragment() {
    /**
     * If the arguments bundle or this key is missing, the id is 0 and nothing fails.
     */
    private val bookListId by lazy { arguments?.getInt(BOOK_LIST_ID_ARG) ?: 0 }
    private val filter by lazy { arguments?.getParcelable<WorksFilter>(FILTER_ARG) }
    private var mTitle: String? = null

    private var mDescription: String? = null

    override fun getContentType(): String {
        return "topic"
    }

    override fun getContentId(): Any {
        return bookListId
    }

    override fun getContentTitle(): String {
        // mTitle is filled by getTopicInfo, so this getter depends on initData having run.
        return mTitle + " - 书单"
    }

    override fun getContentDescription(): String {
        // The !! holds after getTopicInfo, because every path there assigns a non-null
        // description, including the catch branch.
        return mDescription!!
    }

    override fun getContentThumbnailUri(): String {
        // Every book list shares the same bundled asset image, with scheme assets and authority
        // image.
        return Uri.Builder()
                .scheme("assets")
                .authority("image")
                .appendPath("thumbnail_for_topic_share.png")
                .build()
                .toString()
    }

    override fun getContentUri(): Uri {
        return StoreUriHelper.bookList(bookListId)
    }

    @Throws(DataLoadException::class)
    override fun initData() {
        super.initData()
        // getTopicInfo catches every exception itself, so it never raises DataLoadException from
        // here.
        getTopicInfo()
    }

    override fun setupViews() {
        setTitle(R.string.title_share_topic)
        // The bottom view reads contentTitle, so mTitle must already have been filled by initData.
        addBottomView(createBottomView())
    }

    @Throws(DataLoadException::class)
    override fun postToServer(content: String) {
        try {
            JsonClient("url/rec")
                    .post(RequestParam.json()
                            .append("url", contentUri)
                            .appendIfNotEmpty("text", content)
                            .appendShareTo(shareTo))
        } catch (e: RestException) {
            // Only RestException is wrapped; any other exception from the client passes through
            // unchanged.
            throw DataLoadException(e)
        }

    }

    private fun createBottomView(): View {
        val content = TextView(App.get(), null, 0, R.style.AppWidget_Text_Secondary)
        Utils.changeFonts(content)
        var title: String? = contentTitle
        // Shows the title behind a link icon, and falls back to the share URI string when the
        // title is empty.
        if (!StringUtils.isNotEmpty(title)) {
            title = contentUri.toString()
        }
        content.text = RichText.textWithColoredIcon(R.drawable.v_link, R.array.blue_n_arr, title)


        return content
    }

    private fun getTopicInfo() {
        try {
            // filter is null when the fragment arguments carry no filter.
            val meta = WorksManager.worksListMeta(filter)
            mDescription = meta.description
            if (StringUtils.isEmpty(mDescription)) {
                // Only the first batch that loadMore returns is used to build the fallback
                // description.
                val works = SearchRepo.worksLister(filter).loadMore()
                RichText()
                        .apply {
                            // The range is 0 up to min(size, 5) - 1. For example, 8 works give
                            // indices 0..4 and 3 works give 0..2. 0 works give the empty range
                            // 0..-1, which leaves the description empty. Null entries are skipped.
                            for (i in 0..min(works.size, 5) - 1) {
                                works[i]?.let { append(it.titleWithQuote()) }
                            }
                        }
                        .let { mDescription = it.toString() }

            }
            // The title is assigned after the description step, so a failure in loadMore falls to
            // the catch, which replaces both values.
            mTitle = meta.title
        } catch (e: Exception) {
            // Errors are logged and not rethrown, so the share screen still opens with the
            // fallback texts.
            Logger.e(e)

            mTitle = Res.getString(R.string.title_works_list_book_list)
            mDescription = "书单推荐"
        }

    }

    companion object {
        /**
         * These are the argument keys a caller puts in the bundle before showing this fragment.
         */
        const val BOOK_LIST_ID_ARG = "bookListId"
        const val FILTER_ARG = "filter"
    }
}
