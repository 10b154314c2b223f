/*
 * Bottom sheet of actions for one existing volume. Edit opens VolumeHandleFragment as an activity,
 * and delete opens VolumeDeleteDialogFragment to confirm. Both pass on the ids from this sheet's
 * own arguments and then hide this sheet.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.ViewVolumeDialogBinding
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment

class VolumeDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val WORKS_ID = "works_id"
        const val CHAPTER_ID = "chapter_id"
        const val VOLUME_OLD_NAME = "volume_old_name"
    }

    /**
     * Missing arguments become empty strings and are forwarded as they are.
     */
    private val worksId by lazy {
        arguments?.getString(WORKS_ID) ?: ""
    }

    private val chapterId by lazy {
        arguments?.getString(CHAPTER_ID) ?: ""
    }

    private val volumeOldName by lazy {
        arguments?.getString(VOLUME_OLD_NAME) ?: ""
    }

    init {
        setTransparent(true)
    }

    override fun onCreateDialogContentView(): View? {
        val binding = ViewVolumeDialogBinding.inflate(LayoutInflater.from(context), null, false)

        binding.edit.setOnClickListener {

            // The is_add flag set to false marks this as an edit. The old volume name travels with
            // both ids.
            VolumeHandleFragment().withArguments(
                "is_add" to false,
                WORKS_ID to worksId,
                CHAPTER_ID to chapterId,
                VOLUME_OLD_NAME to volumeOldName
            ).showAsActivity(this)

            // Hide runs as soon as the editor is launched, so this sheet does not stay open behind
            // it.
            hide()
        }

        binding.btnDelete.setOnClickListener {
            // Only the two ids are passed on. The key strings match the constants that
            // VolumeDeleteDialogFragment reads.
            VolumeDeleteDialogFragment().withArguments(
                WORKS_ID to worksId,
                CHAPTER_ID to chapterId
            )
                .show(this)

            hide()
        }

        return binding.root
    }

}
