/*
 * Reapplies the item view model's current shelf item to the fragment's update for the given event,
 * catching any throwable so that errors are logged and not thrown.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel
import kotlinx.coroutines.CoroutineScope

class BookShelfFragmentOnEventMainThreadInvokeSuspendInlinedRunOnUiThreadClosure4x1x1(
        private val itemVm: ShelfItemViewModel?,
        private val f: BookShelfFragment,
        private val event: Any
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Skipped when itemVm or its shelfItem is null, but the success log below still runs.
            itemVm?.shelfItem?.run {
                f.onEventMainThreadUpdate(itemVm, event, this@run)
            }
            Logger.d("run_on_ui_with_lifecycle")
        } catch (t: Throwable) {
            Logger.e("run_on_ui_error:$t")
        }
    }
}
