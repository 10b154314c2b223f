/*
 * Shows the gift page of a work. The binding is inflated at construction, and init caps the note's
 * height, writes the recipient name and sets the top and bottom padding. Each setPage call runs
 * loadData, which fetches the works in the background and passes it to updateView on the UI
 * thread. updateView fills the giver, note and time only for gift works.
 */
package com.talderex.book.reader.view.page

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewPageGiftBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.manager.WorksManager
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.FlexibleScrollView
import com.talderex.book.reader.view.ParagraphView

open class GiftPageView(context: Context) : AbsPageView(context) {
    /**
     * Inflated into this view at construction, so each lazy view below resolves from this binding.
     */
    val binding = ViewPageGiftBinding.inflate(inflator, this, true)

    val mGiveTime: TextView by lazy { binding.giveTime }
    val mGiftNote: ParagraphView by lazy { binding.giftNote }
    val mGiver: TextView by lazy { binding.giver }
    val mRecipient: TextView by lazy { binding.recipient }
    val mGiftNoteContainer: FlexibleScrollView by lazy { binding.giftNoteContainer }
    val infoRoot: View by lazy { binding.infoRoot }

    private val VERTICAL_READER_GIFT_MARGIN = Utils.dp2pixel(50f)

    override fun isDraggable(): Boolean = false

    val mWorksManager = WorksManager

    init {
        // The note scrolls within page height minus 300dp; for example, a 2000px page where 300dp
        // is 900px caps it at 1100px.
        mGiftNoteContainer.setMaxHeight(App.get().pageHeight - Utils.dp2pixel(300f))
        mRecipient!!.text = Res.getString(R.string.text_recipient, UserManager.displayUserName)
        mGiftNote!!.setFirstLineIndent(ParagraphView.Indent.ALL)
        // The padding is chosen once here, so a later reading-mode change does not update it.
        setVerticalPadding()
    }

    private fun setVerticalPadding() {
        // Horizontal mode gets no vertical padding, and other modes get 50dp top and bottom.
        val margin = if (TouchPage.isReaderModeHorizon)
            0
        else
            (VERTICAL_READER_GIFT_MARGIN)
        infoRoot.setPadding(infoRoot.paddingLeft, margin, infoRoot.paddingRight, margin)
    }

    override fun setPage(worksId: Int, page: Int) {
        super.setPage(worksId, page)
        loadData(worksId)
    }

    open fun loadData(worksId: Int) {
        // The fetch runs off the UI thread, and the views are touched only inside the uiThread
        // block.
        doAsync {
            val works = mWorksManager.getWorks(worksId)
            uiThread {
                updateView(works)
            }
        }
    }

    open fun updateView(works: WorksV1) {
        // A non-gift works leaves the fields with whatever they showed before, which is the layout
        // defaults on a fresh view.
        if (!works.isGift) {
            return
        }
        mGiver!!.text = works.gift!!.from
        mGiftNote!!.setParagraphText(works.gift!!.note)
        // The shown gift time is the works' last purchase time.
        mGiveTime!!.text = DateUtils.formatDateWithUnit(works.lastPurchaseTime)

        // The recipient's typeface is set here on each update, although its text is only set in
        // init.
        mRecipient!!.typeface = Font.Typeface_SERIF
        mGiver!!.typeface = Font.Typeface_SERIF
        mGiftNote!!.setTypeface(Font.Typeface_SERIF)
        mGiveTime!!.typeface = Font.Typeface_SERIF
    }
}
