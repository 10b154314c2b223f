/*
 * Binds a card entity into a view holder that shows a title icon, a title link, a row of tags, a
 * description and a horizontal list of works. The view is inflated and given a horizontal layout
 * manager in onCreateViewHolder. The ViewHolder's init then sets up the adapter, item spacing,
 * scroll tracking and padding once per holder. Each bind picks one tab and shows its click target,
 * description and works. A tag check later rewrites the same shared items list and click targets
 * for the tab now shown.
 */
package com.talderex.book.reader.viewbinder.store

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.CardSummitStreakBinding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.SummitStreakWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.px
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.utils.DividerWidthUtils
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class SummitStreakWidgetCardViewBinder : ItemViewBinder<SummitStreakWidgetCardEntity, SummitStreakWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = CardSummitStreakBinding.inflate(inflater, parent, false)
        // The orientation is set once per inflated view, before the ViewHolder init attaches the
        // adapter to this list.
        root.list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)

        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SummitStreakWidgetCardEntity) {
        holder.bindHalfWidthListData(item)
    }

    inner class ViewHolder(val binding: CardSummitStreakBinding) : RecyclerView.ViewHolder(binding.root) {
        private var list: RecyclerView
        /**
         * It is attached to the list in init, so it follows every item bound into this holder.
         */
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        /**
         * The adapter property delegates to this lazy value, so its first use in init creates the
         * adapter.
         */
        private val adapterDelegate = lazy { MultiTypeAdapter() }
        private val adapter by adapterDelegate

        /**
         * One list instance is reused by bind and by onCheck, and each clears it before refilling,
         * so it never mixes two tabs' works.
         */
        private val items = mutableListOf<Any>()

        init {
            list = binding.list
            list.adapter = adapter

            // Only this item class has a binder, so works_list entries are shown through the
            // binder registered here.
            adapter.register(
                OriginalListWidgetCardEntity.OriginalListItem::class.java,
                OriginalListWidgetCardFastSellGoldenItemViewBinder()
            )

            // Every spacing input is scaled by the same ratio. The page width is converted from px
            // to dip, the divider width is computed from it, truncated to an Int, and turned back
            // into pixels with dp.
            val ratio = WidgetRegisterDelegate.sizeRadio()
            val dividerWidth = DividerWidthUtils(
                (Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing).px
                        + Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing).px * 2) * ratio,
                64 * ratio,
                0,
                5 * ratio,
                24 * ratio
            ).calDividerWidth(Utils.px2dip(App.get().pageWidth)).toInt().dp

            // edgeSpace is 0 because the left and right padding set below supply the space at the
            // list's ends.
            val decoration = SpacesItemDecoration(
                space = dividerWidth,
                edgeSpace = 0,
                isSkipFirstOrLastItem = false
            )
            // The guard keeps a single spacing decoration on this RecyclerView, even if this code
            // runs again for it.
            if (list.itemDecorationCount == 0) {
                list.addItemDecoration(decoration)
            }

            scrollStateDelegate.attach(list)

            // Both sides use the same spacing dimension that went into the divider calculation
            // above.
            list.leftPadding = Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing)
            list.rightPadding = Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing)


        }

        fun bindHalfWidthListData(t: SummitStreakWidgetCardEntity) {


            binding.titleIcon.let {
                // The previous drawable is cleared first, so a reused holder doesn't keep an older
                // card's icon.
                it.setImageDrawable(null)
                t.title?.data?.icon?.let {
                    val uri = Uri.parse(it)
                    // With no icon_size the size is null, and the image is still loaded. No icon
                    // means no load at all, and the view is left empty.
                    t.title?.data?.icon_size?.let { iconSize ->
                        ImageSize(iconSize.width.dp, iconSize.height.dp)
                    }.let { size ->
                        ImageLoaderUtils.displayImage(uri, binding.titleIcon, size)
                    }
                }
            }

            // Falls back to the first tab when none is marked as selected
            val firstSelected = t.data.firstOrNull {
                it.data.summit.is_selected
            } ?: t.data.firstOrNull()

            // The selected tab's summit uri wins, and the title link uri is used only when there
            // is no tab.
            binding.titleLink.update(t.title?.data?.link?.text).let {
                binding.titleLink.setOnClickListener {
                    val uri = firstSelected?.data?.summit?.uri ?: t.title?.data?.link?.uri
                    it.openUrl(uri)
                }
            }

            // Tapping the whole title area opens the same target as the link.
            binding.titleContainer.setOnClickListener {
                val uri = firstSelected?.data?.summit?.uri ?: t.title?.data?.link?.uri
                it.openUrl(uri)
            }

            // If t.data is empty, firstSelected is null and indexOf gives -1 as the checked index.
            binding.tags.apply {

                // Matches the tab used for the title, description and list below, which fall back
                // to the first tab when no tab reports is_selected().
                checkedIndex = t.data.indexOf(firstSelected)


                // On a tab change the link and title container targets are both swapped, so they
                // open the tab now shown.
                onCheck = {
                    this@ViewHolder.binding.titleLink.setOnClickListener { view ->
                        view.openUrl(it.data.summit.uri)
                    }
                    this@ViewHolder.binding.titleContainer.setOnClickListener { view ->
                        view.openUrl(it.data.summit.uri)
                    }

                    items.clear()
                    this@ViewHolder.binding.des.text = it.data.summit.desc
                    items.addAll(it.data.works_list)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }

                // The tags are handed over only after checkedIndex and onCheck are set.
                setData(t.data)
            }



            // If there is no tab, the description is set to null and the list stays empty after
            // the clear below.
            binding.des.text = firstSelected?.data?.summit?.desc

            items.clear()

            firstSelected?.data?.works_list?.let {
                items.addAll(it)
            }

            // The same list instance is assigned again after being changed in place, and a full
            // refresh redraws every item.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
