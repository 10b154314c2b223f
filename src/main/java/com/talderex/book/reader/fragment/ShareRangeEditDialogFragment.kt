/*
 * Backs the dialog that shares a passage selected in a works. The works id and range go into the
 * fragment's arguments in init and are read back lazily, and loadShareData then fills in the
 * title, author and cover from the works repository. The quoted text is worked out from the book
 * again on each read of quote, which feeds the description, the quote view and the posted body.
 * postData posts to the works' share endpoint, while sharing as an image passes the id and range
 * to the snapshot fragment.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.fragment.share.snapshot.ShareRangeSnapShotFragment
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.BaseEditBottomView
import com.talderex.book.reader.view.ShareEditBottomView

/**
 * Shares a passage the reader selected in a works: the passage is quoted above the words the
 * user adds, and the share names the works and the range.
 */
class ShareRangeEditDialogFragment(worksId: Int = 0, range: Range? = null) :
    BaseEditDialogFragment(), BaseEditDialogFragment.ShareDialog {

    init {
        // Kept in the arguments, so a dialog the system makes again with the no-arg constructor
        // (a configuration change, a process restore) shares the same works and passage.
        bindArgument("key_works_id", worksId).bindArgument("key_range", range)
    }

    /**
     * Lazy, so the arguments are read on first use, after init has bound them; with no arguments
     * the id is 0.
     */
    private val worksId: Int by lazy { arguments?.getInt("key_works_id") ?: 0 }
    /**
     * Null when no range was bound, and then quote is empty and no range is posted.
     */
    private val range: Range? by lazy { arguments?.getParcelable("key_range") }

    private var worksTitle: String? = null
    private var worksAuthor: String? = null
    private var coverUrl: String? = null

    /**
     * Empty when there is no range, no book is found for worksId, or the range has no text; it is
     * computed on every read, not cached.
     */
    private val quote: String
        get() = range?.let { Book.get(worksId)?.getText(it)?.toString() }.orEmpty()

    override val contentTitle: String
        get() = Res.getString(R.string.title_share_works, worksTitle.orEmpty())
    override val contentDescription: String
        get() = quote
    /**
     * Links to the works itself, not to the passage, and contentId is likewise just the works id.
     */
    override val contentUri: String
        get() = StoreUriHelper.works(worksId).toString()
    override val contentThumbnailUri: String
        get() = coverUrl.orEmpty()
    override val contentType: String
        get() = "range"
    override val contentId: String
        get() = "$worksId"
    override val relatedWorksId: String
        get() = "$worksId"
    override val relatedWorksTitle: String
        get() = worksTitle.orEmpty()

    override fun loadShareData() {
        // Looks the works up by worksId as it stands, which is 0 when no argument was bound.
        val works = worksRepo.getWorks(worksId)
        worksTitle = works.title
        worksAuthor = works.author
        coverUrl = works.coverUrl
    }

    override fun loadInitData() {
        loadShareData()
    }

    override fun createQuoteView(context: Context): View = TextView(context).apply {
        text = quote
        maxLines = 4
    }

    override fun postData(data: String, t: String?, r: String?) {
        // quote is always sent, even when empty; the range is sent only when one was bound, as its
        // toString text, and "text" only when the user typed something.
        JsonClient("works/$worksId/share").post(RequestParam.json()
                .appendIfNotEmpty("text", data)
                .append("quote", quote)
                .appendIf(range != null, "range", range?.toString())
                .appendShareTo(shareTo))
    }

    override fun onShareToImage(openHelper: PageOpenHelper) {
        ShareRangeSnapShotFragment().also {
            it.worksId = worksId
            it.range = range
        }.show(openHelper)
    }

    /**
     * Includes the range's string form, so two passages of the same works give different keys; a
     * null range reads as "null".
     */
    override fun getKey() = "RangeShare:worksId:$worksId,range:$range"

    override fun getHint(): String = "说点什么吧"

    override fun createEditBottomView(context: Context): BaseEditBottomView = ShareEditBottomView(context)

    override fun isShare() = true
}
