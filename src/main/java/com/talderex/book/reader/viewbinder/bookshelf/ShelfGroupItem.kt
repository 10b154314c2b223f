/*
 * Renders one bookshelf folder as a FlexibleAdapter item and handles its rename and disband
 * actions. bindViewHolder fills the holder's cached views from the ShelfFolder and from the two
 * flags isNewGroupItem and isInGroupToView, which callers set before binding. The more button
 * builds a popup menu on each click. Disbanding goes through a confirmation dialog and removes the
 * group through ShelfManager on a background thread. It then runs onDismissCallback and closes the
 * popup on the UI thread. Items compare equal by folder id, so the adapter treats two instances
 * for one folder as the same item.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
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
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ShelfGroupItem(val group: ShelfFolder) : AbstractFlexibleItem<ShelfGroupItem.ShelfBookGroupItemHolder>() {
    /**
     * Folder id as a string. Equality, hashing and the disband call, which parses it back with
     * toInt, all go through this value.
     */
    val id = group.id.toString()
    var worksList: IntArray? = null
    /**
     * Runs on the UI thread after a disband has removed the group; by default it does nothing.
     */
    var onDismissCallback: () -> Unit = {}
    /**
     * When true, the more button is hidden, and a folder with id 0 gets the blue add icon instead
     * of a loaded cover.
     */
    var isInGroupToView: Boolean = false
    /**
     * When true, the title turns blue and the book-count subtitle is hidden.
     */
    var isNewGroupItem: Boolean = false

    init {
        // Folder items never enter the adapter's selection state.
        setSelectable(false)
    }

    /**
     * Equal only to another ShelfGroupItem with the same id string. For example, items built from
     * two folders with id 7 match even if their names differ. hashCode uses the same key, so the
     * two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        return if (other is ShelfGroupItem)
            this.id == other.id
        else
            false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ShelfBookGroupItemHolder?, position: Int, payloads: MutableList<Any>) {
        holder?.tv_title?.text = group.name

        holder?.tv_title?.setTextColor(
                if (isNewGroupItem) Res.getColor(R.color.blue_n)
                else Res.getThemeColor(holder?.itemView?.context, R.attr.gray_black_333333)
        )
        // Shows works_count followed by the unit character, so a count of 12 reads "12 部".
        holder?.tv_subtitle?.text = "${group.works_count} 部"
        holder?.tv_subtitle?.showIf(!isNewGroupItem)

        if (isInGroupToView) {
            holder?.tv_more?.gone()
        } else {
            holder?.tv_more?.visible()
            holder?.tv_more?.text = "..."

            holder?.tv_more?.setOnClickListener { view ->

                val listPopupWindow = ListPopupWindow(holder.itemView.context).apply {
                    width = dipF(180).toInt()
                }

                val popList = mutableListOf<ListPopupWindow.PopupItem>()

                popList.add(
                    ListPopupWindow.PopupItem(
                        R.drawable.ic_v_pencil,
                        0,
                        "重命名分组",
                        true,
                        View.OnClickListener {
                            // Opens the editor with the folder's current id and name, then closes
                            // the menu.
                            EditShelfGroupFragment.editGroup(group.id, group.name).showAsActivity(holder.itemView)
                            listPopupWindow.dismiss()
                        }
                    )
                )

                popList.add(
                    ListPopupWindow.PopupItem(
                        R.drawable.ic_v_disband,
                        0,
                        "解散分组",
                        false,
                        View.OnClickListener {
                            // Disbanding needs confirmation. The popup stays open behind the
                            // dialog and closes only after the removal finishes.
                            AlertDialogFragment.Builder()
                                .setMessage(R.string.dismiss_group_hint)
                                .setPositiveButton(R.string.dialog_button_ok) {_, _ ->
                                    doAsync {
                                        ShelfManager.removeGroup(id.toInt())
                                        uiThread {
                                            onDismissCallback()
                                            listPopupWindow.dismiss()
                                        }
                                    }
                                }
                                .setNegativeButton(
                                    R.string.dialog_button_cancel
                                ) { _, _ -> nop }
                                .create()
                                .show()
                        }
                    )
                )

                listPopupWindow.setDataList(popList)

                // The popup appears only when the anchor view exists in the layout; otherwise the
                // click builds the menu but shows nothing.
                if (view != null) {
                    holder.anchor_view?.let {
                        PopupWindowCompat.setOverlapAnchor(listPopupWindow, true)
                        // The popup overlaps the anchor, opens below it aligned to the left, and
                        // is shifted down by 5dp.
                        listPopupWindow.showOnAnchor(it, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.LEFT, 0, dipF(5).toInt())
                    }
                }

            }

        }

        // Inside the group view, folder id 0 is drawn as a 10dp blue add icon rather than a loaded
        // cover image.
        if (isInGroupToView && group.id == 0) {
            val drawable = Res.getDrawable(R.drawable.v_add_blue_n)
            drawable?.setBounds(0, 0, Utils.dp2pixel(10f), Utils.dp2pixel(10f))
            holder?.iv_cover?.setImageDrawable(drawable)
        } else
            ImageLoaderUtils.displayImage(group.cover_url, holder?.iv_cover)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ShelfBookGroupItemHolder {
        return ShelfBookGroupItemHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.shelf_group_item
    }

    /**
     * Looks up its five child views once, when created, so binding does not search the view tree
     * again. Each field stays null if its id is missing from the layout.
     */
    class ShelfBookGroupItemHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>) : FlexibleViewHolder(view, adapter) {
        var tv_title: TextView? = null
        var tv_more: TextView? = null
        var anchor_view: TextView? = null
        var tv_subtitle: TextView? = null
        var iv_cover: AppCompatImageView? = null

        init {
            tv_title = view?.findViewById(R.id.shelf_book_group_title) as TextView?
            tv_more = view?.findViewById(R.id.shelf_book_group_more) as TextView?
            anchor_view = view?.findViewById(R.id.group_more_anchor) as TextView?
            tv_subtitle = view?.findViewById(R.id.shelf_book_group_subtitle) as TextView?
            iv_cover = view?.findViewById(R.id.shelf_book_group_cover) as AppCompatImageView?
        }
    }
}
