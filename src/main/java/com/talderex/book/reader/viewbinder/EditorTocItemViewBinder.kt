/*
 * Binds editor table-of-contents entries to a data-binding layout. Each row is indented by level,
 * shows its title, highlights the checked entry and passes the item to jump when tapped.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.talderex.book.reader.databinding.ViewEditorTocItemBinding
import com.talderex.book.reader.entity.agentcenter.EditorState
import com.talderex.book.reader.extension.dp
import com.drakeet.multitype.ItemViewBinder

class EditorTocItemViewBinder(val jump: (EditorState.Toc.EditorToc)->Unit) : ItemViewBinder<EditorState.Toc.EditorToc, EditorTocItemViewBinder.ViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewEditorTocItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: EditorState.Toc.EditorToc) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewEditorTocItemBinding): androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root){
        fun bind(info: EditorState.Toc.EditorToc){
            // The activated state lets the container's drawable or selector show the entry
            // currently marked as checked.
            binding.container.isActivated = info.checked
            // Deeper levels 4 and 5 use a 14sp title, and every other level uses 16sp.
            when(info.level){
                4, 5 -> binding.title.textSize = 14f
                else -> binding.title.textSize = 16f
            }
            // The indent scales with level. For example, level 2 gives 2 × 15.dp. The layout reads
            // this through the viewModel variable.
            val tocSize = TocSize(info.level * 15.dp)
            binding.viewModel = tocSize
            binding.root.setOnClickListener {
                jump(info)
            }
            binding.title.text = info.title
        }
    }
    /**
     * Holds the start offset in an ObservableField, so the bound layout can read the indent as an
     * observable value.
     */
    class TocSize(offsetStart: Int) : androidx.lifecycle.ViewModel(){
        val offset = ObservableField<Int>(offsetStart)
    }

}
