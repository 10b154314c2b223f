/*
 * A list row that shows one Works as a cover, a title, an optional subtitle, the author and a
 * status widget. The layout is built once in init with Anko builders, which assign the lateinit
 * fields, and bindData then fills those fields for each item. Every bind replaces the click and
 * long-click handlers. A tap opens ProfileActivity with the works id. A long press shows a
 * one-item dialog, and choosing the item archives the works on a background thread.
 */
package com.talderex.book.reader.view.item

import android.content.DialogInterface
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.extension.TAG
import com.talderex.book.reader.extension.autoDimInNightMode
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.failure
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setBackgroundDrawableArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.verticalDivider
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.view.WorksCoverView
import com.talderex.book.reader.view.WorksStatusView
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.sdk25.listeners.onLongClick
import com.talderex.book.reader.R

class UserOwnCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle), ViewBinder<Works> {
    /**
     * These five views are assigned only inside the init layout block, and bindData reads them
     * afterwards.
     */
    private lateinit var coverView: WorksCoverView
    private lateinit var worksTitle: TextView
    private lateinit var worksSubtitle: TextView
    private lateinit var author: TextView
    private lateinit var worksStatusView: WorksStatusView

    init {
        eventAwareHere()
        verticalLayout {
            horizontalDivider()
            // Left to right, the inner row holds the cover, the text column, a divider and the
            // status view.
            linearLayout {
                leftPadding = horizontalPaddingMedium
                verticalPadding = verticalPaddingNormal
                setBackgroundDrawableArray(R.array.page_highlight_bg_color)
                // The cover is created with app rather than this view's context, and it is 58dp
                // wide with a height that follows its content.
                coverView = viewFactory({ WorksCoverView(app).noLabel() }) {
                    lparams {
                        width = dip(58)
                        height = wrapContent
                    }
                    topPadding = dip(1)
                    bottomPadding = intSize(R.dimen.padding_around_cover)
                    horizontalPadding = intSize(R.dimen.padding_around_cover)
                    autoDimInNightMode = true
                }
                verticalLayout {
                    horizontalPadding = horizontalPaddingNormal
                    // A weight of 1f gives the text column all the width that the fixed-width
                    // cover and status view leave, so a long title wraps to its two lines instead
                    // of pushing the status view aside.
                    lparams {
                        weight = 1f
                        height = matchParent
                    }
                    worksTitle = text {
                        maxLines = 2
                    }
                    worksSubtitle = secondaryText {
                        topPadding = verticalPaddingTiny
                        maxLines = 1
                    }
                    author = secondaryText {
                        topPadding = verticalPaddingNormal
                    }
                }
                verticalDivider()
                // The status view takes a fixed width from a dimension resource and fills the full
                // row height.
                worksStatusView = viewFactory({ WorksStatusView(app) }) {
                    lparams {
                        width = intSize(R.dimen.width_drawable_btn_normal)
                        height = matchParent
                    }
                }
            }
        }
    }

    override fun bindData(data: Works) {
        coverView.works(data)
        worksTitle.text = data.title
        // A null or empty subtitle hides the row; a non-empty one shows it again, so a reused
        // view does not keep the row hidden from an earlier Works.
        if (data.subtitle.isNullOrEmpty()) {
            worksSubtitle.gone()
        } else {
            worksSubtitle.visible()
            worksSubtitle.text = data.subtitle
        }
        author.text = data.author
        // A bundle gets no status view, but the works id is passed to the status view either way.
        worksStatusView.goneIf(data.isBundle)
        worksStatusView.worksId(data.id)

        // The handler is set again on each bind, so the lambda captures the current data, and a
        // reused row opens the works it now shows.
        onClick {
            ProfileActivity().from(this@UserOwnCardItemView).open(data.id)
        }

        // Long press offers to hide (archive) the works in the background
        onLongClick {
            AlertDialogFragment.Builder()
                .setItems(arrayOf(str(R.string.verb_hide_works)), DialogInterface.OnClickListener { _, _ ->
                    doAsync {
                        try {
                            worksRepo.archive(data.id)
                        } catch (e: DataLoadException) {
                            Logger.e(TAG, e)
                            this@UserOwnCardItemView.failure(e)
                        }
                    }
                })
                .create().show()
            // Returning true marks the long press as consumed.
            true
        }
    }
}
