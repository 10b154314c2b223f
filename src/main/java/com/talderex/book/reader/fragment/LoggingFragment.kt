/*
 * Debug screen that lists the log entries held by DebugHelper, one text row per entry. A delete
 * menu item clears both DebugHelper's store and the adapter. Long-pressing a row copies part of
 * its entry to the clipboard. Each entry is drawn as a small gray header above its body, split at
 * a blank line.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.helper.DebugHelper
import com.talderex.book.reader.util.ClipboardUtils
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.textColor

class LoggingFragment : BaseRecyclerListFragment<String>() {

    init {
        setTitle("日志")
    }

    override fun onLoadData(): List<Any> {
        return DebugHelper.getLogData()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter?.register(String::class.java, LogViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing the adapter as well as DebugHelper empties the list at once;
        // notifyDataSetChanged is needed because the items are replaced wholesale.
        optionsMenu(R.menu.delete) {
            DebugHelper.clear()
            adapter?.items = emptyList()
            adapter?.notifyDataSetChanged()
        }

        list?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    inner class LogViewBinder : ItemViewBinder<String, LogViewBinder.Holder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
            return TextView(parent.context).apply {
                setPadding(10.dp)
                textColor = getThemedColor(R.attr.gray_black_333333)
                textSize = 14f
            }.let { Holder(it) }
        }

        override fun onBindViewHolder(holder: Holder, item: String) {
            // Only the text before the first blank line and the text after the last one are kept,
            // so "GET /a\n\nbody" gives the header "GET /a" and the body "body". An entry with no
            // blank line becomes both, so it shows twice.
            val detail = item.split("\n\n").first()
            val innerTitle = item.split("\n\n").last()
            holder.view.setOnLongClickListener {
                // Copies the body only, never the gray header.
                ClipboardUtils.copy(innerTitle)
                ToastUtils.showToastImmediately("copied")
                true
            }
            holder.view.text = RichText()
                .appendWithSpans(
                    detail, arrayOf(
                        RelativeSizeSpan(0.8f),
                        ForegroundColorSpan(getThemedColor(R.attr.gray_a6a6a6))
                    )
                )
                .append("\n")
                .append(innerTitle)
        }

        /**
         * The view has no parent when the holder is created, so rootView is the TextView itself.
         */
        inner class Holder(val view: TextView) : RecyclerView.ViewHolder(view.rootView)
    }
}
