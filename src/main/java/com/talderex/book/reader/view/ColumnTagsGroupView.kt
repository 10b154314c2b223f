/*
 * Shows a work's kinds and tags as a flowing row of clickable label chips, each group led by a
 * tinted icon. Assigning tags looks up every kind id through WorksKindManager on a background
 * thread. The UI thread then runs removeAllViews and builds, in this order, the kind icon and kind
 * chips, followed by the tag icon and tag chips when tags exist. Clicking a chip opens its uri
 * through PageOpenHelper.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.textSizeTinyPlus
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension._text
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.repo.WorksKindManager
import com.talderex.book.reader.util.Res
import org.apmem.tools.layouts.FlowLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalPadding

class ColumnTagsGroupView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FlowLayout(context, attrs, defStyle) {
    data class ColumnTags(val kindIdList: List<Int>, val tagList: List<Tag>)

    /**
     * Write-only: reading throws UnsupportedOperationException, so callers must keep their own
     * copy of the value.
     */
    var tags: ColumnTags
        get() = throw UnsupportedOperationException("get method for column tags is not supported")
        set(v) {
            // Each assignment starts its own background job, and each UI block begins with
            // removeAllViews, so overlapping assignments are decided by whichever block runs last.
            doAsync {
                val worksKindList = arrayListOf<WorksKind>().apply {
                    for (kindId in v.kindIdList) {
                        // Lookups run off the main thread and keep id order, so ids [3, 1] give
                        // the kind for 3, then the kind for 1.
                        add(WorksKindManager[kindId])
                    }
                }

                uiThread {
                    removeAllViews()

                    // The kind icon is built even when kindIdList is empty, unlike the tag icon
                    // below.
                    iconView(R.drawable.v_works_kind, R.color.gray_a6a6a6)
                    worksKindList.forEach {
                        tagView(it)
                    }

                    if (v.tagList.isNotEmpty()) {
                        iconView(R.drawable.v_tag)
                        v.tagList.forEach {
                            tagView(it)
                        }
                    }
                }
            }
        }

    /**
     * Builds a 13dp square icon with 2dp side margins; FIT_XY stretches the tinted drawable to
     * that square, and the default tint is gray_50.
     */
    fun iconView(iconRes: Int, colorRes: Int = R.color.gray_50): AppCompatImageView {
        val drawableWithTint = Res.getDrawableWithTint(iconRes, colorRes)
        val view = viewFactory(factory = {
            AppCompatImageView(context)
        }) {
            params {
                width(dip(13))
                height(dip(13))
                leftMargin(dip(2))
                rightMargin(dip(2))
            }

            scaleType = ImageView.ScaleType.FIT_XY
        }
        view.setImageDrawable(drawableWithTint)
        return view
    }

    /**
     * Both overloads differ only in where the name and uri come from; the click ignores the passed
     * view and opens the uri.
     */
    private fun tagView(worksKind: WorksKind): TextView {
        return _text(worksKind.name) {
            initTagView(this) {
                PageOpenHelper.from(this@ColumnTagsGroupView).open(worksKind.uri)
            }
        }
    }

    private fun tagView(tag: Tag): TextView {
        return _text(tag.name) {
            initTagView(this) {
                PageOpenHelper.from(this@ColumnTagsGroupView).open(tag.uri)
            }
        }
    }

    /**
     * Applies the shared chip style: 7dp side padding, inverted text color, a rounded label
     * background, 2dp side margins and 5dp vertical margins, with a listener that hands the view
     * to clickedAction.
     */
    private fun initTagView(view: TextView, clickedAction: (TextView) -> Unit) {
        view.apply {
            context.apply {
                horizontalPadding = dip(7)
                verticalPadding = verticalPaddingTiny
                textColor = Res.getColor(R.color.day_text_invert)
                setFontSize(textSizeTinyPlus)
                backgroundDrawable = Res.getDrawable(R.drawable.bg_round_corner_label)

                params {
                    leftMargin(dip(2))
                    topMargin(dip(5))
                    rightMargin(dip(2))
                    bottomMargin(dip(5))
                }

                setOnClickListener { clickedAction(view) }
            }
        }
    }
}
