/*
 * Builds a vertical header with two tag rows: the current fandom's hot fanfiction tags and a fixed
 * set of word-count ranges. Both rows are lazily created HighlightTagsContainerView instances that
 * the addView calls in init force into existence, so the fandom setter can later refill the first
 * row. The works row starts hidden and becomes visible only once a fandom with hot tags is
 * assigned. Selections are forwarded through onFanfictionTagChanged and onWordCountChanged, which
 * default to no-ops.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Fandom
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WordCountRange
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

class FanfictionFandomsHeaderTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyle) {

    var onFanfictionTagChanged: (Tag) -> Unit = {}
    var onWordCountChanged: (Tag) -> Unit = {}

    /**
     * Starts hidden, and its tags come only from the fandom setter.
     */
    private val worksTagsView: HighlightTagsContainerView by lazy {
        HighlightTagsContainerView(context).apply {
            enableShadow = false
            onChange = (object : HighlightTagsContainerView.OnChangeListener {
                override fun onChange(tag: Tag) {
                    onFanfictionTagChanged(tag)
                }
            })
            gone()
        }
    }

    private val wordCountTagsView: HighlightTagsContainerView by lazy {
        HighlightTagsContainerView(context).apply {
            enableShadow = false
            // Each Tag carries a WordCountRange as data and its index in WORD_COUNT as id, so the
            // 200000 to Int.MAX_VALUE range gets id 0.
            tags = WORD_COUNT.mapIndexed { index, pair ->
                Tag().apply {
                    id = index
                    name = pair.first
                    data = pair.second
                    type = "tag"
                }

            }

            onChange = (object : HighlightTagsContainerView.OnChangeListener {
                override fun onChange(tag: Tag) {
                    onWordCountChanged(tag)
                }
            })

        }
    }


    var fandom: Fandom? = null
        set(value) {
            // Assigning null returns before storing, so the previous fandom and both rows stay as
            // they were.
            field = value ?: return

            if (value.hot_fanfiction_tags.isNotEmpty()) {
                worksTagsView.visible()
                worksTagsView.tags = value.hot_fanfiction_tags.mapIndexed { _, it ->
                    Tag().apply {
                        // The id comes from the fandom tag itself, not from its position, unlike
                        // the word-count row.
                        id = it.id
                        // For a tag with works_count 12, the label reads "name (12)", while data
                        // below keeps the bare name for the callback.
                        name = "${it.name} (${it.works_count})"
                        data = it.name
                        type = "tag"
                    }
                }
            } else {
                // This only hides the row, and the previous fandom's tags are not cleared.
                worksTagsView.gone()
            }


        }


    init {
        params<LinearLayoutCompat.LayoutParams> {
            heightWrapContent()
            widthMatchParent()
        }
        orientation = VERTICAL
        topPadding = 5.dp
        bottomPadding = 15.dp
        backgroundColor = getThemedColor(R.attr.blue5_f8f9f9)
        // Touching the lazy properties here creates both rows, with the works row added first so
        // it sits above the word-count row.
        addView(worksTagsView)

        addView(wordCountTagsView)
    }

    companion object {
        /**
         * Adjacent ranges share their boundary values (200000, 50000, 10000), and this list order
         * is both the display order and the source of each tag's id.
         */
        private val WORD_COUNT = listOf(
            "20 万字以上" to WordCountRange(200000, Int.MAX_VALUE),
            "5-20 万字" to WordCountRange(50000, 200000),
            "1-5 万字" to WordCountRange(10000, 50000),
            "1 万字以下" to WordCountRange(0, 10000),
        )
    }


}
