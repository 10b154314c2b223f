/*
 * Builds a compact card for a work referenced by a note notification: a cover, a bold title, an
 * optional subtitle, the author, and a chapter-position line. The whole tree is built in code
 * inside the constructor, so the lateinit child references are set before any data arrives.
 * Setting worksData pushes each value into those children and stores worksId. The clickable row
 * reads worksId only when tapped, so a tap always uses the most recently set data. worksData can
 * only be written; reading it throws.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.entity.NoteNotifiContent
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setAutoDimInNightMode
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class NoteTinyWorksInfoView : LinearLayout {
    /**
     * Every constructor assigns all five of these views while building the tree, so the worksData
     * setter can use them without an initialization check.
     */
    lateinit var cover: WorksCoverView
    lateinit var worksTitle: TextView
    lateinit var worksSubtitle: TextView
    lateinit var author: TextView
    lateinit var position: TextView

    /**
     * Starts at 0 rather than null, so a tap before worksData is set still passes 0 on; setting
     * data whose works is null makes the id null, and the click then does nothing.
     */
    var worksId: Int? = 0

    /**
     * Each of the three constructors builds the same tree. A layout change must be copied into all
     * three, or views created from code and from XML will differ.
     */
    constructor(context: Context) : super(context) {
        verticalLayout {
            layoutParams = LLParams(matchParent, wrapContent)

            backgroundColor = Res.getColor(R.color.white)
            // This padding is added to each child's own padding, so the row and the position text
            // end up inset from the card edge by this amount plus their own.
            horizontalPadding = horizontalPaddingNormal

            horizontalDivider {
                layoutParams = LLParams(wrapContent, wrapContent) {
                    // The divider's margin equals the row's horizontal padding
                    // (horizontalPaddingNormal + dip(3)), so its ends line up with the cover and
                    // text inside the row.
                    horizontalMargin = horizontalPaddingNormal + dip(3)
                }
            }

            linearLayout {
                layoutParams = LLParams(matchParent, wrapContent)
                topPadding = verticalPaddingMedium
                horizontalPadding = horizontalPaddingNormal + dip(3)

                // Only this row reacts to taps; the divider and the position line below it sit
                // outside the clickable area. Inside the listener lambda, this is the row's layout
                // receiver, not the clicked view passed in as it.
                setOnClickListener {
                    worksId?.let { id ->
                        ProfileActivity().from(this).open(id)
                    }
                }

                cover = viewFactory({ WorksCoverView(context).noLabel() }) {
                    // The cover has a fixed width of 52dp and a height that wraps its content. The
                    // text column beside it fills whatever width is left.
                    layoutParams = LLParams(dip(52), wrapContent)
                    topPadding = dip(1)
                    bottomPadding = intSize(R.dimen.padding_around_cover)
                    // The horizontal padding is the padding_around_cover dimension plus 2dp. The
                    // top padding is a flat 1dp, so the cover's top edge sits roughly level with
                    // the title.
                    horizontalPadding = intSize(R.dimen.padding_around_cover) + dip(2)
                    setAutoDimInNightMode(true)
                }.apply {
                    // Keep the cover from mirroring the parent's pressed state.
                    isDuplicateParentStateEnabled = false
                }

                verticalLayout {
                    horizontalPadding = horizontalPaddingNormal

                    // With width wrapContent and weight 1f, this column takes all the space the
                    // fixed-width cover leaves in the row. That keeps long titles from pushing the
                    // cover out.
                    layoutParams = LLParams(wrapContent, wrapContent) {
                        height = wrapContent
                        weight = 1f
                    }

                    worksTitle = text {
                        topPadding = verticalPaddingSmall
                        // The title and subtitle are limited to one line each, while the author
                        // text has no line limit and can wrap.
                        maxLines = 1
                        typeface = Font.Typeface_SANS_SERIF_BOLD
                    }
                    worksSubtitle = secondaryText {
                        topPadding = verticalPaddingTiny
                        maxLines = 1
                    }
                    author = secondaryText {
                        topPadding = verticalPaddingSmall
                    }
                }
            }

            // This line is a direct child of the outer container, below the clickable row. It uses
            // its own padding (horizontalPaddingMedium + dip(3)) instead of the row's inset.
            position = secondaryText {
                topPadding = verticalPaddingNormal
                bottomPadding = verticalPaddingMedium
                horizontalPadding = horizontalPaddingMedium + dip(3)
            }
        }
    }

    /**
     * This two-argument form is the one Android calls when inflating the view from XML, and it
     * builds the same tree as the code-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        verticalLayout {
            layoutParams = LLParams(matchParent, wrapContent)

            backgroundColor = Res.getColor(R.color.white)
            horizontalPadding = horizontalPaddingNormal

            horizontalDivider {
                layoutParams = LLParams(wrapContent, wrapContent) {
                    horizontalMargin = horizontalPaddingNormal + dip(3)
                }
            }

            linearLayout {
                layoutParams = LLParams(matchParent, wrapContent)
                topPadding = verticalPaddingMedium
                horizontalPadding = horizontalPaddingNormal + dip(3)

                setOnClickListener {
                    worksId?.let { id ->
                        ProfileActivity().from(this).open(id)
                    }
                }

                cover = viewFactory({ WorksCoverView(context).noLabel() }) {
                    layoutParams = LLParams(dip(52), wrapContent)
                    topPadding = dip(1)
                    bottomPadding = intSize(R.dimen.padding_around_cover)
                    horizontalPadding = intSize(R.dimen.padding_around_cover) + dip(2)
                    setAutoDimInNightMode(true)
                }.apply {
                    // Keep the cover from mirroring the parent's pressed state.
                    isDuplicateParentStateEnabled = false
                }

                verticalLayout {
                    horizontalPadding = horizontalPaddingNormal

                    layoutParams = LLParams(wrapContent, wrapContent) {
                        height = wrapContent
                        weight = 1f
                    }

                    worksTitle = text {
                        topPadding = verticalPaddingSmall
                        maxLines = 1
                        typeface = Font.Typeface_SANS_SERIF_BOLD
                    }
                    worksSubtitle = secondaryText {
                        topPadding = verticalPaddingTiny
                        maxLines = 1
                    }
                    author = secondaryText {
                        topPadding = verticalPaddingSmall
                    }
                }
            }

            position = secondaryText {
                topPadding = verticalPaddingNormal
                bottomPadding = verticalPaddingMedium
                horizontalPadding = horizontalPaddingMedium + dip(3)
            }
        }
    }

    /**
     * Takes a default style attribute in addition to attrs and passes both to LinearLayout. The
     * child tree it builds is identical to the other two.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        verticalLayout {
            layoutParams = LLParams(matchParent, wrapContent)

            backgroundColor = Res.getColor(R.color.white)
            horizontalPadding = horizontalPaddingNormal

            horizontalDivider {
                layoutParams = LLParams(wrapContent, wrapContent) {
                    horizontalMargin = horizontalPaddingNormal + dip(3)
                }
            }

            linearLayout {
                layoutParams = LLParams(matchParent, wrapContent)
                topPadding = verticalPaddingMedium
                horizontalPadding = horizontalPaddingNormal + dip(3)

                setOnClickListener {
                    worksId?.let { id ->
                        ProfileActivity().from(this).open(id)
                    }
                }

                cover = viewFactory({ WorksCoverView(context).noLabel() }) {
                    layoutParams = LLParams(dip(52), wrapContent)
                    topPadding = dip(1)
                    bottomPadding = intSize(R.dimen.padding_around_cover)
                    horizontalPadding = intSize(R.dimen.padding_around_cover) + dip(2)
                    setAutoDimInNightMode(true)
                }.apply {
                    // Keep the cover from mirroring the parent's pressed state.
                    isDuplicateParentStateEnabled = false
                }

                verticalLayout {
                    horizontalPadding = horizontalPaddingNormal

                    layoutParams = LLParams(wrapContent, wrapContent) {
                        height = wrapContent
                        weight = 1f
                    }

                    worksTitle = text {
                        topPadding = verticalPaddingSmall
                        maxLines = 1
                        typeface = Font.Typeface_SANS_SERIF_BOLD
                    }
                    worksSubtitle = secondaryText {
                        topPadding = verticalPaddingTiny
                        maxLines = 1
                    }
                    author = secondaryText {
                        topPadding = verticalPaddingSmall
                    }
                }
            }

            position = secondaryText {
                topPadding = verticalPaddingNormal
                bottomPadding = verticalPaddingMedium
                horizontalPadding = horizontalPaddingMedium + dip(3)
            }
        }
    }

    // Write-only: the data is only pushed into the child views.
    var worksData: NoteNotifiContent?
        get() = throw UnsupportedOperationException("get method for works data is not supported here")
        set(v) {
            // Every field below is read through safe calls, so a null v or a null works does not
            // throw. The title and author are set to null, the subtitle is hidden, and the cover
            // receives null.
            worksId = v?.works?.id
            cover.works(v?.works)
            worksTitle.text = v?.works?.title
            // The value from the let is only used for the empty check, and the text is read again
            // from v. A null or empty subtitle takes the gone branch, and a non-empty one makes
            // the view visible again.
            v?.works?.subtitle.let {
                if (!it.isNullOrEmpty()) {
                    worksSubtitle.text = v?.works?.subtitle
                    worksSubtitle.visibility = View.VISIBLE
                } else
                    worksSubtitle.gone()
            }

            // Null-safe like the fields above. If works is missing, the author text is set to null
            // rather than left unchanged.
            author.text = v?.works?.author
            // chapterTitle is passed as a format argument to the text_chapter_position string.
            // This line runs even when v is null, so the position view is always rewritten on each
            // assignment.
            position.text = Res.getString(R.string.text_chapter_position, v?.chapterTitle)
        }
}

/** Layout params of a child of a LinearLayout, [init] sets the rest (weight, margins). */
private inline fun LLParams(width: Int, height: Int, init: LinearLayout.LayoutParams.() -> Unit = {}) =
    LinearLayout.LayoutParams(width, height).apply(init)
