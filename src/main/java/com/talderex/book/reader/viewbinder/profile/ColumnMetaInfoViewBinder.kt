/*
 * Shows profile meta figures as one horizontal row built from a ProfileMetaInfoListEntity. The
 * holder wraps a bare LinearLayout, and each bind clears it and inflates one child per entry of
 * dataList. While isLoading is true, each child is a loading placeholder. Otherwise each child is
 * a cell with a title, a formatted count, and an arrow that appears only for entries carrying a
 * click listener.
 */
package com.talderex.book.reader.viewbinder.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileMetaItemBinding
import com.talderex.book.reader.databinding.ViewProfileMetaItemLoadingBinding
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundColor
import java.text.NumberFormat
import java.util.Locale

class ColumnMetaInfoViewBinder() : ItemViewBinder<ProfileMetaInfoListEntity, ColumnMetaInfoViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is built in code rather than inflated: full width, content height and the
        // theme's white_ffffff colour as background.
        val wrapper = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            params {
                backgroundColor = Res.getThemeColor(parent.context,R.attr.white_ffffff)
                widthMatchParent()
                heightWrapContent()
            }
        }
        return ViewHolder(wrapper)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ProfileMetaInfoListEntity) {
        holder.bindData(item)
    }

    class ViewHolder(val view: LinearLayout) : RecyclerView.ViewHolder(view) {
        init {
            // The tag is set once per holder to the tags_sharable string.
            view.tag= Res.getString(R.string.tags_sharable)
        }
        fun bindData(entity: ProfileMetaInfoListEntity){
            // Clearing first keeps a recycled row from stacking the cells of a previously bound
            // item next to the new ones.
            view.removeAllViews()
            if (entity.isLoading) {
                // In loading mode only the size of dataList matters; the entries themselves are
                // not read, so three entries give three placeholders.
                entity.dataList.forEach { _ ->
                    ViewProfileMetaItemLoadingBinding.inflate(view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true)
                }
            } else {
                entity.dataList.forEach { data ->
                    ViewProfileMetaItemBinding.inflate(view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true).apply {
                        title.text = data.title
                        // The count uses US grouping, and a null count shows as 0; for example
                        // 1234567 becomes "1,234,567".
                        count.text = NumberFormat.getNumberInstance(Locale.US).format(data.count ?: 0)
                        if (data.clickListener != null) {
                            root.setOnClickListener(data.clickListener)
                            arrow.visible()
                        } else {
                            // Without a listener the cell is made non-clickable and its arrow is
                            // hidden, so it reads as plain information.
                            root.isClickable = false
                            arrow.gone()
                        }
                    }
                }
            }
        }
    }

}
