/*
 * Shows one row of a bookmark or underline list. setBookmark and setAnnotation turn their entity
 * into shared arguments, and both end in fillView. On each call fillView sets the thumbnail, the
 * abstract or status hint, the date, the progress tag and the delete action, so a reused row keeps
 * none of these from its last binding. showSelectionMode swaps the more button for the checkbox
 * without rebinding.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemBookmarkBinding
import com.talderex.book.reader.delegate.WorksUgcDelegate
import com.talderex.book.reader.entity.Bookmark
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.invisibleIf
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.ViewUtils
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.topPadding
import java.util.UUID

/**
 * List row for a bookmark or an underline; the type only changes the label and the tag icon.
 */
class UgcItemView(context: Context) : ConstraintLayout(context) {
    /**
     * The two-argument ViewBinding inflate attaches the layout's children straight to this
     * ConstraintLayout, so the row has no extra wrapper view.
     */
    private val binding = ItemBookmarkBinding.inflate(inflator(), this)
    /**
     * Receives the row's UUID when delete is picked in the more-button sheet; the default does
     * nothing until the owner assigns it.
     */
    var onDelete = { noteId: UUID -> }

    init {
        horizontalPadding = 15.dp
        topPadding = 15.dp
        bottomPadding = 10.dp
        clipToPadding = false
        clipChildren = false

        background = getThemedDrawable(R.drawable.selector_theme_blue5)
    }

    private enum class UgcType {
        BOOKMARK,
        UNDERLINE
    }

    /**
     * Bookmarks pass their thumbnail and update time, and their integer progress goes through
     * unchanged, so a negative value hides the tag.
     */
    fun setBookmark(bookmark: Bookmark, status: WorksUgcDelegate.UgcStatus, pricingTime: String?) {
        fillView(
            bookmark.uuid,
            bookmark.thumbnailUri,
            bookmark.abstract,
            DateUtils.formatDate(bookmark.updateTime),
            status,
            pricingTime,
            UgcType.BOOKMARK,
            bookmark.progress
        )
    }

    /** An underline or note of the works; its progress is the percentage text the list saved. */
    fun setAnnotation(note: Note, status: WorksUgcDelegate.UgcStatus, pricingTime: String?) {
        // Annotations pass no thumbnail, so it is hidden, and the date comes from createTime.
        // Progress text is parsed: "42.7" becomes 42.7f, then 42, shown as "42%"; null or
        // unparsable text becomes -1, which hides the tag.
        fillView(
            note.uuid,
            null,
            note.markedContentSafe,
            DateUtils.formatDate(note.createTime),
            status,
            pricingTime,
            UgcType.UNDERLINE,
            note.progress?.toFloatOrNull()?.toInt() ?: -1
        )
    }

    private fun fillView(
        noteId: UUID,
        thumbnailUri: String?,
        abstract: CharSequence?,
        createTime: String,
        status: WorksUgcDelegate.UgcStatus,
        pricingTime: String?,
        type: UgcType,
        readingProgress: Int,
        selected: Boolean = false
    ) {

        if (thumbnailUri.isNullOrEmpty()) {
            binding.thumbnail?.visibility = GONE
        } else {
            binding.thumbnail?.visibility = VISIBLE
            ImageLoaderUtils.displayImageSkippingDiscCache(thumbnailUri, binding.thumbnail)
        }

        // Names the kind of item in the hint texts below.
        val typeName = when (type) {
            UgcType.BOOKMARK -> "书签"
            UgcType.UNDERLINE -> "划线"
        }
        // A negative progress hides the tag and clears the progress text, so a reused view never
        // shows the previous row's values.
        if (readingProgress >= 0) {
            binding.itemUgcBookmarkBottom.ivTag.visible()
            binding.itemUgcBookmarkBottom.ivTag.setImageResource(
                if (type == UgcType.BOOKMARK) R.drawable.v_bookmark else R.drawable.v_underline
            )
            binding.itemUgcBookmarkBottom.readingProgress.text = "$readingProgress%"
        } else {
            binding.itemUgcBookmarkBottom.ivTag.gone()
            binding.itemUgcBookmarkBottom.readingProgress.text = ""
        }

        // The listener is replaced on every bind, so the sheet's single delete button reports this
        // binding's noteId, never a previous item shown by a reused row.
        binding.itemUgcBookmarkBottom.moreBtn?.setOnClickListener { view ->
            val fragment = GeneralBottomInnerFragment().also {
                it.addView("删除", GeneralBottomInnerFragment.ButtonType.Secondary) {
                    onDelete.invoke(noteId)
                    it.dismissBottomSheetFragment()
                }
            }
            GeneralBottomFragment().setPrimaryFragment(fragment).show(this)
        }


        // Without an abstract, show a hint explaining why the content isn't available
        if (abstract.isNullOrEmpty() && status != WorksUgcDelegate.UgcStatus.DOWNLOADED) {
            ViewUtils.gone(binding.abstractText)
            ViewUtils.visible(binding.pricedHintText)

            when (status) {
                WorksUgcDelegate.UgcStatus.NOT_PURCHASED -> {
                    // When pricingTime is present, the hint also says when the works was priced;
                    // when it is null, only the pay-to-see sentence remains.
                    val text = if (pricingTime != null)
                        "该作品已于 $pricingTime 由作者定价。付费部分的${typeName}，购买后可见。"
                    else
                        "付费部分的${typeName}，购买后可见。"
                    binding.pricedHintText.setText(text)
                }

                WorksUgcDelegate.UgcStatus.NOT_DOWNLOADED -> {
                    binding.pricedHintText.setText("该章节尚未下载。章节内的${typeName}内容，下载后可见。")
                }

                WorksUgcDelegate.UgcStatus.WITHDRAWN -> {
                    binding.pricedHintText.setText("该章节已下架。")
                }

                else -> {
                    binding.pricedHintText.setText("该章节已修订。")
                }

            }
        } else {
            // Each branch sets visibility both ways, undoing whatever the previous binding of a
            // reused row chose.
            binding.abstractText?.text = abstract
            ViewUtils.gone(binding.pricedHintText)
            ViewUtils.visible(binding.abstractText)
        }

        binding.itemUgcBookmarkBottom.createDate.text = createTime
        ViewUtils.showTextIf(
            DebugSwitch.on("app_debug_show_note_ids"),
            binding.dataUuid,
            noteId.toString()
        )
        // Neither setter passes selected, so it is false here, and every bind clears the checkbox
        // and the view's selected state.
        binding.checkbox?.isChecked = selected
        isSelected = selected
        refreshDrawableState()
    }

    /**
     * Shows one control per row: the checkbox in selection mode and the more button otherwise. The
     * checkbox's checked state is left to fillView.
     */
    fun showSelectionMode(booleanVal: Boolean) {
        binding.checkbox?.showIf(booleanVal)
        binding.itemUgcBookmarkBottom.moreBtn?.invisibleIf(booleanVal)
    }

}
