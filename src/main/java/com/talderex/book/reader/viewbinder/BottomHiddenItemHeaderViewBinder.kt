/*
 * Renders a header row stating how many list items are folded, with a help icon and an expand
 * handle. The Int item is the hidden count. Expanding is delegated to the callback given to
 * registerCallback, and its Boolean result becomes the binding's isExpanded state. itemName fills
 * the label, so it should be set before rows are bound.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.ViewBottomHiddenExtraItemHeaderBinding
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.ParagraphView
import com.drakeet.multitype.ItemViewBinder

class BottomHiddenItemHeaderViewBinder :
    ItemViewBinder<Int, BottomHiddenItemHeaderViewBinder.BottomHiddenItemHeaderViewHolder>() {

    private var hiddenCommentCallback: ReviewHiddenCommentCallback? = null
    private var forAnnotation = false
    /**
     * Word inserted into the title; for a count of 3 the title becomes "3 条" + itemName + "被折叠".
     */
    var itemName: String = "评论"

    fun registerCallback(callback: ReviewHiddenCommentCallback): BottomHiddenItemHeaderViewBinder {
        hiddenCommentCallback = callback
        return this
    }

    inner class BottomHiddenItemHeaderViewHolder(private val foldBinding: ViewBottomHiddenExtraItemHeaderBinding) : RecyclerView.ViewHolder(foldBinding.root),
        Dividerable {

        /**
         * Opts this row out of dividers through Dividerable.
         */
        override fun shouldAddDivider() = false

        fun bindHiddenCountData(itemCount: Int) {

            foldBinding.title = "$itemCount 条" + itemName + "被折叠"
            foldBinding.bottomDivider.showIf(!forAnnotation)

            if (forAnnotation) {
                foldBinding.foldHint.text = Res.getString(R.string.text_annotation_is_hidden, itemCount)
            }

            // Help icon drawn as an icon-font span with a vertical offset ratio of -0.15, followed
            // by a zero-width space.
            foldBinding.questionMark.text = RichText()
                .appendIcon(
                    IconFontSpan(R.drawable.v_problem)
                        .verticalOffsetRatio(-0.15f)
                )
                .append('\u200B')

            foldBinding.questionMark.setOnClickListener {
                // The explanation layout is inflated with the row's parent only for layout
                // parameters and is not attached, since the AlertDialogFragment hosts it; the OK
                // button adds no action of its own.
                val contentView = LayoutInflater.from(app)
                    .inflate(
                        R.layout.frag_content_hidden_explain,
                        foldBinding.root.parent as ViewGroup,
                        false
                    )

                contentView.findViewById<ParagraphView>(R.id.hidden_explanation).apply {
                    setShowBullet(true)
                    setParagraphText(str(R.string.msg_hidden_explanation))
                    setFirstLineIndent(ParagraphView.Indent.NONE)
                }

                AlertDialogFragment.Builder()
                    .setView(contentView)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                    }
                    .create()
                    .show()
            }

            foldBinding.expandHandler.setOnClickListener {
                // Without a registered callback the handle does nothing; otherwise the callback
                // decides the new state and its result drives isExpanded.
                hiddenCommentCallback?.let { clicked ->
                    val expanded = clicked.onHiddenReviewCommentExpandHandlerClicked()
                    foldBinding.isExpanded = expanded
                }
            }

            // Applies title and isExpanded at once instead of on the next frame, so a recycled
            // holder does not briefly show the previous count.
            foldBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BottomHiddenItemHeaderViewHolder {
        val binding =
            ViewBottomHiddenExtraItemHeaderBinding.inflate(
                inflater,
                parent,
                false
            )
        return BottomHiddenItemHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BottomHiddenItemHeaderViewHolder, item: Int) {
        holder.bindHiddenCountData(item)
    }

    interface ReviewHiddenCommentCallback {
        fun onHiddenReviewCommentExpandHandlerClicked(): Boolean
    }
}
