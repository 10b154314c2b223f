/*
 * Shows discussion and comment rows in a MultiType-backed RecyclerView. A Discussion is mapped to
 * a CommentEntity by toComment, so both item types share one holder and one bind path. The binder
 * is set up through chainable setters before rows are bound. Each holder's bindDiscussionData then
 * reads that shared binder state to fill the header, content, chapter link, quoted comment,
 * divider and long-press menu. setWorksId loads the author id and finish flag off the UI thread
 * and then calls notify, so rows bound before that see worksAuthorId -1 and hasFinish false.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.Discussion
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.PaddingSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.BorderLayout
import com.talderex.book.reader.view.CommentItemInfoView
import com.talderex.book.reader.view.QuoteParagraphView
import com.talderex.book.reader.view.SimpleExpandTextView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The works profile and essay discussion pages list [Discussion] items and register this binder for
 * them: they get the same rows, a discussion shown as the comment it carries the fields of.
 */
fun MultiTypeAdapter.register(clazz: Class<Discussion>, binder: DiscussionItemViewBinder) =
        register(clazz, object : ItemViewBinder<Discussion, DiscussionItemViewBinder.DiscussionItemViewHolder>() {
            // The holder is created by the real binder, so its layoutRes is used here too.
            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
                    binder.onCreateViewHolder(inflater, parent)

            override fun onBindViewHolder(holder: DiscussionItemViewBinder.DiscussionItemViewHolder, item: Discussion) {
                // This wrapper is what the adapter knows, so the real binder learns the adapter
                // from here; the divider check in the holder needs it for the item count.
                binder.wrapperAdapter = adapter
                holder.bindDiscussionData(item.toComment())
            }
        })

/**
 * Fields that Discussion lacks are passed as 0, false or null. The quoted discussion is converted
 * recursively, so a whole chain of quotes becomes nested CommentEntity values.
 */
private fun Discussion.toComment(): CommentEntity = CommentEntity(id, 0, content, createTime, isDeleted, false,
        adminRemark, user, source, 0, false, refComment?.toComment(), null, false, null, null)

class DiscussionItemViewBinder() :
        ItemViewBinder<CommentEntity, DiscussionItemViewBinder.DiscussionItemViewHolder>() {

    // Can only be switched on, through showCompatDivider; nothing in this class sets it back to
    // false.
    private var shouldShowCompatDivider = false

    internal var wrapperAdapter: MultiTypeAdapter? = null

    // Used for the chapter link and as the fallback chapter id in long-press callbacks; it stays 0
    // until setWorksId is called.
    private var worksId = 0

    // Only wired to a row click in simple mode.
    var onItemClick: (CommentEntity) -> Unit = {}

    // While this is null, bound rows get no long-press listener.
    private var discussionItemCallback: DiscussionItemCallback? = null

    /**
     * What a long press on a row offers: reply, and delete for one's own discussion or report for
     * another's. The forms with chapterId are called, and fall back to the forms without it.
     */
    interface DiscussionItemCallback {
        fun doReply(discussionId: String, discussionUserName: CharSequence) {}
        fun doDelete(discussionId: String) {}
        fun doReport(discussionId: String) {}
        fun doReply(discussionId: String, discussionUserName: CharSequence, chapterId: String) =
                doReply(discussionId, discussionUserName)
        fun doDelete(discussionId: String, chapterId: String) = doDelete(discussionId)
        fun doReport(discussionId: String, chapterId: String) = doReport(discussionId)
    }

    // Replaces any earlier callback, and it only affects rows bound after the call.
    fun registerDiscussionItemCallback(callback: DiscussionItemCallback) = apply {
        discussionItemCallback = callback
    }

    var simpleType = false

    // Compared with each row's user id to flag the author of the works, so until loaded it matches
    // only a user id of -1.
    var worksAuthorId = -1

    // Combined with has_purchased to set the all-purchased flag; it is false until setWorksId
    // loads it.
    var hasFinish = false

    // worksId is set at once, but the author id and finish flag are written later on a background
    // thread. notify always runs on the UI thread, even when nothing is fetched, so a caller can
    // rebind rows there.
    fun setWorksId(
            worksId: Int,
            shouldGetWorksAuthorId: Boolean = true,
            notify: () -> Unit = {}
    ): DiscussionItemViewBinder {
        this.worksId = worksId
        doAsync {
            if (shouldGetWorksAuthorId) {
                worksRepo.getWorksSilently(worksId).let {
                    this@DiscussionItemViewBinder.worksAuthorId = it.agent_user_id
                    this@DiscussionItemViewBinder.hasFinish = it.is_finalize()
                }
            }
            uiThread { notify() }
        }
        return this
    }

    fun showCompatDivider(): DiscussionItemViewBinder {
        shouldShowCompatDivider = true
        return this
    }

    fun simpleType(): DiscussionItemViewBinder {
        simpleType = true
        return this
    }

    private var showChapterName = true
    fun hideChapterName(): DiscussionItemViewBinder {
        showChapterName = false
        return this
    }

    // The layoutRes initializer runs as part of the primary constructor before this body, so this
    // assignment overrides the default.
    constructor(layoutRes: Int) : this() {
        this.layoutRes = layoutRes
    }

    var layoutRes = R.layout.view_item_discussion

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DiscussionItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = inflater.inflate(layoutRes, parent, false)
        return DiscussionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: DiscussionItemViewHolder, item: CommentEntity) {
        holder.bindDiscussionData(item)
    }

    // Inner class, so every bind reads the binder's current settings. The nullable views are
    // optional in a layout; the non-null ones must exist in every layout used.
    inner class DiscussionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val infoView: CommentItemInfoView by lazy {
            itemView.findViewById<CommentItemInfoView>(R.id.info_view)
        }
        private val refComment: QuoteParagraphView? by lazy {
            itemView.findViewById<QuoteParagraphView>(R.id.ref_discussion)
        }
        private val refCommentAuthor: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.ref_discussion_author)
        }
        private val commentContent: SimpleExpandTextView by lazy {
            itemView.findViewById<SimpleExpandTextView>(R.id.content)
        }
        private val bottomDivider: View by lazy {
            itemView.findViewById<View>(R.id.bottom_divider)
        }
        private val paragraphName: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.paragraph_name)
        }
        private val quateContainer: BorderLayout? by lazy {
            itemView.findViewById<BorderLayout>(R.id.quote_container)
        }

        /**
         * Holders are recycled, so views that depend on the item are shown or hidden explicitly on
         * each bind.
         */
        fun bindDiscussionData(discussion: CommentEntity) {
            // The date line starts with a zero-width space, then the date. When location is not
            // blank, the location and a "·" follow, each with 5dp left padding, and a fixed label
            // comes last. With location "X" the line reads date, X, ·, label.
            infoView
                    .avatar(discussion.user.avatar)
                    .authName(discussion.user.name)
                    .date(
                            RichText().append('\u200B')
                                    .append(DateUtils.formatPrettyDate(discussion.createTime))
                                    .appendWithSpansIf(
                                            discussion.location.isNullOrBlank().not(), discussion.location,
                                            PaddingSpan(getDp(5), 0))
                                    .appendWithSpansIf(
                                            discussion.location.isNullOrBlank().not(), "·",
                                            PaddingSpan(getDp(5), 0))
                                    .appendWithSpans("参与讨论",
                                            PaddingSpan(getDp(5), 0))
                    )
                    .isAuthorOfWork(discussion.user.id == this@DiscussionItemViewBinder.worksAuthorId)
                    .agentId(discussion.user.agentId)
                    .userId(discussion.user.id)
                    .showVipLabel(discussion.user.isVip)
            discussion.donation?.let {
                // For example, an amount of 500 is shown as 5.
                infoView.amount = it.amount / 100
            }
            infoView.hasAllPurchased = discussion.has_purchased && hasFinish
            // These are the defaults; simple mode below overrides the line count to 2, and
            // expanding is off in simple mode.
            commentContent.maxLines = 10
            commentContent.arrowOpenRes = R.drawable.v_arrow_down
            commentContent.enableExpand = simpleType.not()
            // When an admin remark exists the content is shown before it, and a null content is
            // shown as empty.
            if (discussion.adminRemark.isNotEmpty()) {
                // For example, content "hi" with remark "r" becomes "hi", a line break, then
                // "(r)".
                commentContent.text = (discussion.content ?: "") + "\r\n(" + discussion.adminRemark + ")"
                commentContent.textColor = Res.getColor(R.color.day_secondary_text)
            } else {
                // Unlike the remark branch, a null content here becomes a zero-width space rather
                // than an empty string.
                commentContent.text = discussion.content ?: "\u200B"
                commentContent.textColor = Res.getColor(R.color.day_content_text)
            }
            if (showChapterName) {
                // The chapter title is appended and coloured only when a source exists; without
                // one, only the label and a space are shown.
                paragraphName?.text =
                        RichText()
                                .append(Res.getString(R.string.paragraph_name))
                                .append(' ')
                                .appendWithSpansIf(
                                        discussion.source != null,
                                        discussion.source?.chapter_title,
                                        ThemedForegroundColorSpan(R.array.blue_n_arr)
                                )


                // Opens the reader at the source chapter, or at chapter 0 when the discussion has
                // no source.
                paragraphName?.setOnClickListener {
                    ReaderOpenDelegate.openReader(
                            worksId, null,
                            discussion.source?.chapter_id?.toInt() ?: 0,
                            PageOpenHelper.from(this))
                }
            }

            // Both quote views are toggled on every bind, so a recycled row does not keep an
            // earlier quote.
            refComment?.showIf(discussion.hasRefComment())
            refCommentAuthor?.showIf(discussion.hasRefComment())

            if (discussion.hasRefComment()) {
                quateContainer?.visible()
                refCommentAuthor?.text =
                        RichText()
                                .appendWithSpans(discussion.refComment?.user?.name, ThemedForegroundColorSpan(R.array.reader_text_color))
                                .append(' ')
                                .append(DateUtils.formatPrettyDate(discussion.refComment?.createTime))
                // The quote is cut to two visible lines.
                refComment?.setBlockQuoteWithoutCheck(false)
                refComment?.setVisibleLineCount(2)
                refComment?.setQuoteText(discussion.refComment?.content, false, false)
            } else {
                quateContainer?.gone()
            }
            // Shown only when enabled and the row is not the last one. With 5 items, position 4
            // hides it. wrapperAdapter is preferred because the items may be counted by the
            // wrapper's adapter.
            bottomDivider.showIf(this@DiscussionItemViewBinder.shouldShowCompatDivider && adapterPosition != (this@DiscussionItemViewBinder.wrapperAdapter ?: adapter).itemCount - 1)

            discussionItemCallback?.let { callback ->
                val chapterId = discussion.source?.chapter_id ?: worksId.toString()
                itemView.setOnLongClickListener {
                    // Checked at press time, so the menu's second item is delete for one's own
                    // discussion and report otherwise.
                    val mine = discussion.createdByMe()
                    AlertDialogFragment.Builder()
                            .setItems(arrayOf<CharSequence>("回复", if (mine) "删除" else "投诉")) { _, which ->
                                when {
                                    // Index 0 is reply; any other index is the second item,
                                    // handled by the same test of mine.
                                    which == 0 -> callback.doReply(discussion.id, discussion.user.name, chapterId)
                                    mine -> callback.doDelete(discussion.id, chapterId)
                                    else -> callback.doReport(discussion.id, chapterId)
                                }
                            }.create().show(itemView)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }


            // Simple mode overrides the ten-line default set above with two lines and an ellipsis.
            if (simpleType) {
                commentContent.textColorArrayInReader = R.array.theme_gray_black_333333
                commentContent.maxLines = 2
                commentContent.showEllipse = true
                infoView.showVipLabel(discussion.user.isVip)
                // Align the content with the author name once the info view has been laid out
                infoView.post {
                    commentContent.layoutParams = (commentContent.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                // Runs after layout so that left is measured; the margin falls
                                // back to 0 if the author view is missing.
                                leftMargin = infoView.findViewById<TextView>(R.id.author)?.left ?: 0
                            }
                }
                // Row clicks are wired only in simple mode.
                itemView.setOnClickListener {
                    onItemClick(discussion)
                }
            }

        }


    }
}
