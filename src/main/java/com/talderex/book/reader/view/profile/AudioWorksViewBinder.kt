/*
 * A multitype binder that renders each BaseWorks as an inflated similar-audio row. It shows a
 * square rounded cover, the title, a one-line pitch, and the author-and-kind text. Clicking the
 * row opens that work through ProfileActivity. Rows opt out of dividers via Dividerable.
 */
package com.talderex.book.reader.view.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.ViewSimilarAudioItemBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class AudioWorksViewBinder : ItemViewBinder<BaseWorks, AudioWorksViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val audioItem = ViewSimilarAudioItemBinding.inflate(
            inflater,
            parent, false
        )
        // The row is inflated with attachToParent false, because RecyclerView attaches holder
        // views itself.
        return ViewHolder(audioItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BaseWorks) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewSimilarAudioItemBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {
        /**
         * Every row answers false, whatever its data.
         */
        override fun shouldAddDivider(): Boolean = false

        fun bind(data: BaseWorks) {
            // The square ratios and the 10dp radius are set on each bind before works(data) loads
            // the cover.
            binding.cover.mBundleRatio = 1f
            binding.cover.mDrawableRatio = 1f
            binding.cover.radius(10.dp)
            binding.cover.works(data)
            binding.title.text = data.title
            // selling_point wins when it has text. If it is null or empty, for example "",
            // abstractText is shown instead.
            binding.abstractInfo.text = if (data.selling_point.isNullOrEmpty()) {
                data.abstractText
            } else {
                data.selling_point
            }
            // The tertiary text color is read from the view's theme on each bind.
            binding.info.setTextColor(
                binding.info.getThemedColor(R.attr.text_text_tertiary)
            )
            binding.info.text = data.audioAuthorAndKind
            // The listener is replaced on each bind, so a recycled row opens the work it currently
            // shows.
            binding.root.setOnClickListener { view ->
                view?.run { ProfileActivity().from(this).open(data) }
            }
        }
    }
}
