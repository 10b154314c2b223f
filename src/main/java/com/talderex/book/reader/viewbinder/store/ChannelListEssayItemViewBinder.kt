/*
 * Renders essay entries in a MultiType list: onCreateViewHolder inflates the data-binding layout
 * and onBindViewHolder hands each entity to the holder's bindEssay. bindEssay sets the binding
 * variable, sizes and positions an optional activity icon from dp values, and wires a tap handler.
 * It sets every visual state on each bind because holders are recycled.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewChannelListEssayBinding
import com.talderex.book.reader.entity.ChannelWorksEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.web.EssayReaderFragment
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.drakeet.multitype.ItemViewBinder

/**
 * Binds each ChannelWorksEntity as an essay row; a tap opens EssayReaderFragment for that entity's
 * id.
 */
class ChannelListEssayItemViewBinder :
    ItemViewBinder<ChannelWorksEntity, ChannelListEssayItemViewBinder.ChannelListEssayItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ChannelListEssayItemViewHolder(
            ViewChannelListEssayBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ChannelListEssayItemViewHolder, item: ChannelWorksEntity) {
        holder.bindEssay(item)
    }

    inner class ChannelListEssayItemViewHolder(binding: ViewChannelListEssayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val essayBinding: ViewChannelListEssayBinding = binding

        /**
         * Both branches of the icon visibility are set on every call, so a recycled holder that
         * showed an icon for one entity hides it for an entity without one.
         */
        fun bindEssay(t: ChannelWorksEntity) {
            essayBinding.essay = t

            val imageUrl = t.activity?.tag?.icon?.url
            if (!imageUrl.isNullOrEmpty()) {
                essayBinding.essayActivityIcon.visible()
                // A missing width or offset falls back to 0f. Each value is converted from dp to
                // pixels before commit applies them as the icon's width, right margin and bottom
                // margin.
                ViewUtils.of(essayBinding.essayActivityIcon).width(
                    Utils.dp2pixel(t.activity?.tag?.icon?.size?.width ?: 0f)
                ).rightMargin(
                    Utils.dp2pixel(t.activity?.tag?.icon?.position?.x ?: 0f)
                ).bottomMargin(
                    Utils.dp2pixel(t.activity?.tag?.icon?.position?.y ?: 0f)
                ).commit()
                ImageLoaderUtils.displayImage(imageUrl, essayBinding.essayActivityIcon)
            } else {
                essayBinding.essayActivityIcon.gone()
            }

            // The listener captures t, so it is reassigned on each bind. The lambda passes this
            // holder to showAsActivity, with the essay id under "key_essay_id".
            essayBinding.root.setOnClickListener {
                EssayReaderFragment().withArguments(
                    "key_essay_id" to t.id
                ).showAsActivity(this)
            }

            // Runs pending data-binding expressions for the essay variable now instead of on the
            // next frame, so the row is complete when the RecyclerView lays it out.
            essayBinding.executePendingBindings()
        }

    }
}
