/*
 * Dialog that lists title/text rows, with a long-press on any row copying its text. Callers queue
 * entries with addInfo. onCreateContentView builds an empty vertical LinearLayout with dividers
 * between children, and onViewCreated inflates one row per queued entry into it. Rows are built
 * only once, in onViewCreated, so entries added after that point do not appear.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.util.ClipboardUtils
import com.talderex.book.reader.util.ToastUtils

/**
 * A container to show simple info list(title-description pairs).
 */
class SimpleInfoListDialogFragment : BaseDialogFragment() {

    /**
     * text may be null; the row then shows an empty content field.
     */
    data class Info(val title: String, val text: String?)

    private val infoList: MutableList<Info> = mutableListOf()

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(getThemedColor(R.attr.blue5_f8f9f9))
            dividerDrawable = getThemedDrawable(R.drawable.bg_horizontal_divider_themed)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // createView casts the fragment's view to ViewGroup, so rows are built only when the root
        // is one.
        if (view !is ViewGroup) return

        infoList.forEach { createView(it) }
    }

    /**
     * Appends in call order; duplicates are kept and shown as separate rows.
     */
    fun addInfo(title: String, text: String?) {
        infoList.add(Info(title, text))
    }

    private fun createView(info: Info) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the parent's layout params apply; the row is added
        // explicitly at the end.
        val itemView = inflater.inflate(R.layout.view_item_simple_info_list, view as ViewGroup, false)
        val titleView = itemView.findViewById<TextView>(R.id.title)
        val contentView = itemView.findViewById<TextView>(R.id.content)
        titleView.text = info.title
        contentView.text = info.text

        // Returning true consumes the long press. The toast text names the entry's title.
        itemView.setOnLongClickListener {
            ClipboardUtils.copy(info.text)
            ToastUtils.showToastImmediately("${info.title} 已复制到剪贴板")
            true
        }

        (view as ViewGroup).addView(itemView)
    }


}
