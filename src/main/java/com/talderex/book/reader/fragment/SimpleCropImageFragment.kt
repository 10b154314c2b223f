/*
 * Fragment without an action bar that lets the user crop a bitmap passed in through the
 * constructor. onCreateView inflates the layout. onViewCreated loads the bitmap into the crop view
 * and wires two buttons: cancel just finishes, and select hands the cropped bitmap to onCrop
 * before finishing.
 */
package com.talderex.book.reader.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.canhub.cropper.CropImageView
import com.talderex.book.reader.databinding.FragCropImageSimpleBinding
import com.talderex.book.reader.extension.disableForceDark

class SimpleCropImageFragment(
    val sourceBitmap: Bitmap? = null,
    val onCrop: (Bitmap) -> Unit = {}
) : BaseFragment() {
    // Assigned in onCreateView, and accessing it before then throws.
    private lateinit var binding: FragCropImageSimpleBinding


    init {
        isActionBarVisible = false
        this.disableForceDark()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragCropImageSimpleBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // With no source bitmap, the crop view is left without an image.
        sourceBitmap?.let {
            binding.cropView.setImageBitmap(it)
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.tvSelect.setOnClickListener {
            val bitmap = binding.cropView.getCroppedImage()
            // A null crop result skips onCrop, but the fragment still finishes.
            bitmap?.let(onCrop)
            finish()
        }

    }
}
