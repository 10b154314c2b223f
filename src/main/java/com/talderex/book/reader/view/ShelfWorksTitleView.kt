/*
 * Renders a shelf item's title as rich text: the title, cut with "..." to fit, then an optional
 * update label, a sticky icon and an extra icon span. Every setter of the five display properties,
 * and every size change, rebuilds the whole text through displayText, so assigning several
 * properties in a row rebuilds several times. The binding adapter copies values from
 * ShelfItemViewModel. In list mode it also loads the rally icon off the UI thread and applies it
 * only if boundItem still points at the same item.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewTextFollowIconBinding
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel
import android.widget.FrameLayout

class ShelfWorksTitleView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), ReaderPanel {
    private val binding = ViewTextFollowIconBinding.inflate(inflator(), this, true)

    var mTextContent: String = ""
        set(value) {
            field = value
            displayText()
        }

    var imgIcon: IconFontSpan? = null
        set(value) {
            field = value
            displayText()
        }

    var isCoverMode: Boolean = false
       set(value) {
           field = value
           displayText()
       }

    var isSticky: Boolean = false
        set(value) {
            field = value
            displayText()
        }
    var showUpdate: Boolean = false
        set(value) {
            field = value
            displayText()
        }

    var maxLine: Int = 2

    /**
     * The shelf item this view was last bound to.
     */
    internal var boundItem: Any? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        displayText()
    }

    /**
     * 显示文字
     */
    private fun displayText() {
        val displayText = RichText()
        val contentText = mTextContent
        // The space budget treats all lines as one long row: a width of 300 px with maxLine 2
        // gives 600 px.
        val textViewWidth = width * maxLine
        val tagTextDesigner: LabelSpan?
        var temLabelFont = 0

        tagTextDesigner = if (showUpdate) {
            LabelSpan().borderColor("#26FF1500").borderRadius(4)
                .textColorInt(Res.getColor(R.color.text_text_event))
                .textSize(10.dp).leftMargin(5.dp).setVerticalPadding(2.dpF)
                .borderWidth(0.5f)
        } else              null
        
        val temText ="更新"
        // The label's width is measured with the title's own paint; it is 0 when showUpdate is
        // false.
        temLabelFont = if (tagTextDesigner != null && temText.isNotEmpty())
            tagTextDesigner.getSize(
                    binding.textWorksTitle.paint, temText, 0, temText.length, null
                ) else 0

        var temImg = 0
        if (imgIcon != null)
            temImg = imgIcon!!.getSpanWidth(binding.textWorksTitle.paint).toInt()

        val imgIcon2 = getThemedDrawable(R.drawable.ic_k_top)

        // Built on every call, even when not sticky; the right padding is 5dp only when an extra
        // icon will follow it.
        val topImage = if (imgIcon2 != null) {
            IconFontSpan(imgIcon2)
                .useOriginalColor()
                .paddingLeft(5.dp)
                .paddingRight(if (imgIcon == null) 0 else 5.dp)
                .verticalOffsetRatio(-0.1f)
        } else null

        val stickLen = if (isSticky && topImage != null)
            topImage.getSpanWidth(binding.textWorksTitle.paint).toInt()
        else 0

        // Whatever is left goes to the title: 600 - 40 (sticky) - 30 (icon) - 50 (label) - 15 (5dp
        // at density 3) = 465 px.
        val allLen = textViewWidth - stickLen - temImg - temLabelFont - 5.dp

        // The size is set before the title is measured below, so truncation uses the cover-mode
        // size.
        if (isCoverMode)
            binding.textWorksTitle.textSize = 14f* WidgetRegisterDelegate.sizeRadio()

        val isFullText = allLen >= binding.textWorksTitle.paint.measureText(contentText)
        var index = contentText.length

        // The budget is reduced by the width of "..." so the cut title plus the ellipsis still
        // fits; the returned index ends the kept substring.
        if (!isFullText) index = PaintUtils.breakText(
            binding.textWorksTitle.paint,
            contentText,
            allLen - binding.textWorksTitle.paint.measureText("...")
        )

        displayText.append(if (!isFullText) contentText.subSequence(0, index) as String + "..." else contentText)

        if (tagTextDesigner != null && temText.isNotEmpty() )
            displayText.appendWithSpans(temText, tagTextDesigner)

        // Pieces are appended in a fixed order: title, update label, sticky icon, extra icon.
        if (isSticky) displayText.appendIcon(topImage)
        if (imgIcon != null) displayText.appendIcon(imgIcon!!)
        binding.textWorksTitle.text = displayText
        // The layout request is posted so it runs after the new text has been applied.
        binding.textWorksTitle.post {
            binding.textWorksTitle.requestLayout()
        }
    }
}

@BindingAdapter("shelf_item_view_model")
fun bindShelfWorksTitleView(titleView: ShelfWorksTitleView, viewModel: ShelfItemViewModel) {
    val shelfItem = viewModel.shelfItem
    titleView.boundItem = shelfItem
    val title = shelfItem.works?.title
    // A null title leaves the previous binding's display values in place; only boundItem is
    // updated.
    if (title != null) {
        titleView.mTextContent = title
        titleView.isCoverMode = (viewModel.shelfViewModel.currentCoverMode.get() == "cover")
        // Clearing the icon keeps a recycled view from showing the previous item's icon while the
        // new one loads.
        titleView.imgIcon = null
        titleView.isSticky = shelfItem.is_sticky
        titleView.showUpdate = shelfItem.newlyUpdated()
    }
    // The icon is fetched only in list mode; cover mode never shows it.
    if (viewModel.shelfViewModel.currentCoverMode.get() == "list") {
        shelfItem.works?.rally?.icon?.let {
            titleView.doAsync {
                val imgIcon = ImageLoaderUtils.getImageSync(it)
                uiThread {
                    // A reference check: if the view was rebound to another item while loading,
                    // the stale icon is dropped.
                    if (titleView.boundItem !== shelfItem) return@uiThread
                    val iconSpan = IconFontSpan(imgIcon).ratio(WidgetRegisterDelegate.sizeRadio() *1.2f).setDrawOnCenter(true).useOriginalColor()
                    titleView.imgIcon = iconSpan
                    // Each assignment triggers another rebuild, now with the loaded icon's width
                    // counted in the budget.
                    shelfItem.works?.title?.let {
                        titleView.isSticky = shelfItem.is_sticky
                        titleView.mTextContent = it
                        titleView.showUpdate = shelfItem.newlyUpdated()
                    }
                }
            }
        }
    }
}
