/*
 * Renders a TeenagerWork as a titled, horizontally scrolling row. onCreateViewHolder inflates the
 * layout and gives its inner list a horizontal LinearLayoutManager. The holder's init sets the
 * item spacing, side padding and scroll tracking once, and bindList swaps in the work's items.
 * Each holder owns its own MultiTypeAdapter and backing list, which draw TeenagerWork.Work entries
 * through TeenagerListItemViewBinder, so nested rows never share an adapter.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.TeenagerWork
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.px
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.utils.DividerWidthUtils
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class TeenagerListViewBinder : ItemViewBinder<TeenagerWork, TeenagerListViewBinder.ListViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ListViewHolder =
        inflater.inflate(R.layout.teenager_list, parent, false).let {
            it.findViewById<RecyclerView>(android.R.id.list).apply {
                layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            }
            ListViewHolder(it)
        }

    override fun onBindViewHolder(holder: ListViewHolder, item: TeenagerWork) {
        holder.bindList(item)
    }

    inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This is the adapter's backing list. bindList clears and refills this same instance in
         * place.
         */
        private var items: MutableList<Any> = mutableListOf()
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        /**
         * The adapter is created lazily on the first bindList and wraps the items instance above.
         */
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter(items).apply {
                register(TeenagerWork.Work::class.java, TeenagerListItemViewBinder())
            }
        }
        private val list = itemView.findViewById<RecyclerView>(android.R.id.list)
        private val titleView = itemView.findViewById<TextView>(R.id.tv_title)

        /**
         * This block runs once per holder, not once per bind. Adding the decoration in bindList
         * would stack another one on every rebind.
         */
        init {
            val sizeRadio = WidgetRegisterDelegate.sizeRadio()
            // The horizontal space outside the items is the widget spacing plus the page spacing
            // counted twice, once per side, all scaled by sizeRadio.
            val pageHorizontalSpace =
                (Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing).px +
                    Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing).px * 2) * sizeRadio

            // DividerWidthUtils receives that space, WIDTH_DP, 0, MARGIN_DP and SCREEN_WIDTH_DP
            // (the three constants scaled by sizeRadio) and the page width passed through px2dip.
            // Its result is truncated to Int and passed through dp to become the
            // SpacesItemDecoration spacing.
            list.addItemDecoration(
                SpacesItemDecoration(
                    DividerWidthUtils(
                        pageHorizontalSpace,
                        WIDTH_DP * sizeRadio,
                        0,
                        MARGIN_DP * sizeRadio,
                        SCREEN_WIDTH_DP * sizeRadio
                    ).calDividerWidth(Utils.px2dip(App.get().pageWidth)).toInt().dp,
                    0,
                    false
                )
            )
            list.apply {
                leftPadding = LIST_PADDING_DP.dp * sizeRadio
                rightPadding = LIST_PADDING_DP.dp * sizeRadio
            }
            // With clipping off, items draw into the padded area while scrolling instead of being
            // cut at the padding edge.
            list.clipChildren = false
            list.clipToPadding = false

            scrollStateDelegate.attach(list)
        }

        fun bindList(item: TeenagerWork) {
            // The first assignment triggers the lazy adapter's creation. Later binds set the same
            // instance again.
            list.adapter = adapter
            titleView.text = item.title
            items.clear()
            items.addAll(item.items)
            // items is already the adapter's list, so this passes the same instance back.
            // notifyDataSetChanged then redraws every child, because no finer-grained change
            // events are computed.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val LIST_PADDING_DP = 16
        private const val WIDTH_DP = 64
        private const val MARGIN_DP = 5
        private const val SCREEN_WIDTH_DP = 24
    }
}
