/*
 * Builds the header of a note-notification detail screen: an avatar and author name, a tinted zone
 * holding the note, a quote, an expand handler and the creation date, then a works summary and an
 * operation bar. The init block builds the whole view tree once and keeps each child in a lateinit
 * field, so the setters only work after construction. Assigning noteInfo stores the content and
 * fills every child, binding the quote collapsed or full according to the shared expanded flag.
 * quoteExpandable makes taps flip that flag and rebind the quote from the stored content.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.horizontalPaddingLarge
import com.talderex.book.reader.constant.textSizeLarge
import com.talderex.book.reader.constant.textSizeMedium
import com.talderex.book.reader.constant.verticalPaddingLarge
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.constant.verticalPaddingXlarge
import com.talderex.book.reader.entity.NoteNotifiContent
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.backgroundColorArray
import com.talderex.book.reader.extension.textColorArray
import com.talderex.book.reader.extension.fontSize
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.include
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.dimen

/**
 * Implements Dividerable but always answers false from shouldAddDivider, so no divider is added
 * for this header.
 */
class NoteNotifiDetailHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), Dividerable {
    lateinit private var avatar: UserAvatarView
    lateinit private var userName: ParagraphView
    lateinit private var note: ParagraphView
    lateinit private var quote: QuoteParagraphView
    lateinit private var expandHandler: QuoteExpandHandler
    lateinit private var createDate: TextView
    lateinit private var noteZoneContainer: LinearLayout
    lateinit private var worksBrief: NoteTinyWorksInfoView
    lateinit private var operationView: NoteOperationView

    /**
     * Starts false, so the first noteInfo assignment binds the collapsed quote; the flag survives
     * later assignments, so new content keeps the current expansion state.
     */
    private var expanded = false
    /**
     * Line limit for the collapsed quote, applied through setQuoteMaxLine.
     */
    private val COLLAPSE_LINE_COUNT = 4
    /**
     * Kept so the toggle can rebind the quote without new content; it is null until noteInfo is
     * first assigned.
     */
    private var noteInfoData: NoteNotifiContent? = null

    var operationListener: NoteOperationView.OperationListener? = null

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }

        verticalLayout {
            layoutParams = LayoutParams(wrapContent, wrapContent).apply {
                width = matchParent
                height = wrapContent
            }
            topPadding = verticalPaddingXlarge
            gravity = centerHorizontal

            avatar = viewFactory({ UserAvatarView(context) }) {
                layoutParams = LayoutParams(wrapContent, wrapContent).apply {
                    width = dimen(R.dimen.user_avatar_small)
                    height = dimen(R.dimen.user_avatar_small)
                }
            }

            userName = include<ParagraphView>(R.layout.view_note_author) {
                topPadding = verticalPaddingSmall
                bottomPadding = dip(30)
            }

            horizontalDivider()

            noteZoneContainer = verticalLayout {
                layoutParams = LayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
                horizontalPadding = horizontalPaddingLarge
                verticalPadding = dip(30)

                backgroundColorArray = R.array.page_highlight_bg_color

                note = viewFactory({ ParagraphView(context) }) {
                    layoutParams = LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        height = wrapContent
                    }

                    textColorArray = R.array.content_text_color_themed_gray_black
                    fontSize = textSizeLarge
                    setLineSpacing(0f, 1.2f)
                }

                quote = viewFactory({ QuoteParagraphView(context) }) {
                    layoutParams = LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        height = wrapContent
                        topMargin = verticalPaddingLarge
                    }

                    textColorArray = R.array.reader_theme_secondary_text_color
                    fontSize = textSizeMedium
                    setLineSpacing(0f, 1.2f)
                }.apply {
                    firstLineIndent = ParagraphView.Indent.NONE
                    isBlockQuote = true
                    setBlockQuoteLineColor(R.array.dark_green)
                }

                // Created hidden and attached below the quote
                expandHandler = viewFactory({ QuoteExpandHandler(context) }) {
                    gone()
                }

                createDate = secondaryText {
                    layoutParams = LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        height = wrapContent
                        topMargin = verticalPaddingLarge
                    }
                }
            }

            // Hidden until noteInfo is assigned, which makes it visible and gives it the same
            // content.
            worksBrief = viewFactory({ NoteTinyWorksInfoView(context) }) {
                layoutParams = LayoutParams(matchParent, wrapContent)
                gone()
            }

            horizontalDivider()

            operationView = viewFactory({ NoteOperationView(context) }) {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
        }
    }

    /**
     * Write-only property: reading it throws UnsupportedOperationException, so callers must keep
     * their own reference to the content.
     */
    var noteInfo: NoteNotifiContent?
        get() = throw UnsupportedOperationException("get method for noteInfo is not supported here")
        set(v) {
            noteInfoData = v

            loadUserInfo(v?.user)

            // Recomputed from horizontalPaddingLarge on each assignment, so repeated sets do not
            // add up the extra 5 dp.
            noteZoneContainer.horizontalPadding = horizontalPaddingLarge + context.dip(5)

            // The value must be non-null: the !! throws here, after noteInfoData and the author
            // views have already been updated.
            note.setParagraphText(v!!.note)

            if (!expanded) {
                bindCollapseData()
            } else {
                bindFullData()
            }

            // The handler is shown only while collapsed, since an expanded quote has nothing more
            // to reveal.
            expandHandler.goneIf(expanded)

            expandHandler.expandedHint = R.string.text_click_to_show_full_content.str()

            worksBrief.visible()
            worksBrief.worksData = v

            createDate.text = formatDate(v.createTime)

            // The operation bar gets the same content object; the listener is wired separately
            // through setOperationListener.
            operationView.noteInfo = v
            operationView.backgroundColor = Res.getColor(R.color.white)
        }

    private fun loadUserInfo(userInfo: UserInfo?) {
        userName.setParagraphText(userInfo?.displayName)
        avatar.displayUserAvatar(userInfo).isAnonymousAvatarClickable(false)
    }

    /**
     * Sets both visibleLineCount and maxLines so the two stay equal; bindFullData passes
     * Int.MAX_VALUE to lift the limit.
     */
    fun setQuoteMaxLine(lineCount: Int) {
        quote.visibleLineCount = lineCount
        quote.maxLines = lineCount
    }

    /**
     * Stores the listener and forwards it to the operation bar, returning this so calls can be
     * chained.
     */
    fun setOperationListener(listener: NoteOperationView.OperationListener?): NoteNotifiDetailHeaderView {
        operationListener = listener
        operationView.setOperationListener(operationListener)
        return this
    }

    /**
     * One lambda serves both the quote and the handler. Tracing it: with expanded false, a tap
     * sets it true, binds the full quote and hides the handler; a second tap sets it false,
     * restores the 4-line quote and shows the handler again. Returns this for chaining.
     */
    fun quoteExpandable(): NoteNotifiDetailHeaderView {
        val func: (View) -> Unit = {
            expanded = !expanded
            if (expanded) {
                bindFullData()
            } else {
                bindCollapseData()
            }
            expandHandler.goneIf(expanded)
        }

        expandHandler.setOnClickListener(func)
        quote.setOnClickListener(func)

        return this
    }

    /**
     * Collapsed form: no first-line indent, at most COLLAPSE_LINE_COUNT lines, and only the
     * highlighted quote taken from noteInfoData.
     */
    private fun bindCollapseData() {
        quote.firstLineIndent = ParagraphView.Indent.NONE
        setQuoteMaxLine(COLLAPSE_LINE_COUNT)
        quote.setOnlyHighlightQuoteInfo(noteInfoData)
    }

    /**
     * Full form: indent on every line, no line limit, and the whole note content from
     * noteInfoData.
     */
    private fun bindFullData() {
        quote.firstLineIndent = ParagraphView.Indent.ALL
        setQuoteMaxLine(Int.MAX_VALUE)
        quote.setNoteInfo(noteInfoData)
    }

    /**
     * Returning false keeps any container that checks Dividerable from adding a divider under this
     * header.
     */
    override fun shouldAddDivider(): Boolean {
        return false
    }
}
