package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileAnnoucementBinding
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

class ProfileAnnouncementViewBinder :
        ItemViewBinder<AnnouncementEntity, ProfileAnnouncementViewBinder.ViewHolder>() {

    class ViewHolder(val binding: ViewProfileAnnoucementBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The root is tagged once per holder, not per bind, so the tag survives recycling.
            binding.root.tag = Res.getString(R.string.tags_sharable)
        }

        fun bindData(item: AnnouncementEntity) {
            // Text is set only when it differs, so rebinding the same announcement does not reset
            // the view's text layout.
            if (binding.announcementContent.text != item.text) {
                binding.announcementContent.text = item.text
            }
            // Tapping anywhere on the row, or the text or handle themselves, toggles expansion;
            // that change is written to item.expand.
            binding.root.setOnClickListener {
                binding.announcementContent.isExpanded = !binding.announcementContent.isExpanded
                item.expand = binding.announcementContent.isExpanded
            }
            binding.announcementContent.onToggle = { item.expand = it }
            // Runs after the listener is set and on every bind, so a recycled view always starts
            // from item.expand, which holds the state of the last tap.
            binding.announcementContent.isExpanded = item.expand
            binding.announcementContent.showExpandHandler = item.showExpandHandler
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileAnnoucementBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AnnouncementEntity) {
        holder.bindData(item)
    }

}
