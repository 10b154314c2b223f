/*
 * A match-parent text view that shows a works' title block. Assigning worksId reads that works
 * from the repository cache on a background thread. It then builds styled text on the UI thread. A
 * WorksUpdatedEvent for the same id repeats the load. Every constructor applies the same sizing,
 * padding, text size and line spacing. It also calls eventAwareHere(this).
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class TocHeaderView : AppCompatTextView {
    /**
     * The default 0 never triggers a load, because only the setter calls loadData. Assigning the
     * same id again reloads it.
     */
    var worksId = 0
        set(value) {
            field = value
            loadData(value)
        }

    /**
     * All three constructors repeat identical setup, so a change to one must be copied to the
     * others.
     */
    constructor(context: Context) : super(context) {
        eventAwareHere(this)

        ViewUtils.of(this)
                .widthMatchParent()
                .heightWrapContent()
                .commit()

        ViewUtils.setVerticalPaddingResId(this, R.dimen.general_subview_vertical_padding_huge)
        ViewUtils.setHorizontalPaddingResId(this, R.dimen.page_horizontal_padding)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimension(R.dimen.general_font_size_large))
        // Adds 1dp, converted to pixels, as extra spacing, and multiplies line height by 1.3.
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics), 1.3f)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        eventAwareHere(this)

        ViewUtils.of(this)
                .widthMatchParent()
                .heightWrapContent()
                .commit()

        ViewUtils.setVerticalPaddingResId(this, R.dimen.general_subview_vertical_padding_huge)
        ViewUtils.setHorizontalPaddingResId(this, R.dimen.page_horizontal_padding)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimension(R.dimen.general_font_size_large))
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics), 1.3f)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        eventAwareHere(this)

        ViewUtils.of(this)
                .widthMatchParent()
                .heightWrapContent()
                .commit()

        ViewUtils.setVerticalPaddingResId(this, R.dimen.general_subview_vertical_padding_huge)
        ViewUtils.setHorizontalPaddingResId(this, R.dimen.page_horizontal_padding)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimension(R.dimen.general_font_size_large))
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics), 1.3f)
    }

    private fun loadData(worksId: Int) {
        // Exceptions in the background block are passed to Logger.e, and the view stays unchanged.
        doAsync({ Logger.e(it) }) {
            val works = worksRepo.getFromCache(worksId)
            uiThread {
                // A cache miss leaves the view as it is, until a WorksUpdatedEvent loads it again.
                works?.let { updateView(it) }
            }
        }
    }

    /**
     * The event is delivered on the main thread, so loadData starts its background read from
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksUpdatedEvent) {
        // isValidFor decides whether the event concerns the id shown now. Other updates are
        // ignored.
        if (event.isValidFor(worksId)) {
            loadData(worksId)
        }
    }

    /**
     * Builds one RichText with up to four parts. The title is bold, dark and 1.6 times the size.
     * Subtitle, author and translator are bold grey, and each follows a '\n'. For example, title
     * "A" with only an author gives "A", a newline, then the author string. Colours are resolved
     * from the theme on every update.
     */
    private fun updateView(works: WorksV1) {
        val text = RichText()

        if (StringUtils.isNotEmpty(works.title)) {
            text.appendWithSpans(works.title,
                    ForegroundColorSpan(getThemedColor(R.attr.gray_black_333333)),
                    RelativeSizeSpan(1.6f),
                    StyleSpan(Typeface.BOLD)
            )
        }
        if (StringUtils.isNotEmpty(works.subtitle)) {
            text.append('\n').appendWithSpans(works.subtitle,
                    ForegroundColorSpan(getThemedColor(R.attr.gray_black50_777777)),
                    StyleSpan(Typeface.BOLD)
            )
        }
        if (StringUtils.isNotEmpty(works.author)) {
            text.append('\n').appendWithSpans(Res.getString(R.string.title_author_with_prefix, works.author),
                    ForegroundColorSpan(getThemedColor(R.attr.gray_black50_777777)),
                    StyleSpan(Typeface.BOLD)
            )
        }
        if (StringUtils.isNotEmpty(works.translator)) {
            text.append('\n').appendWithSpans(Res.getString(R.string.title_translator, works.translator),
                    ForegroundColorSpan(getThemedColor(R.attr.gray_black50_777777)),
                    StyleSpan(Typeface.BOLD)
            )
        }
        // Replaces the whole text, so fields now empty disappear on reload.
        setText(text)
    }
}
