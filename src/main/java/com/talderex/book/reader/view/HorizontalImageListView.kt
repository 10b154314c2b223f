/*
 * Shows a row of attachment thumbnails and opens a preview when one is tapped. setImagePreview
 * builds the list of non-null uris once, replaces the children with one AttachmentItemView per
 * attachment, and gives each item a click handler that passes that list and a position in it to
 * AttachmentPreviewFragment.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.talderex.book.reader.databinding.ViewHorizontalListBinding
import com.talderex.book.reader.entity.Attachment
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AttachmentPreviewFragment

class HorizontalImageListView : HorizontalListView {

    private val binding = ViewHorizontalListBinding.inflate(inflator(this), this)

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setImagePreview(images: List<Attachment>) {
        // Built before the loop so every click handler shares one list, and attachments without a
        // uri are left out of it.
        val uri = images.getUri()
        removeAllView()
        images.forEach {
            AttachmentItemView(context).apply {
                adjustAttachmentStyle()
                this@HorizontalImageListView.addView(this)

                url(it.thumbnailUrl)
                // The index is looked up at click time from the child's position, counting only
                // the earlier attachments that have a uri, so it matches the preview list.
                setOnClickListener {
                    // Example: attachments A, B and C where only B has no uri; tapping C at child
                    // index 2 takes A and B, counts one uri, and opens the list A, C at index 1.
                    AttachmentPreviewFragment().withArguments(
                            "index" to images.take(this@HorizontalImageListView.getIndexOfChild(it))
                                    .count { a -> a.getUri() != null },
                            "images" to uri
                    ).showAsActivity(this@HorizontalImageListView)
                }
            }
        }
    }

    private fun List<Attachment>.getUri(): ArrayList<Uri> =
            map {
                it.getUri()
            }.filterNotNull() as ArrayList<Uri>

}
