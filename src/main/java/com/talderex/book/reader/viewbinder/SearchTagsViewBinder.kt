/*
 * Shows each SearchTag as a title and sends taps to two callbacks given by the owner. A real tag
 * passes its own Tag to onSelectTag. A placeholder unwraps the Tag kept in its tag's data field
 * and passes that instead, then may also fire onClick.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewRecWorksSearchTagsBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

/**
 * onSelectTag is a var that the tap handler reads at tap time, so replacing it later also changes
 * what holders already bound will call.
 */
class SearchTagsViewBinder(
        var onSelectTag: (Tag) -> Unit,
        val onClick: () -> Unit
) : ItemViewBinder<SearchTag, SearchTagsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewRecWorksSearchTagsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SearchTag) {
        return holder.bind(item)
    }

    inner class ViewHolder(
            val binding: ViewRecWorksSearchTagsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SearchTag) {
            binding.title.text = data.tag.name
            // Placeholders use the blue_n color resource, and real tags take the theme's
            // gray_black_333333 attribute color.
            binding.title.setTextColor(if (data.isPlaceHolder) Res.getColor(R.color.blue_n) else binding.root.getThemedColor(R.attr.gray_black_333333))
            // A new listener is set on each bind, so a recycled holder always reports the item it
            // now shows.
            binding.root.setOnClickListener {
                if (!data.isPlaceHolder) {
                    onSelectTag.invoke(data.tag)
                } else {
                    (data.tag.data as? Tag)?.let {
                        onSelectTag.invoke(it)
                        //点击查询就是把占位建名字替换为search key，有可能长度太长，现在只允许搜索不超过6个的字
                        if (it.name != null && it.name!!.length <= 6) {
                            onClick.invoke()
                        }
                    }
                }
            }
        }
    }
}
