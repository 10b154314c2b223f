/*
 * Bottom sheet that asks to confirm deleting one volume, identified by the works and chapter ids
 * read from its arguments. Cancel only hides the sheet. Delete calls the repository through
 * doAsync: on success it posts a ChapterSubmitListChangeEvent and then hides, and on failure it
 * shows a toast and hides from a main-thread coroutine.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talderex.book.reader.databinding.DialogVolumeDeleteBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VolumeDeleteDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val WORKS_ID = "works_id"
        const val CHAPTER_ID = "chapter_id"
    }

    /**
     * A missing argument falls back to an empty string, which is passed to deleteVolume unchanged.
     */
    private val worksId by lazy {
        arguments?.getString(WORKS_ID) ?: ""
    }

    private val chapterId by lazy {
        arguments?.getString(CHAPTER_ID) ?: ""
    }

    init {
        setTransparent(true)
    }

    override fun onCreateDialogContentView(): View? {
        val binding = DialogVolumeDeleteBinding.inflate(LayoutInflater.from(context), null, false)

        binding.cancel.setOnClickListener {
            hide()
        }

        binding.btnDelete.setOnClickListener {

            // The first lambda takes the exception for the failure path. The second does the
            // deletion and switches to the UI thread for its follow-up.
            this@VolumeDeleteDialogFragment.doAsync({ exception ->
                ToastUtils.showToast(exception)
                // Close the dialog on the main thread once the failure has been reported
                lifecycleScope.launch(Dispatchers.Main) {
                    // Any exception thrown by hide here is caught and logged rather than rethrown.
                    runCatching {
                        hide()
                        Logger.d("run_on_ui_with_lifecycle")
                    }.onFailure {
                        Logger.e("run_on_ui_error:$it")
                    }
                }
            }, {
                // The event and hide run only after deleteVolume has returned without throwing, so
                // listeners hear of a change only when the call completed.
                AgentCenterRepo.WorksRepo.deleteVolume(worksId, chapterId)
                uiThread {
                    EventBusUtils.post(ChapterSubmitTabFragment.ChapterSubmitListChangeEvent())
                    hide()
                }
            })
        }

        return binding.root
    }

}
