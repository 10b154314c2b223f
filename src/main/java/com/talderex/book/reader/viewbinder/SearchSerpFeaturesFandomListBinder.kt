/*
 * Shows one row of fandom chips. A view model built from the list is set on the layout through
 * data binding, then the chip group is rebuilt with one TextView per fandom entry. Each chip shows
 * the title, a small icon and a bold works count. The red or blue styling of the icon and count
 * follows is_event_style. A tap on a chip opens that entry's uri, with the list's dcm as the
 * module.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.databinding.ViewSearchFandomListBinding
import com.talderex.book.reader.entity.search.FandomList
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesFandomListViewModel
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

class SearchSerpFeaturesFandomListBinder : ItemViewBinder<FandomList, SearchSerpFeaturesFandomListBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewSearchFandomListBinding.inflate(inflater, parent, false)).apply {
            // This is set once per holder, not on each bind: a 1080px screen gives a 2160px group,
            // and toInt drops any fraction.
            binding.fandomsGroup.layoutParams.width = (screenWidthPX * 2).toInt()
            binding.fandomsGroup.requestLayout()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, t: FandomList) {
        holder.bindData(t, null)
    }

    inner class ViewHolder(val binding: ViewSearchFandomListBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {

        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindData(entity: FandomList, payloads: List<Any>?) {

            // A new view model is made on every bind, and executePendingBindings applies it now
            // instead of on the next frame.
            binding.entity = SearchSerpFeaturesFandomListViewModel(
                entity
            )
            binding.executePendingBindings()


            // A recycled holder still holds chips from its last item, so clearing first stops them
            // from piling up. A null fandom_list leaves the group empty.
            binding.fandomsGroup.removeAllViews()
            entity.fandom_list?.forEach { item ->
                val tv: TextView = TextView(binding.root.context).apply {
                    horizontalPadding = 10.dp
                    verticalPadding = 5.dp
                    textSize = 14f
                    textColor = getThemedColor(R.attr.gray_black_333333)
                    backgroundDrawable = getThemedDrawable(R.drawable.selector_theme_white_round_corner_4)

                    // The top and right margins give the space between chips that sit beside or
                    // below each other.
                    params {
                        heightWrapContent()
                        widthWrapContent()
                        topMargin(10.dp)
                        rightMargin(10.dp)
                    }

                    text = RichText().apply {
                        append(item.title)
                        appendIcon(
                            IconFontSpan(
                                if (entity.is_event_style) {
                                    R.drawable.ic_v_works_red
                                } else {
                                    R.drawable.ic_v_works_blue
                                }
                            ).apply {
                                drawOnCenter = true
                                // The drawable keeps its own colors instead of taking the text
                                // color.
                                useOriginalColor()
                                // The 12dp icon has 8dp before it, separating it from the title,
                                // and 2dp before the count.
                                setCustomSize(12.dpF, 12.dpF)
                                paddingLeft(8.dp)
                                paddingRight(2.dp)
                            }
                        )
                        // The count is turned into a string and styled with both a theme color
                        // span and a bold span.
                        appendWithSpans(
                            item.works_count.toString(),
                            ForegroundColorSpan(binding.root.getThemedColor(if (entity.is_event_style) R.attr.red_n else R.attr.blue_n)),
                            StyleSpan(Typeface.BOLD)
                        )
                    }

                }

                tv.setOnClickListener {
                    // Each chip opens its own item's uri, while all chips in a row report the same
                    // dcm.
                    PageOpenHelper.from(it).fromModule(entity.dcm).open(item.uri)
                }

                binding.fandomsGroup.addView(tv)
            }
        }
    }
}
