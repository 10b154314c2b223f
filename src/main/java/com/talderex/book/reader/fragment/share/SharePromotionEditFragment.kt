/*
 * Builds the share-editing screen for a promotion from a works filter and promotion id passed in
 * the fragment arguments. initData loads a title and description, and the getContent overrides
 * hand them to the base class. If the metadata has no description, up to five work titles from the
 * first search page are used instead. Any load failure falls back to fixed strings. postToServer
 * sends the promotion uri and text as JSON.
 */
package com.talderex.book.reader.fragment.share

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.fragment.BaseShareEditFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

class SharePromotionEditFragment : BaseShareEditFragment() {
    /**
     * The arguments must hold a WorksFilter under KEY_FILTER, or the non-null cast throws on first
     * access; that happens inside getPromotionInfo's try, so it ends in the fallback text.
     */
    private val filter by lazy { arguments?.get(KEY_FILTER) as WorksFilter }

    /**
     * Missing arguments or a missing key give 0.
     */
    private val promotionId by lazy { arguments?.getInt(KEY_PROMOTION_ID) ?: 0 }

    /**
     * Both stay empty until initData runs getPromotionInfo.
     */
    private var shareTitle = ""
    private var shareDescription = ""

    @Throws(DataLoadException::class)
    override fun initData() {
        super.initData()
        // The base initialisation runs before the promotion info is loaded.
        getPromotionInfo()
    }

    override fun getContentType(): String {
        return "promotion"
    }

    override fun getContentId(): Any? {
        return promotionId
    }

    override fun getContentUri(): Uri {
        return StoreUriHelper.promotion(promotionId)
    }

    override fun getContentTitle(): String {
        // For example, a title of "Spring" becomes "Spring - 特价".
        return shareTitle + " - 特价"
    }

    override fun getContentDescription(): String? {
        return shareDescription
    }

    override fun getContentThumbnailUri(): String {
        return Uri.Builder().scheme("assets").authority("image").appendPath("thumbnail_for_topic_share.png").build().toString()
    }

    override fun setupViews() {
        setTitle(R.string.title_share_promotion)
        addBottomView(createBottomView())
    }

    @Throws(DataLoadException::class)
    override fun postToServer(content: String) {
        try {
            JsonClient("url/rec").post(RequestParam.json()
                    .append("url", contentUri)
                    .appendIfNotEmpty("text", content)
                    .appendShareTo(shareTo))
        } catch (e: RestException) {
            // Callers only have to handle DataLoadException.
            throw DataLoadException(e)
        }

    }

    private fun createBottomView(): View {
        val contentView = TextView(app, null, 0, R.style.AppWidget_Text_Secondary)
        Utils.changeFonts(contentView)

        // An empty title shows the raw content uri instead.
        val contentTitle = if (contentTitle.isNotEmpty()) contentTitle else contentUri.toString()
        contentView.text = RichText.textWithColoredIcon(R.drawable.v_link, R.array.blue_n_arr, contentTitle)
        return contentView
    }

    private fun getPromotionInfo() {
        try {
            val info = worksRepo.worksListMeta(filter)

            shareDescription = info.description
            if (shareDescription.isEmpty()) {
                val worksLister = SearchRepo.worksLister(filter)
                val worksList = worksLister.loadMore()
                val richText = RichText()
                // Caps the list at five, so 3 works use indices 0 to 2 and 12 works use 0 to 4.
                for (i in 0 until Math.min(worksList.size, 5)) {
                    richText.appendIf(worksList.get(i) != null, worksList.get(i).titleWithQuote())
                }
                shareDescription = richText.toString()
            }
            // The title is set only once the description step has succeeded.
            shareTitle = info.title
        } catch (e: Exception) {
            Logger.e(e)
            shareTitle = Res.getString(R.string.title_works_list_promotion)
            shareDescription = "限时特价"
        }

    }

    companion object {
        const val KEY_FILTER = "key_filter"
        const val KEY_PROMOTION_ID = "key_promotion_id"
    }

}
