/*
 * Builds and shows a shelf item's more dialog from an async context. On the calling coroutine it
 * loads a manifest for column or serial works and fetches a remote copy of the works. It then
 * switches to the UI thread to dismiss the loading indicator, track the event and show the dialog.
 */
package com.talderex.book.reader.viewmodel.bookshelf

import android.view.View

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.BookShelfItemMoreDialogFragment
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.helper.tracking.ShelfEventTracker
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.WorksIdentity

internal class ShelfItemViewModelOnMoreClickListenerOnClickClosure1x2(
        private val viewModel: ShelfItemViewModel,
        private val fragment: BaseFragment?,
        private val view: View
) : suspend (AnkoAsyncContext<ShelfItemViewModel>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<ShelfItemViewModel>) {
        // Without works there is nothing to show, so the loading indicator is not dismissed on
        // this path.
        val works = viewModel.shelfItem.works ?: return

        var manifest: Manifest? = null
        // All other works pass a null manifest to the dialog.
        if (WorksIdentity.isColumnOrSerial(works.identities)) {
            manifest = Manifest.load(works.id)
        }

        val worksCached: WorksV1? = worksRepo.getFromRemoteSilently(works.id)

        context.uiThread {
            fragment?.dismissLoadingBird()

            ShelfEventTracker.trackMore(works)
            // A null inGroupView counts as not being in a group view.
            BookShelfItemMoreDialogFragment(viewModel.shelfItem, works, manifest, viewModel.shelfViewModel.inGroupView.get() ?: false, viewModel.shelfViewModel.groupId, worksCached).also {
                it.onShare = {
                    ShareWorksEditFragment(
                            if (works.isAudio == true) {
                                works.audioSourceWorks?.id ?: works.id
                            } else {
                                works.id
                            }
                    ).show(view)
                }
            }.show(view)
        }
    }
}
