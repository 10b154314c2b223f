/*
 * Replaces one widget's cards in the fragment's list: the replacement is fetched from IndexRepo
 * off the UI thread behind a blocking dialog, then on the UI thread the old cards and divider are
 * removed and the new cards plus a new divider are inserted at the old position.
 */
package com.talderex.book.reader.fragment.base

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.repo.IndexRepo
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.AnkoAsyncContext

internal class BaseIndexFragmentReplaceWidgetClosure2(private val fragment: BaseIndexFragment, private val data: SourceWidgetCardEntity, private val action: String) : (AnkoAsyncContext<BaseIndexFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<BaseIndexFragment>) {
        fragment.runOnUiThreadSafe(Runnable {
            fragment.showBlockingLoadingDialog()
        })
        val newWidget = IndexRepo.replaceWidgetCard(data.widgetId, action)
        // Each new card gets the new widget id, so later replacements find it by widgetId.
        newWidget?.cards?.forEach {
            it.widgetId = newWidget.id
        }
        fragment.runOnUiThreadSafe(Runnable {
            val removeStartIndex = fragment.listData.indexOfFirst { (it as? BaseIndexWidgetCardEntity)?.widgetId == data.widgetId }
            // the widget's cards plus its trailing divider
            val removeItemCount = fragment.listData.count { (it as? BaseIndexWidgetCardEntity)?.widgetId == data.widgetId } + 1
            val tempListData = fragment.listData.filter {
                (it as? BaseIndexWidgetCardEntity)?.widgetId == data.widgetId ||
                        (it as? IndexWidgetDividerEntity)?.widgetId == data.widgetId
            }
            fragment.listData.removeAll(tempListData)
            fragment.adapter?.notifyItemRangeRemoved(removeStartIndex, removeItemCount)
            // If the widget was not found, indexOfFirst returned -1 and nothing is inserted.
            if (removeStartIndex >= 0) {
                if (newWidget != null) {
                    // An empty replacement leaves the widget removed and only shows a toast, so
                    // the divider's isEmpty below is always false.
                    if (newWidget.cards.isNotEmpty()) {
                        fragment.listData.addAll(removeStartIndex, newWidget.cards)
                        fragment.listData.add(removeStartIndex + newWidget.cards.size, IndexWidgetDividerEntity(newWidget.id, isEmpty = newWidget.cards.isEmpty()))
                    } else {
                        ToastUtils.showToast(fragment, R.string.toast_rec_finish)
                    }
                }
            }

            // A full refresh follows the range removal to cover the inserted items.
            fragment.adapter?.notifyDataSetChanged()
            fragment.dismissLoadingDialog()
        })
    }
}
