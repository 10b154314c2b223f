/*
 * Binds a selectable media-store image thumbnail and reports check changes through onCheck. A full
 * bind loads the image from its content URI, restores the check state from the item and wires the
 * listeners. A bind whose first payload is a Boolean updates only the check box. Tapping the image
 * clicks the check box, so both ways of checking end in the same listener.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.helper.image.MediaStoreImage
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder
import android.view.View

class ImageItemViewBinder(
    val onCheck: (image: MediaStoreImage, isChecked: Boolean) -> Unit
) :
    ItemViewBinder<MediaStoreImage, ImageItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.view_images_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: MediaStoreImage,
        payloads: List<Any>
    ) {
        holder.bind(item, payloads)
    }

    /**
     * This takes the full path, because the default payload list is empty.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MediaStoreImage) {
        holder.bind(item)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val checkBox: CheckBox = itemView.findViewById(R.id.check_box)

        fun bind(data: MediaStoreImage, payloads: List<Any> = emptyList()) {
            // This is a partial update driven by a Boolean payload; the image and listeners stay
            // as they are.
            if (payloads.firstOrNull() is Boolean) {
                // The listener from the last full bind is still attached, so a change here also
                // sets data.checked and calls onCheck.
                checkBox.isChecked = payloads.first() as Boolean
                return
            }
            // Detach the old listener, bound to a previous item, so it does not receive this
            // change.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = data.checked
            ImageLoaderUtils.displayImage(data.contentUri, image)
            image.setOnClickListener {
                checkBox.performClick()
            }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                data.checked = isChecked
                onCheck(data, isChecked)
            }
        }
    }
}
