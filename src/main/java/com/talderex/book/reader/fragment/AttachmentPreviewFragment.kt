/*
 * Pages through image Uris passed in the fragment arguments, starting at the given index, with the
 * action bar hidden. The page indicator shows only when there is more than one image.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ImageGalleryAdapter
import com.talderex.book.reader.databinding.FragAttachmentPreviewBinding
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.util.ViewUtils

class AttachmentPreviewFragment : BaseFragment(R.layout.frag_attachment_preview) {
    private var mAdapter: ImageGalleryAdapter? = null

    private val images by lazy {
        // A missing argument or list yields an empty pager rather than a crash.
        arguments?.getParcelableArrayList<Uri>(IMAGES_ARG) ?: arrayListOf()
    }

    private val index by lazy {
        // Bundle.getInt returns 0 when INDEX_ARG is absent, so the pager opens on the first image
        // by default.
        arguments?.getInt(INDEX_ARG) ?: 0
    }

    init {
        setActionBarVisible(false)
    }

    private val binding by viewBindingFragment(FragAttachmentPreviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = ImageGalleryAdapter(images, context)
        binding.viewPager.adapter = mAdapter
        binding.viewPagerIndicator.setViewPager(binding.viewPager)
        // The item is set after the adapter is attached so that the pager has pages to move to.
        binding.viewPager.currentItem = index
        ViewUtils.showIf(images.size > 1, binding.viewPagerIndicator)
    }

    companion object {
        const val IMAGES_ARG = "images"
        const val INDEX_ARG = "index"
    }
}
