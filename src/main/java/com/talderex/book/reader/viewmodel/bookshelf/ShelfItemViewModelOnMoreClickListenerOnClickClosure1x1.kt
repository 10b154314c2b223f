/*
 * Takes a Throwable raised during a shelf item's more action. It silently refetches the works from
 * remote, then shows the more dialog on the fragment's UI thread. If the shelf item has no works,
 * it shows the Throwable as a toast instead.
 */
package com.talderex.book.reader.viewmodel.bookshelf

import android.view.View

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.BookShelfItemMoreDialogFragment
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.helper.tracking.ShelfEventTracker
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils

internal class ShelfItemViewModelOnMoreClickListenerOnClickClosure1x1(
        private val viewModel: ShelfItemViewModel,
        private val fragment: BaseFragment?,
        private val view: View
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        val fromRemoteSilently: WorksV1? = try {
            worksRepo.getFromRemoteSilently(viewModel.shelfItem.works?.id)
        } catch (exception: DataLoadException) {
            null
        }

        // With no fragment nothing is shown, and the loading indicator is not dismissed.
        fragment?.runOnUiThreadSafe {
            showMoreDialog(fragment, viewModel, fromRemoteSilently, view, e)
        }
    }

    private fun showMoreDialog(fragment: BaseFragment, model: ShelfItemViewModel, fromRemoteSilent: WorksV1?, view: View, e: Throwable) {
        fragment.dismissLoadingBird()

        model.shelfItem.works?.also { works ->
            ShelfEventTracker.trackMore(works)
            BookShelfItemMoreDialogFragment(model.shelfItem, works, null, model.shelfViewModel.inGroupView.get() == true, model.shelfViewModel.groupId, fromRemoteSilent).also {
                it.onShare = {
                    ShareWorksEditFragment(
                            if (works.isAudio == true) {
                                // Audio works share their audio source's id, falling back to their
                                // own id when there is no source.
                                works.audioSourceWorks?.id ?: works.id
                            } else {
                                works.id
                            }
                    ).show(view)
                }
            }.show(view)
        } ?: run {
            // Reached only when shelfItem.works is null, so the passed Throwable is reported
            // instead of opening a dialog.
            ToastUtils.showToast(e)
        }
    }
}
