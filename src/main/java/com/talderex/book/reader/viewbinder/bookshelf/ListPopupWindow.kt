/*
 * Shows a focusable popup holding a vertical RecyclerView of PopupItem rows, with a Divider row
 * inserted after each item that asks for one. Callers create the window, may set type, then call
 * setDataList, which flattens items and dividers into the MultiTypeAdapter, pads the rows that
 * border a divider or a list end, and sizes the window height from those rows. ListItemViewBinder
 * draws each row using the row height it shares with the window through the type setter, and
 * closes the window through the dismiss callback it is given. Helper methods look up bound row
 * views and adjust the container's corners, padding and margin.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.CorneredBorderLayout
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.topPadding

class ListPopupWindow(context: Context) : RelativePopupWindow() {
    companion object {
        /** A popup of the normal size and look. */
        fun default(context: Context) = ListPopupWindow(context)

        /**
         * Row heights and divider spacing for the two Type values, converted to pixels once when
         * the companion is first used.
         */
        private val ITEM_HEIGHT_LARGE = Utils.dp2pixel(44f)
        private val ITEM_HEIGHT_NORMAL = Utils.dp2pixel(40f)
        private val DIVIDER_MARGIN_LARGE = Utils.dp2pixel(12f)
        private val DIVIDER_MARGIN_NORMAL = Utils.dp2pixel(6f)
    }


    private var itemTextSize = 14f
    /**
     * Current row height in pixels; set by type and used both in the window height sum and,
     * through viewBinder, in each row's height.
     */
    private var itemHeight = ITEM_HEIGHT_NORMAL
    /**
     * Padding added above and below rows that border a divider or a list end; read only inside
     * setDataList, so type must be set before the data for a change to take effect.
     */
    private var dividerMargin = DIVIDER_MARGIN_NORMAL
    private val adapter = MultiTypeAdapter()
    /**
     * The last items passed to setDataList, without dividers.
     */
    private var dataList = listOf<PopupItem>()
    /**
     * Created once with the initial text size and height; its dismiss callback closes this popup
     * after a row is tapped.
     */
    private var viewBinder = ListItemViewBinder(itemTextSize, itemHeight, { dismiss() })
    lateinit var list: RecyclerView

    private lateinit var container: CorneredBorderLayout

    enum class Type {
        LARGE,
        NORMAL
    }

    var type: Type = Type.NORMAL
        set(value) {
            field = value
            when (value) {
                Type.LARGE -> {
                    itemHeight = ITEM_HEIGHT_LARGE
                    dividerMargin = DIVIDER_MARGIN_LARGE
                }
                Type.NORMAL -> {
                    itemHeight = ITEM_HEIGHT_NORMAL
                    dividerMargin = DIVIDER_MARGIN_NORMAL
                }
            }
            // The binder keeps its own copy of the height, so without this step rows would still
            // be bound at the old height.
            viewBinder.itemHeight = itemHeight
        }

    init {
        val rootView = View.inflate(context, R.layout.popup_window, null)
        list = rootView.findViewById<RecyclerView>(R.id.list)
        container = rootView.findViewById<CorneredBorderLayout>(R.id.popup_container)
        contentView = rootView
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = Res.getDimension(R.dimen.default_elevation)
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true

        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Starts empty; rows appear only after setDataList.
        adapter.items = dataList
        // Each class is tied to one binder, so the flat list built in setDataList can mix
        // PopupItem and Divider elements.
        adapter.register(PopupItem::class.java, viewBinder)
        adapter.register(Divider::class.java, DividerViewBinder())
        list.adapter = adapter

        // Lets the popup be drawn over its anchor view rather than beside it when shown as a
        // drop-down.
        PopupWindowCompat.setOverlapAnchor(this, true)
    }

    fun setDataList(data: List<PopupItem>) {
        dataList = data
        // Example: items A (hasDivider), B, C give the flat list A, Divider, B, C.
        val list = mutableListOf<Any>()

        data.forEach {
            list.add(it)
            if (it.hasDivider) {
                list.add(Divider(dividerMargin, it.dividerColor))
            }
        }

        // Gives dividerMargin as top padding to an item that is first or follows a divider, and as
        // bottom padding to one that is last or precedes a divider; Divider elements pass through
        // the safe casts as null and are left alone. For A, Divider, B, C this pads A top and
        // bottom, B top only and C bottom only.
        list.forEachIndexed { index, any ->
            val item = any as? PopupItem
            if (((any is PopupItem) && index == 0) || list.getOrNull(index - 1) is Divider) {
                item?.topPadding = dividerMargin
            }

            if (((any is PopupItem) && index == list.size - 1) || list.getOrNull(index + 1) is Divider) {
                (any as? PopupItem)?.bottomPadding = dividerMargin
            }
        }

        adapter.items = list
        height = dataList.size * itemHeight
        // The final height is the list's own padding plus, for each item, its row height and
        // paddings; Divider rows add nothing to the sum. With NORMAL sizes (40 and 6 dp) the
        // example gives 52 + 46 + 46 = 144 dp plus the list padding.
        var totalHeight = this.list.paddingTop + this.list.paddingBottom
        data.forEach {
            totalHeight += itemHeight + it.topPadding + it.bottomPadding
        }
        height = totalHeight
        // Full refresh, so every shown row is rebound with its new paddings and the current
        // itemHeight.
        adapter.notifyDataSetChanged()
    }

    /**
     * The index counts Divider rows too and is used as a child index of the RecyclerView, so it
     * reaches only rows currently attached; getChildAt gives null for an index past the attached
     * children.
     */
    fun getItemViewAt(index: Int): View? {
        if (index < list.adapter?.itemCount ?: 0) {
            return list.getChildAt(index)
        }
        return null
    }

    /**
     * Searches the flat adapter list, dividers included, for the first PopupItem with this id,
     * then uses that position as a child index; returns null when nothing matches or the position
     * is beyond the attached children. Items keep the default id 0 unless given one.
     */
    fun getItemById(id: Int): View? {
        val position = adapter.items.indexOfFirst { it is PopupItem && it.id == id }

        if (position < list.childCount && position > -1) {
            return list.getChildAt(position)
        }
        return null
    }

    /**
     * Binds PopupItem rows; textSize and itemHeight are shared by all rows, while padding, icon,
     * colours and click behaviour come from each item.
     */
    class ListItemViewBinder(
        var textSize: Float,
        var itemHeight: Int,
        val onDismiss: () -> Unit
    ) :
        ItemViewBinder<PopupItem, ListItemViewBinder.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val icon = view.findViewById<ImageView>(R.id.popup_item_icon)
            val title = view.findViewById<TextView>(R.id.popup_item_title)
            val root = view.findViewById<ViewGroup>(R.id.popup_list)
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val itemView = inflater.inflate(R.layout.item_popup_window, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: PopupItem) {
            (holder.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = item.leftMargin
            }

            holder.title.textSize = textSize
            holder.title.requestLayout()
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                // Row height is the shared height plus the item's paddings, the same sum
                // setDataList uses for the window height.
                height = itemHeight + item.topPadding + item.bottomPadding
            }

            item.id?.let {
                holder.itemView.id = it
            }

            // The icon is shown only when both a resource and a visibility are given; otherwise it
            // is hidden with GONE.
            if (item.iconRes != null && item.iconVisibilityState != null) {
                // tintColor is resolved against the row's context through Res.getThemeColor and
                // applied as a tint list before the drawable is set.
                if (item.tintColor != null) {
                    ImageViewCompat.setImageTintList(
                        holder.icon,
                        ColorStateList.valueOf(
                            Res.getThemeColor(holder.itemView.context, item.tintColor)
                        )
                    )
                    holder.icon.setImageDrawable(Res.getDrawable(item.iconRes))
                } else {
                    holder.icon.setImageResource(item.iconRes)
                    // A dark icon takes the title's own colour state list, so it follows the
                    // title's colours.
                    if (item.isDarkIcon) ImageViewCompat.setImageTintList(holder.icon, holder.title.textColors)

                }

                holder.icon.layoutParams.apply {
                    height = item.iconHeight
                    width = item.iconWidth
                }
                holder.icon.requestLayout()
                holder.icon.visibility = item.iconVisibilityState
            } else {
                holder.icon.visibility = View.GONE
            }

            holder.title.text = item.title
            holder.itemView.isEnabled = item.enabled
            holder.title.isEnabled = item.enabled

            // Each colour rebuilds the title as a spanned copy; when both are set, textColorInt is
            // applied last and wins.
            item.textColor?.let {
                holder.title.text =
                    RichText().appendWithSpans(
                        item.title,
                        ForegroundColorSpan(Res.getThemeColor(holder.itemView.context, it))
                    )
            }
            item.textColorInt?.let { color ->
                holder.title.text =
                    RichText().appendWithSpans(
                        item.title,
                        ForegroundColorSpan(color)
                    )
            }


            // A null isChecked counts as unchecked.
            holder.itemView.isActivated = item.isChecked == true

            item.itemBg?.let {
                holder.root.backgroundResource = it
            }

            // The popup closes after the item's own click handler runs, unless the item keeps it open.
            if (item.listener != null) {
                holder.itemView.onDebounceClick {
                    item.listener?.onClick(it)
                    if (item.dismiss) onDismiss()
                }
            }
        }
    }

    /**
     * @param textColor: 文字颜色
     * @param tintColor: ICON 的颜色，如果为空则不设置 tint 属性
     * @param iconRes: ICON 资源 ID，如果为空则不显示 ICON
     */
    class PopupItem(
        @DrawableRes val iconRes: Int? = null,
        val iconVisibilityState: Int? = null,
        val title: CharSequence,
        val hasDivider: Boolean = false,
        var listener: View.OnClickListener? = null,
        @ColorRes val tintColor: Int? = null,
        @IdRes val id: Int? = 0,
        @ColorRes var textColor: Int? = null,
        val isChecked: Boolean? = false,
        val leftMargin: Int = 5.getDp(),
        @DrawableRes val itemBg: Int? = null,
        @ColorInt var textColorInt: Int? = null,
        /** The icon is drawn dark: it is tinted with the title's colour so it reads in night mode too. */
        val isDarkIcon: Boolean = false,
        /** The title's colour as a colour value, the same as textColorInt. */
        @ColorInt color: Int? = null
    ) {
        /**
         * Runs before any secondary constructor body; a non-null color replaces a textColorInt
         * given alongside it.
         */
        init {
            color?.let { textColorInt = it }
        }

        /**
         * Set by setDataList to dividerMargin for rows next to a divider or at a list end, and
         * added to the row height on bind.
         */
        var bottomPadding = 0
        var topPadding = 0

        /**
         * Icon size in pixels, written into the icon's layout params on each bind.
         */
        var iconWidth = 22.getDp()
        var iconHeight = 22.getDp()

        /** Whether a tap closes the popup after the item's own handler has run. */
        var dismiss = true

        /** A disabled item is shown dimmed and takes no taps. */
        var enabled = true

        /** The theme colour attribute of the divider under the item (hasDivider), or null for the default. */
        @AttrRes
        var dividerColor: Int? = null

        /** The text form: a title only; onClickListener runs on a tap. */
        constructor(titleString: CharSequence, enabled: Boolean, onClickListener: () -> Unit) :
            this(title = titleString, listener = View.OnClickListener { onClickListener() }) {
            this.enabled = enabled
        }

        /** The checked-list form: an icon shown with the visibility given, and a divider under it when dividerBottom. */
        constructor(
            @DrawableRes icon: Int,
            visibility: Int,
            title: CharSequence,
            dividerBottom: Boolean = false,
            onClick: () -> Unit,
            @AttrRes dividerColor: Int? = null,
            @IdRes id: Int? = 0
        ) : this(icon, visibility, title, dividerBottom, View.OnClickListener { onClick() }, id = id) {
            // Set here because the primary constructor takes no divider colour; setDataList copies
            // it into the Divider placed after this item.
            this.dividerColor = dividerColor
        }

        /**
         * The menu form: onItemClick runs on a tap, and the popup closes afterwards only when
         * dismiss is true. The colours are theme attributes, as textColor and tintColor are.
         */
        constructor(
            @DrawableRes iconId: Int?,
            iconVisibilityState: Int?,
            onItemClick: () -> Unit,
            title: CharSequence,
            dismiss: Boolean,
            colorTextId: Int? = null,
            colorIconId: Int? = null
        ) : this(iconId, iconVisibilityState, title, listener = View.OnClickListener { onItemClick() },
            tintColor = colorIconId, textColor = colorTextId) {
            this.dismiss = dismiss
        }
    }

    /**
     * The margin is taken from dividerMargin when setDataList creates the divider; color is a
     * theme attribute, and null leaves the row's background untouched on bind.
     */
    data class Divider(val dividerMargin: Int, @AttrRes val color: Int? = null)

    class DividerViewBinder :
        ItemViewBinder<Divider, DividerViewBinder.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val itemView =
                inflater.inflate(R.layout.view_themed_divider_horizontal, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: Divider) {
            item.color?.let { holder.itemView.setBackgroundColor(Res.getThemeColor(holder.itemView.context, it)) }
        }
    }

    /**
     * Clears the container's lt and rt flags.
     */
    fun topNoCorner() {
        container.lt = false
        container.rt = false
    }

    /**
     * Sets the container's top padding in pixels.
     */
    fun topPadding(size: Int) {
        container.topPadding = size
    }

    /**
     * Gives the content view a 6 dp top margin through the params extension.
     */
    fun topMargin() {
        this.contentView.params {
            topMargin(6.getDp())
        }
    }
}
