/*
 * Renders the header row of a note detail list: author, note text, quoted passage, date and
 * location, an operations bar and, optionally, book info. onCreateViewHolder inflates the layout
 * and links the quote paragraph to its expand control. Both onBindViewHolder overloads call
 * bindNoteData, which loads the author's info off the main thread and then fills every view on the
 * UI thread. The binder's showBookDetail flag and operationListener are read only inside that
 * UI-thread callback, so the values in effect when the load finishes are the ones applied.
 */
package com.talderex.book.reader.viewbinder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.UserInfoClickDelegate
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.span.PaddingSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.BookInfoView
import com.talderex.book.reader.view.ExpandContentView
import com.talderex.book.reader.view.NoteOperationView
import com.talderex.book.reader.view.ParagraphView
import com.talderex.book.reader.view.QuoteParagraphView
import com.talderex.book.reader.view.UserAvatarView
import com.talderex.book.reader.widget.VipTag
import com.drakeet.multitype.ItemViewBinder

class NoteDetailHeaderViewBinder : ItemViewBinder<Note, NoteDetailHeaderViewBinder.NoteDetailHeaderViewHolder>() {
    /**
     * Read when each row's async bind completes, so a listener assigned later reaches only rows
     * whose user-info load finishes after that.
     */
    var operationListener: NoteOperationView.OperationListener? = null
    /**
     * Decides whether the full quoted content or only the marked excerpt is shown, and whether the
     * book info block and its divider appear; it is set through showDetail.
     */
    private var showBookDetail = false

    /**
     * Returns the binder so this call can be chained with showDetail when the binder is
     * registered.
     */
    fun setOperationListener(listener: NoteOperationView.OperationListener): NoteDetailHeaderViewBinder {
        this.operationListener = listener
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NoteDetailHeaderViewHolder {
        val view = inflater.inflate(R.layout.view_note_detail_head, parent, false)
        val paragraphView = view.findViewById<QuoteParagraphView>(R.id.note_quote)
        val expandContentView = view.findViewById<ExpandContentView>(R.id.expand_view)
        // The quote starts collapsed at three lines and is drawn as a block quote with no
        // first-line indent.
        paragraphView.firstLineIndent = ParagraphView.Indent.NONE
        paragraphView.visibleLineCount = 3
        paragraphView.isBlockQuote = true
        paragraphView.setBlockQuoteLineColor(R.array.dark_green)
        // The two views drive each other: tapping the expand control toggles the quote, and the
        // quote reports whether it overflows its three lines, which enables or disables that
        // control.
        expandContentView.listener = object : ExpandContentView.ExpandCallback {
            override fun onExpandClick() {
                (paragraphView as QuoteParagraphView).toggleExpandedStatus()
            }
        }
        paragraphView.setOnExpandStatusChangedListener(object : ParagraphView.OnExpandStatusChangedListener {
            override fun onExpandNeededChanged(expandNeeded: Boolean) {
                expandContentView.setCanExpand(expandNeeded)
            }

            override fun onExpandedStatusChanged(isExpanded: Boolean) {}
        })
        val holder = NoteDetailHeaderViewHolder(view)
        holder.bindView<View>(R.layout.view_note_detail_head)
        return holder
    }

    override fun onBindViewHolder(holder: NoteDetailHeaderViewHolder, t: Note) {
        holder.bindNoteData(t)
    }

    /**
     * Payload updates are not partial: the whole note is rebound, including a fresh user-info
     * load.
     */
    override fun onBindViewHolder(holder: NoteDetailHeaderViewHolder, item: Note, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
        holder.bindNoteData(item)
    }

    fun showDetail(show: Boolean): NoteDetailHeaderViewBinder {
        this.showBookDetail = show
        return this
    }

    inner class NoteDetailHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar: UserAvatarView by bindView(R.id.header_note_author_avatar)
        private val name: ParagraphView by bindView(R.id.header_note_author)
        private val note: ParagraphView by bindView(R.id.note)
        private val quote: QuoteParagraphView by bindView(R.id.note_quote)
        private val date: TextView by bindView(R.id.note_date)
        private val operationView: NoteOperationView by bindView(R.id.note_operation)
        private val bookInfo: BookInfoView by bindView(R.id.book_info)
        private val bookInfoDivider: View by bindView(R.id.divider_book_info)
        private val vipTag: VipTag by bindView(R.id.vip_tag)
        private val allPurchased: com.talderex.book.reader.widget.TextView by bindView(R.id.all_purchase)

        /**
         * Nothing for this note is shown until the user-info load returns, because every view
         * assignment sits inside the uiThread block.
         */
        fun bindNoteData(data: Note) {
            doAsync {
                val userInfo = getUserRepo().loadUserInfo(data.userId)

                uiThread {
                    vipTag.showIf(userInfo.isVip)
                    allPurchased.showIf(data.has_purchased)
                    this@NoteDetailHeaderViewHolder.name.setParagraphText(userInfo.getDisplayName())
                    avatar.displayUserAvatar(data.user).isAnonymousAvatarClickable(false)

                    note.setParagraphText(data.note)

                    val quoteText = data.content
                    // The full content with its highlighted range is used when there is content
                    // and either no marked excerpt exists or book detail is on; otherwise only the
                    // marked excerpt is shown.
                    if (quoteText != null && quoteText.isNotEmpty()
                            && (TextUtils.isEmpty(data.getMarkedContentSafe()) || showBookDetail)) {
                        // The end offset is made exclusive by adding one and then capped at the
                        // content length: with 40 characters, endOffset 50 gives an end of 40 and
                        // endOffset 10 gives 11.
                        quote.setQuoteText(
                                quoteText, true, data.startOffset,
                                (quoteText.length.coerceAtMost(data.endOffset + 1)))
                    } else {
                        quote.setQuoteText(data.getMarkedContentSafe(), true, false)
                    }

                    // A location that is not blank follows the formatted creation time, with a
                    // PaddingSpan of 5 dp applied to it.
                    date.text = RichText()
                            .append(data.createTime.formatDate())
                            .appendWithSpansIf(!data.location.isNullOrBlank(), data.location, PaddingSpan(5.getDp(), 0))

                    operationView.annotation = data
                    operationView.setOperationListener(operationListener)
                    // Deleted notes hide the operation bar, but the bar still receives the
                    // annotation and the listener.
                    operationView.goneIf(data.isDeleted)

                    bookInfo.showIf(showBookDetail)
                    bookInfoDivider.showIf(showBookDetail)
                    if (showBookDetail) {
                        // A serverId that is null or not an integer falls back to paragraph 0.
                        bookInfo.workId(data.worksId).paragraph(data.serverId?.toIntOrNull() ?: 0).startLoad()
                    }

                    // The avatar and the name both open the author's info through the same
                    // delegate, passing the item view and the note's user.
                    avatar.setOnClickListener {
                        UserInfoClickDelegate.onUserInfoClicked(itemView, data.user)
                    }

                    name.setOnClickListener {
                        UserInfoClickDelegate.onUserInfoClicked(itemView, data.user)
                    }
                }
            }
        }
    }
}
