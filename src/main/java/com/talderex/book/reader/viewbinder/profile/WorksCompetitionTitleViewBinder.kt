/*
 * Renders a works-competition title row in a multitype RecyclerView list. onCreateViewHolder
 * inflates a data-binding layout, and onBindViewHolder hands each WorksCompetitionTitle to the
 * holder's bindSeasonData. That method sets every visible part of the row from the item: a click
 * that opens the url, background and text colours, rounded corners, an optional icon, and the text
 * with an arrow after it.
 */
package com.talderex.book.reader.viewbinder.profile

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionTitle2Binding
import com.talderex.book.reader.entity.profile.WorksCompetitionEnroll
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.imageloader.ImageLoaderListener
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class WorksCompetitionTitleViewBinder : ItemViewBinder<WorksCompetitionTitleViewBinder.WorksCompetitionTitle, WorksCompetitionTitleViewBinder.WorksCompetitionInfoTitleViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksCompetitionInfoTitleViewHolder {
        val viewBinding = DataBindingUtil.inflate<ViewProfileWorksCompetitionTitle2Binding>(inflater, R.layout.view_profile_works_competition_title2, parent, false)
        return WorksCompetitionInfoTitleViewHolder(viewBinding)

    }

    override fun onBindViewHolder(holder: WorksCompetitionInfoTitleViewHolder, item: WorksCompetitionTitle) {
        holder.bindSeasonData(item)
    }

    /**
     * Holds the generated binding for the whole row; by returning false from Dividerable it asks
     * not to get a divider under it.
     */
    inner class WorksCompetitionInfoTitleViewHolder(val viewBinding: ViewProfileWorksCompetitionTitle2Binding) : RecyclerView.ViewHolder(viewBinding.root), Dividerable {


        override fun shouldAddDivider(): Boolean {
            return false
        }

        /**
         * Everything shown is set again on each call, because RecyclerView reuses a holder for
         * different items.
         */
        fun bindSeasonData(t: WorksCompetitionTitle) {
            viewBinding.root.setOnClickListener {
                // The listener captures this bind's item, so a recycled holder opens the url of
                // its current item, not an older one.
                PageOpenHelper.from(this).open(t.url)
            }

            viewBinding.bg.setBackgroundColor(Res.parseColor(t.bg_color))

            // The default true rounds only the two bottom corners by 4dp; false rounds the top two
            // and sets the bottom two flat to 0.
            if (t.radius) {
                viewBinding.bg.leftBottomRadius = 4.dpF
                viewBinding.bg.rightBottomRadius = 4.dpF
            } else {
                viewBinding.bg.rightTopRadius = 4.dpF
                viewBinding.bg.leftTopRadius = 4.dpF
                viewBinding.bg.leftBottomRadius = 0f
                viewBinding.bg.rightBottomRadius = 0f
            }
            viewBinding.more.setTextColor(Res.parseColor(t.fg_color))


            // With no icon, the icon view is hidden so nothing from the holder's previous bind
            // stays visible.
            viewBinding.icon.showIf(t.icon != null)
            t.icon?.let {
                viewBinding.icon.params<LinearLayout.LayoutParams> {
                    // Only the height comes from the icon data, converted from dp, so the icon's
                    // displayed size follows the server value and not the image's own size.
                    height(it.height.dp)
                }
                // Re-measure the icon once the image has loaded
                ImageLoaderUtils.displayImage(it.url, viewBinding.icon, 0, 0, ImageSize.original, object : ImageLoaderListener<Drawable> {
                    override fun onResourceReady(uri: String, resource: Drawable) {
                        // Posting the layout request runs it on a later turn of the view's message
                        // queue, after the loader's callback has returned.
                        viewBinding.icon.postDelayed({ viewBinding.icon.requestLayout() }, 1)

                    }

                    // A failed load leaves the icon view as it is, with the height already set.
                    override fun onLoadFailed(uri: String, e: Throwable?) {
                    }
                })
            }

            val text = RichText().apply {
                append(t.text)
            }

            viewBinding.more.text = text.appendRightArrow()

            // Data binding normally applies changes on the next frame; running them now means the
            // row is complete before RecyclerView measures it.
            viewBinding.executePendingBindings()

        }
    }

    /**
     * One title row; radius defaults to true, which selects rounded bottom corners. Every other
     * field is nullable.
     */
    data class  WorksCompetitionTitle(val url: String?, val text: String?, val icon: WorksCompetitionEnroll.Icon?, val fg_color: String?, val bg_color: String?, val name: String?, val reason: String?, val radius: Boolean = true)
}
