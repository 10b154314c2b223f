/*
 * Loads one lazy card's content off the UI thread and splices it into the channel fragment's
 * adapter in place of its placeholder. invoke fetches the data by the placeholder's args, then
 * hands it to applyLazyCard on the UI thread. applyLazyCard then starts the load of the next
 * placeholder, so cards fill in one at a time.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.BaseIndexWidgetEntityFormatter
import com.talderex.book.reader.repo.AudioIndexRepo
import com.talderex.book.reader.viewbinder.store.LazyCardWidgetData

internal class AudioChannelFragmentHandleLazyCardClosure2(
        private val lazyData: LazyCardWidgetData,
        private val fragment: AudioChannelFragment,
        private val index: Int
) : suspend (AnkoAsyncContext<AudioChannelFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AudioChannelFragment>) {
        val e = try {
            AudioIndexRepo.getLazyCardData(lazyData.data.args)
        } catch (ex: Exception) {
            // On failure the loading flag is still cleared on the UI thread before the exception
            // is rethrown to the async caller.
            context.uiThread { fragment.loadingRec = false }
            throw ex
        }

        context.uiThread {
            applyLazyCard(e, fragment, index, it)
        }
    }
}

private fun applyLazyCard(
        e: BaseIndexWidgetEntity,
        fragment: AudioChannelFragment,
        index: Int,
        it: AudioChannelFragment
) {
    val tempList = mutableListOf<Any>()
    //此处需要展开一下
    BaseIndexWidgetEntityFormatter().flattenWidget(e, tempList, fragment.adapter, fragment.name, index)
    val list = fragment.adapter.items.toMutableList()

    // The placeholder at index is replaced in place. For example, a placeholder at 3 that flattens
    // to four non-divider items leaves them at 3..6 and shifts every later item by three.
    list.removeAt(index)
    val newList = tempList.filter { it !is IndexWidgetDividerEntity  }
    list.addAll(index, newList)

    fragment.adapter.items = list
    fragment.adapter.notifyDataSetChanged()
    // Clears the flag only after the list is swapped, so another lazy card is not loaded against
    // stale indexes; the next placeholder left in the list is then loaded.
    fragment.loadingRec = false
    val nextIndex = list.indexOfFirst { it is LazyCardWidgetData }
    if (nextIndex >= 0) {
        fragment.handleLazyCard(nextIndex, list[nextIndex] as LazyCardWidgetData)
    }
}
