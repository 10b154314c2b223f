/*
 * Builds a row of share buttons for one works inside a multitype list. Each bind clears the row,
 * sets a divider between children, and adds three direct targets plus a menu target, all built by
 * createTarget. The holder keeps the works id in a field that the click listeners read at tap
 * time, so a button opens the share editor for whichever id was bound last.
 */
package com.talderex.book.reader.viewbinder.profile

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.drawable.SpacingDrawable
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.view.ProfileShareItemView
import com.drakeet.multitype.ItemViewBinder

class ProfileShareViewBinder :
    ItemViewBinder<ProfileShareEntity, ProfileShareViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.view_profile_share, parent, false) as LinearLayout
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ProfileShareEntity,
    ) {
        holder.bindData(item)
    }

    class ViewHolder(val view: LinearLayout) : RecyclerView.ViewHolder(view) {
        private var worksId = 0

        @SuppressLint("ClickableViewAccessibility")
        fun bindData(item: ProfileShareEntity) {
            // With SHOW_DIVIDER_MIDDLE, the spacing drawable is drawn only between buttons, not
            // before the first or after the last.
            view.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            view.dividerDrawable = SpacingDrawable(20.dp)
            worksId = item.worksId

            with(view) {
                // A recycled holder still holds the previous bind's buttons. Clearing them first
                // keeps the row at exactly four children instead of adding four more on each bind.
                removeAllViews()
                addView(createTarget(R.drawable.ic_share_wx, ShareTo.WEIXIN_FRIEND))
                addView(createTarget(R.drawable.ic_share_pyq, ShareTo.WEIXIN_TIMELINE))
                addView(createTarget(R.drawable.ic_share_wb, ShareTo.WEIBO))

                // A null target means no direct destination is preset on the editor. createTarget
                // returns a FrameLayout whose only child is the icon view, so child 0 is that icon
                // and the 16dp padding applies to it alone.
                val anchor = createTarget(R.drawable.ic_share_menu, null)
                with((anchor as ViewGroup).getChildAt(0)) {
                    setPadding(16.dp, 16.dp, 16.dp, 16.dp)
                }
                addView(anchor)
            }
        }

        private fun createTarget(
            @DrawableRes iconRes: Int,
            shareTo: ShareTo?,
        ): View {
            val view = with(view) {
                // Each target is a 40dp-wide cell that fills the row's height. clipChildren is off
                // so the icon may draw outside the cell.
                FrameLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(40.dp, LinearLayout.LayoutParams.MATCH_PARENT)
                    clipChildren = false

                    ProfileShareItemView(context).apply {
                        icon = iconRes
                        setOnClickListener {
                            ShareWorksEditFragment(worksId)
                                .apply {
                                    interceptor.setDirectShareTo(shareTo)
                                }
                                .show(it)
                        }
                    }.also {
                        val layoutParams = FrameLayout.LayoutParams(40.dp, 40.dp)
                        layoutParams.gravity = Gravity.CENTER
                        addView(it, layoutParams)
                    }
                }
            }

            return view
        }
    }
}
