/*
 * Hosts an image crop view for sourceUri and hands the cropped image's Uri to onCrop. The crop
 * callback is wired in onViewCreated, and the menu action calls crop() and then closes the
 * fragment.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragCropImageBinding

class CropImageFragment(
        val sourceUri: Uri? = null,
        val onCrop: (Uri) -> Unit
) : BaseFragment() {
    private lateinit var binding: FragCropImageBinding

    private var img: Uri? = null

    init {
        title = "裁剪图片"
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.finish, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item is not checked, so any selected menu item crops and closes.
        binding.imageCropView.crop()
        finish()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragCropImageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // With no sourceUri, no image is set and no callback is wired, so onCrop is never called.
        sourceUri?.let {
            binding.imageCropView.apply {
                setImage(it)
                // Inside apply, onCrop refers to the crop view's own callback because the receiver
                // is resolved first; a null result is stored but not passed on.
                onCrop = { u ->
                    img = u
                    u?.let(this@CropImageFragment.onCrop)
                }
            }
        }
    }
}
