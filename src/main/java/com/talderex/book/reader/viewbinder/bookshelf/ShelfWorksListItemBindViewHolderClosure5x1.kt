/*
 * Builds and shows the popup menu for one shelf row. Whether the works is downloaded and whether
 * it can be marked read are looked up on a background thread. The main class runs as a doAsync
 * task and captures those two flags. On the UI thread it then assembles the menu entries, and each
 * entry's click listener dismisses the popup before opening a page or starting more work.
 * Deletion, read marking and cache clearing run through doAsync again on the same context, and
 * they hand off to the small closures below for toasts, mark-time updates and the row refresh. The
 * mark closures write mark_read_time on the shared listItem.shelfItem.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.content.DialogInterface
import android.view.View

import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.ShelfItemNotifySettingBottomFragment
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.MarkReadRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow.PopupItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Date
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.uiThread

/**
 * 在后台查询作品的下载状态和是否可标记读完，再回到主线程为条目构建弹出菜单。
 */
internal class ShelfWorksListItemBindViewHolderClosure5x1(
        private val listItem: ShelfWorksListItem,
        private val view: View?,
        private val holder: ShelfWorksListItem.ShelfBookItemHolder,
        private val adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        private val position: Int
) : (AnkoAsyncContext<ShelfWorksListItem>) -> Unit {
    /**
     * Both lookups run here, off the main thread, so the UI block below only reads the captured
     * booleans. A missing works is looked up under id -1.
     */
    override fun invoke(thisDoAsync: AnkoAsyncContext<ShelfWorksListItem>) {
        val worksDownloaded = ShelfManager.worksDownloaded(listItem.shelfItem.works?.id ?: -1)
        val canBeMarkAsRead = listItem.shelfItem.works?.canBeMarkAsRead() == true
        thisDoAsync.uiThread {
            // Without a view or a works, the early return leaves the uiThread block, so no menu is
            // built or shown.
            if (view != null) {
                val works = listItem.shelfItem.works ?: return@uiThread

                val popup = ListPopupWindow(view.context)
                // 140 dip is converted to pixels and truncated to an Int.
                popup.width = dipF(140).toInt()
                popup.type = ListPopupWindow.Type.NORMAL
                val list = ArrayList<PopupItem>()

                list.add(PopupItem(null, null, "查看作品详情", true,
                View.OnClickListener {
                    // The branches are checked in order, so a rally pre-profile wins over a
                    // pre-include works. Any other works opens its baseWorks profile.
                    when {
                        works.rally?.show_pre_profile == true -> ProfileActivity().from(holder.itemView).openColumnPreRallyProfile(works.id)
                        works.isPreIncludeWorks() -> ProfileActivity().from(holder.itemView).openColumnPreIncludeProfile(works.id)
                        else -> ProfileActivity().from(holder.itemView).open(works.baseWorks)
                    }
                    popup.dismiss()
                }
                ))

                // The update-reminder entry is offered only for column or serial identities.
                if (WorksIdentity.isColumnOrSerial(works.identities)) {
                    list.add(PopupItem(null, null, "更新提醒设置", true,
                    View.OnClickListener {
                        // The notify flag is re-read from listItem rather than the captured works,
                        // and it may be null.
                        val notifyFragment = ShelfItemNotifySettingBottomFragment().withArguments(
                                ShelfItemNotifySettingBottomFragment.KEY_WORKS_ID to works.id,
                                ShelfItemNotifySettingBottomFragment.KEY_NOTIFY_ON to listItem.shelfItem.works?.can_notify
                        )
                        notifyFragment.setCallback(ShelfWorksListItemBindViewHolderClosure5x1x1x2x1(listItem)).show(holder.itemView)
                        popup.dismiss()
                    }
                    ))
                }

                list.add(PopupItem(null, null, Res.getString(R.string.shelf_group_to), true,
                View.OnClickListener {
                    BookShelfGroupFragment().apply {
                        // The group fragment receives a one-element id array holding just this
                        // works.
                        worksIdList = listOf(works.id).toIntArray()
                        bindArgument(BookShelfGroupFragment.KEY_IN_GROUP_TO_VIEW, true)
                        showAsActivity(PageOpenHelper.from(view))
                    }
                    popup.dismiss()
                }
                ))
                // The delete entry is always added, and its flag argument is true when the works
                // is downloaded or can be marked read.
                list.add(PopupItem(null, null, "删除", worksDownloaded || canBeMarkAsRead,
                View.OnClickListener {

                    // The popup is dismissed before the confirmation dialog appears.
                    popup.dismiss()
                    AlertDialogFragment.Builder().setMessage("确认删除？")
                            .setPositiveButton(R.string.dialog_button_ok, DialogInterface.OnClickListener { _, _ ->
                                thisDoAsync.doAsync(ShelfWorksListItemBindViewHolderClosure5x1x1x4x1x1) {
                                    ShelfManager.removeFromShelf(works.id)
                                    uiThread(ShelfWorksListItemBindViewHolderClosure5x1x1x4x1x2x1)
                                }
                            })
                            .setNegativeButton(R.string.dialog_button_cancel, DialogInterface.OnClickListener { _, _ ->
                                nop
                            }).create().show()
                }
                ))

                // Read-mark entries appear only for markable works. A null mark_read_time offers
                // "mark as finished"; a set time offers "cancel mark".
                if (canBeMarkAsRead) {
                    // The id is re-read from listItem, with 0 as its fallback, unlike the -1 used
                    // for the download lookup.
                    val workId = listItem.shelfItem.works?.id ?: 0
                    // This is read once when the menu is built and passed on, so the badge is
                    // retired only if it was actually shown.
                    val showNewFeatureIcon = MarkReadRepo.showShelfNewFeatureIcon()
                    if (listItem.shelfItem.mark_read_time == null) {
                        // When shown, the badge icon is 29×17 dp and padded 8 dp to the left of
                        // the label.
                        list.add(PopupItem(null, null, RichText().append("标记读完").appendIconIf(showNewFeatureIcon,
                                IconFontSpan(R.drawable.label_new_feature_s).useOriginalColor()
                                        .setCustomSize(29.dpF, 17.dpF).paddingLeft(8.dp)),
                                worksDownloaded, View.OnClickListener {
                            popup.dismiss()
                            // The task is passed by name without an exception handler.
                            thisDoAsync.doAsync(task = ShelfWorksListItemBindViewHolderClosure5x1x1x5x1(workId, listItem, showNewFeatureIcon))
                        }
                        ))
                    } else {
                        list.add(PopupItem(null, null, "取消标记", worksDownloaded,
                        View.OnClickListener {
                            popup.dismiss()
                            thisDoAsync.doAsync(task = ShelfWorksListItemBindViewHolderClosure5x1x1x6x1(workId, listItem))
                        }
                        ))
                    }
                }

                // Clearing the cache is offered only for downloaded works.
                if (worksDownloaded) {
                    list.add(PopupItem(null, null, "清空缓存", false,
                    View.OnClickListener {

                        popup.dismiss()
                        AlertDialogFragment.Builder().setMessage("确认清空？")
                                .setPositiveButton(R.string.dialog_button_ok, DialogInterface.OnClickListener { _, _ ->
                                    thisDoAsync.doAsync {
                                        ShelfManager.clear(works.id)
                                        // The holder's current position is read on the main
                                        // thread, so the refresh targets this row even if the list
                                        // shifted since.
                                        uiThread(ShelfWorksListItemBindViewHolderClosure5x1x1x7x1x1x1(adapter, holder))
                                    }
                                })
                                .setNegativeButton(R.string.dialog_button_cancel, DialogInterface.OnClickListener { _, _ ->
                                    nop
                                }).create().show()
                    }
                    ))
                }
                popup.setDataList(list)
                PopupWindowCompat.setOverlapAnchor(popup, true)
                // The menu is built but only shown when the anchor exists and its activity
                // currently has window focus. Otherwise it is silently dropped.
                if (holder.anchor_view != null) {
                    if (holder.anchor_view?.getAttachedActivity()?.hasWindowFocus() == true) {
                        // The popup sits below the anchor, aligned to its left, and shifted down
                        // by 5 dip.
                        popup.showOnAnchor(holder.anchor_view!!, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.LEFT, 0,
                                dipF(5).toInt())
                    }
                }
            }
        }
    }
}

/**
 * A removal from the shelf that failed says why.
 */
internal object ShelfWorksListItemBindViewHolderClosure5x1x1x4x1x1 : (Throwable) -> Unit {
    /**
     * The throwable itself is handed to the toast helper.
     */
    override fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
    }
}

/**
 * Confirms on the UI thread that the works left the shelf.
 */
internal object ShelfWorksListItemBindViewHolderClosure5x1x1x4x1x2x1 : (AnkoAsyncContext<ShelfWorksListItem>) -> Unit {
    /**
     * The context is ignored; only the fixed success text is shown.
     */
    override fun invoke(context: AnkoAsyncContext<ShelfWorksListItem>) {
        ToastUtils.showToast("删除成功")
    }
}

/**
 * Marks the works read on the server (the repo's event reloads the shelf); the first use of the
 * menu entry also retires its "new" badge.
 */
internal class ShelfWorksListItemBindViewHolderClosure5x1x1x5x1(
    private val workId: Int,
    private val listItem: ShelfWorksListItem,
    private val showNewFeatureIcon: Boolean
) : (AnkoAsyncContext<AnkoAsyncContext<ShelfWorksListItem>>) -> Unit {
    /**
     * mark_read_time is set to now only after markAsRead returns. The next menu built for this row
     * then offers "cancel mark" instead.
     */
    override fun invoke(context: AnkoAsyncContext<AnkoAsyncContext<ShelfWorksListItem>>) {
        MarkReadRepo.markAsRead(workId)
        listItem.shelfItem.mark_read_time = Date()
        // The badge is retired only if this menu actually displayed it.
        if (showNewFeatureIcon) {
            MarkReadRepo.shelfIconDisplayed()
        }
    }
}

/**
 * Removes the works' read mark on the server (the repo's event reloads the shelf).
 */
internal class ShelfWorksListItemBindViewHolderClosure5x1x1x6x1(
    private val workId: Int,
    private val listItem: ShelfWorksListItem
) : (AnkoAsyncContext<AnkoAsyncContext<ShelfWorksListItem>>) -> Unit {
    /**
     * mark_read_time is cleared only after markAsUnread returns, so the next menu offers "mark as
     * finished" again.
     */
    override fun invoke(context: AnkoAsyncContext<AnkoAsyncContext<ShelfWorksListItem>>) {
        MarkReadRepo.markAsUnread(workId)
        listItem.shelfItem.mark_read_time = null
    }
}

/**
 * After the works' cache is cleared, redraws the row it was cleared from.
 */
internal class ShelfWorksListItemBindViewHolderClosure5x1x1x7x1x1x1(
    private val adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    private val holder: RecyclerView.ViewHolder
) : (AnkoAsyncContext<ShelfWorksListItem>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<ShelfWorksListItem>) {
        // adapterPosition is -1 once the holder is no longer bound, and in that case no item is
        // notified.
        val currentPosition = holder.adapterPosition
        if (currentPosition >= 0) {
            adapter.notifyItemChanged(currentPosition)
        }
    }
}
