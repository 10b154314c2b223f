/*
 * Turns one shelf folder into the bindable state of a bookshelf list row. Title, count, status,
 * covers and most visibility flags are computed once at construction from the ShelfGroupItem, so
 * later changes to the folder show only in a new view model. The icon and its background stay
 * hidden until getIcon is called with a context. The more button opens a bottom sheet whose
 * dissolve action removes the group off the main thread and then runs the item's onDismissCallback
 * on the UI thread.
 */
package com.talderex.book.reader.viewmodel.bookshelf

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.toVisibility
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.shelf.EditShelfGroupFragment
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewmodel.PayLoad

class ShelfGroupItemViewModel(
        val groupItem: ShelfGroupItem,
        val shelfViewModel: BookShelfViewModel,
        val onItemChanged: () -> Unit
): AndroidViewModel(App.get()), Diffable {

    /**
     * The create-item flag is separate from the id -1 check that groupTitle uses, so the title and
     * the icon and more button can disagree if only one of them is set.
     */
    data class ShelfGroupItem(val group: ShelfFolder, val isInGroupToView: Boolean = false, var isCreateGroupItem: Boolean = false, val onItemClick: (ShelfGroupItem) -> Unit) : Identifiable {

        var worksList: IntArray? = null
        override val id = group.id.toString()
        /**
         * Defaults to a no-op, so dissolving a group removes the folder but refreshes nothing here
         * unless a caller assigns it.
         */
        var onDismissCallback:() -> Unit = {}
    }

    /**
     * An id of -1 marks the create-group placeholder, shown as a blue "新建分组" label in place of a
     * folder name.
     */
    val groupTitle = ObservableField<CharSequence>().apply {
        set(if (groupItem.group.id != -1) {
            groupItem.group.name
        } else {
            RichText().appendWithSpans("新建分组", ForegroundColorSpan(Res.getColor(R.color.blue_n)))
        })
    }

    /**
     * For example, a works_count of 12 shows as "12 部".
     */
    val groupCount = ObservableField<CharSequence>().apply { set("${groupItem.group.works_count} 部") }

    /**
     * Left unset when updated_works is null; otherwise it reads as the title, a small pipe, the
     * prettified latest_publish_time, then " 更新".
     */
    val status = ObservableField<CharSequence>().apply {
        groupItem.group.updated_works?.let {
            val info = RichText()
                    .append(it.title)
                    .appendSmallPipe()
                    .append(DateUtils.formatPrettyDate(DateUtils.parseIso8601(it.latest_publish_time)))
                    .append(" 更新")
            set(info)
        }
    }

    /**
     * When cover_urls is null, the single cover_url becomes a one-element list, so the cover view
     * always gets a list.
     */
    val coverList = groupItem.group.cover_urls ?: listOf(groupItem.group.cover_url)

    /**
     * A null show_works_updated counts as false, and the group-picking view always hides it.
     */
    val updateInfoVisibility = ObservableField<Int>().apply { set((groupItem.group.show_works_updated == true && !groupItem.isInGroupToView).toVisibility()) }

    /**
     * Only the folder with id 0 shows the default info.
     */
    val defaultInfoVisibility = ObservableField<Int>().apply  { set((groupItem.group.id == 0).toVisibility())}

    /**
     * The more button is hidden on the create item, on the id == 0 folder and in the
     * group-picking view.
     */
    val moreVisibility = ObservableField<Int>().apply {
        set((!groupItem.isCreateGroupItem && groupItem.group.id != 0 && !groupItem.isInGroupToView).toVisibility())
    }
    /**
     * Starts hidden, and only getIcon turns it on.
     */
    val iconVisibility = ObservableField<Int>().apply {
        set(false.toVisibility())
    }
    val iconBg = ObservableField<Drawable>().apply { set(null) }

    /**
     * The create-item check comes first, so a create item with zero works still gets the add icon.
     * An empty folder gets the themed bird icon, and any other folder gets none. The icon's
     * visibility and background are set as a side effect, so bound views follow the returned icon.
     */
    fun getIcon(context: Context): Drawable? {
        val icon = if (groupItem.isCreateGroupItem) {
            Res.getDrawable(R.drawable.ic_add)?.apply { setTint(Res.getColor(R.color.blue_n)) }
        } else if(groupItem.group.works_count == 0){
            Res.getThemeDrawable(context,R.drawable.app_icon_bird)
        } else {
            null
        }
        iconVisibility.set((icon != null).toVisibility())
        if (icon != null) {
            iconBg.set(Res.getThemeDrawable(context, R.drawable.bg_blue_15_border_blue_10_solid))
        } else {
            iconBg.set(null)
        }
        return icon
    }

    val onMoreClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // the listener itself is the receiver of the async removal
            val listener = this
            val bottomFragment = GeneralBottomInnerFragment().apply {
                addView("重命名分组", GeneralBottomInnerFragment.ButtonType.Secondary) {
                    EditShelfGroupFragment.editGroup(groupItem.group.id, groupItem.group.name).showAsActivity(v)
                    dismissBottomSheetFragment()
                }
                addView("解散分组", GeneralBottomInnerFragment.ButtonType.Secondary) {
                    AlertDialogFragment.Builder()
                            .setMessage(R.string.dismiss_group_hint)
                            .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                                listener.doAsync {
                                    ShelfManager.removeGroup(groupItem.group.id)
                                    uiThread {
                                        groupItem.onDismissCallback()
                                    }
                                }
                            }
                            .setNegativeButton(
                                    R.string.dialog_button_cancel) { _, _ ->
                                nop
                            }
                            .create().show()
                    // The sheet closes as soon as the dialog appears, not when the user confirms,
                    // and cancelling the dialog does nothing.
                    dismissBottomSheetFragment()
                }
                addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                    dismissBottomSheetFragment()
                }
            }
            // With a null view no sheet is shown, and the fragment built above is simply dropped.
            v?.let {
                GeneralBottomFragment().setPrimaryFragment(bottomFragment).show(it)
            }
        }
    }

    override fun getChangePayload(another: Diffable): Any? {
        // Rows with the same folder id return PayLoad, which marks a partial rebind. A different
        // id, or another Diffable type, returns null.
        return if (id == (another as? ShelfGroupItemViewModel)?.id) PayLoad else null
    }

    override val id get() = groupItem.id

    override fun compareTo(another: Diffable): Boolean {
        // This class does not override equals, so == compares references and two view models for
        // the same folder never count as equal content.
        return this == another
    }

    /**
     * onItemChanged runs on every set, even when the value is unchanged, and only after the new
     * value is stored.
     */
    val isChecked = object : ObservableField<Boolean>(false) {
        override fun set(value: Boolean?) {
            super.set(value)
            onItemChanged()
        }
    }
}
