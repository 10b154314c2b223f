/*
 * Binds shelf folder groups into rows of a MultiType list, showing the folder name, a works count,
 * a cover and, outside group-to-view mode, a "..." menu. The menu offers rename, which opens
 * EditShelfGroupFragment, and disband, which asks for confirmation, removes the group through
 * ShelfManager on a background thread and then runs the item's onDismissCallback on the UI thread.
 * Each row click passes the bound ShelfGroupItem to its onItemClick lambda. Callers can set
 * onDismissCallback after building the item, because it is a var with an empty default.
 */
package com.talderex.book.reader.viewbinder.shelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.shelf.EditShelfGroupFragment
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.textColor
import org.jetbrains.anko.uiThread

class ShelfGroupViewBinder :
    ItemViewBinder<ShelfGroupViewBinder.ShelfGroupItem, ShelfGroupViewBinder.ViewHolder>() {

    /**
     * Looks up each child view once per holder; the results are used with safe calls, so a layout
     * without one of these ids skips that view instead of crashing. shouldAddDivider returns
     * false, so Dividerable consumers add no divider under group rows.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view), Dividerable {
        var tv_title = view.findViewById<TextView>(R.id.shelf_book_group_title)
        var tv_more = view.findViewById<TextView>(R.id.shelf_book_group_more)
        var anchor_view = view.findViewById<TextView>(R.id.group_more_anchor)
        var tv_subtitle = view.findViewById<TextView>(R.id.shelf_book_group_subtitle)
        var iv_cover = view.findViewById<AppCompatImageView>(R.id.shelf_book_group_cover)
        override fun shouldAddDivider() = false

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.shelf_group_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Two flags drive the row: isNewGroupItem changes the title color and hides the subtitle, and
     * isInGroupToView hides the menu and enables the fixed icon for id 0.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: ShelfGroupItem) {
        val data = item.group
        val isInGroup = item.isNewGroupItem
        val isInGroupToView = item.isInGroupToView
        holder.tv_title?.text = data.name
        holder.tv_title?.textColor =
            if (isInGroup) {
                Res.getColor(R.color.blue_n)
            } else {
                Res.getThemeColor(holder.itemView.context, R.attr.gray_black_333333)
            }
        // The subtitle is the folder's works_count followed by a unit suffix, so a folder with 7
        // works shows "7 部".
        holder.tv_subtitle?.text = "${data.works_count} 部"
        holder.tv_subtitle?.showIf(!isInGroup)

        // The click listener is set again on every bind, so a recycled holder always acts on the
        // folder it currently shows, not on an earlier one.
        if (isInGroupToView) {
            holder.tv_more?.gone()
        } else {
            holder.tv_more?.visible()
            holder.tv_more?.text = "..."
            holder.tv_more?.setOnClickListener {
                val mContext = holder.itemView.context
                // A new popup, 180dp wide, is built on each click, and both menu entries capture
                // it so they can dismiss it.
                val listPopupWindow =
                    ListPopupWindow(mContext).apply { width = dipF(180).toInt() }
                val list =
                    ArrayList<ListPopupWindow.PopupItem>().apply {
                        add(
                            ListPopupWindow.PopupItem(
                                R.drawable.ic_v_pencil,
                                0,
                                "重命名分组",
                                true,
                                View.OnClickListener {
                                    // Opens the edit screen with the folder's current id and name,
                                    // then dismisses the menu.
                                    EditShelfGroupFragment.editGroup(
                                            data.id,
                                            data.name
                                        )
                                        .showAsActivity(
                                            holder.itemView
                                        )
                                    listPopupWindow?.dismiss()
                                })
                        )
                        add(
                            ListPopupWindow.PopupItem(
                                R.drawable.ic_v_disband,
                                0,
                                "解散分组",
                                false,
                                View.OnClickListener {
                                    // The group is removed only after the user confirms; cancel
                                    // does nothing and leaves the menu open.
                                    AlertDialogFragment.Builder().setMessage(R.string.dismiss_group_hint)
                                        .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                                            this@ShelfGroupViewBinder.doAsync {
                                                // Removal runs inside doAsync, off the main thread;
                                                // the callback and dismiss are posted back through
                                                // uiThread so view work happens on the main thread.
                                                ShelfManager.removeGroup(data.id)
                                                uiThread {
                                                    item.onDismissCallback.invoke()
                                                    listPopupWindow?.dismiss()
                                                }
                                            }
                                        }
                                        .setNegativeButton(R.string.dialog_button_cancel) { _, _ -> nop }
                                        .create()
                                        .show()
                                })
                        )
                    }
                listPopupWindow.setDataList(list)

                // The popup overlaps its anchor, sits below it, aligns left and is shifted down by
                // 5dp. It is shown only when the anchor view was found.
                if (it != null && holder.anchor_view != null) {
                    PopupWindowCompat.setOverlapAnchor(listPopupWindow, true)
                    listPopupWindow.showOnAnchor(
                        holder.anchor_view!!,
                        RelativePopupWindow.VerticalPosition.BELOW,
                        RelativePopupWindow.HorizontalPosition.LEFT,
                        0,
                        dipF(5).toInt()
                    )
                }
            }
        }

        // In group-to-view mode, a folder with id 0 gets the bundled add icon, bounded to 10dp by
        // 10dp, instead of a cover loaded from a URL.
        if (isInGroupToView && data.id == 0) {
            var drawable = Res.getDrawable(R.drawable.v_add_blue_n)
            drawable?.setBounds(
                0,
                0,
                Utils.dp2pixel(10f),
                Utils.dp2pixel(10f)
            )
            holder.iv_cover?.setImageDrawable(drawable)
        } else {
            ImageLoaderUtils.displayImage(data.cover_url, holder.iv_cover)
        }
        holder.view.setOnClickListener {
            item.onItemClick.invoke(item)
        }

    }

    /**
     * Row model. isNewGroupItem is a var, so a caller can change the highlight state before
     * rebinding.
     */
    data class ShelfGroupItem(
        val group: ShelfFolder,
        val isInGroupToView: Boolean = false,
        var isNewGroupItem: Boolean = false,
        val onItemClick: (ShelfGroupItem) -> Unit
    ) : Identifiable {
        /**
         * The Identifiable id is the folder id as a string, so folder 12 gives "12".
         */
        override val id = "${group.id}"
        var onDismissCallback: (() -> Unit) = {}
        var worksList: IntArray? = null
    }
}
