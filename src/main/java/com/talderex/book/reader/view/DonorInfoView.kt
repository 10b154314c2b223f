/*
 * Shows a row of donor avatars followed by a donated-count label for one works, or an invitation
 * to donate when no donors come back. Assigning donateInfo starts a background donor load, then
 * rebuilds the children on the UI thread. A result is dropped if donateInfo was reassigned in the
 * meantime. Tapping anywhere on the row opens the donor list for the same works.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.horizontalPaddingTiny
import com.talderex.book.reader.constant.verticalPaddingLarge
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.extension.actionText
import com.talderex.book.reader.extension.bakeLinearLayoutParams
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setAutoDimInNightMode
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.fragment.DonorListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.space
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.uiThread

class DonorInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Setting null only stores it: the existing children stay and no load starts. Setting the same
     * entity again reloads and rebuilds the row.
     */
    var donateInfo: WorksDonateInfoEntity? = null
        set(v) {
            field = v
            v?.let {
                // The donor source is built on the setter's own thread. Only loadMore and
                // totalCount are read in the background.
                val donors = DonateRepo.getDonorsForWorks(it.worksId, 3)
                doAsync {
                    val donorsList = donors.loadMore()
                    val total = donors.totalCount
                    uiThread {
                        // This is an identity check against v. If donateInfo was reassigned, even
                        // to an equal object, before this load finished, the newer assignment owns
                        // the view and this stale result is discarded instead of overwriting it.
                        if (donateInfo !== v) return@uiThread
                        // Children are cleared only once a result is accepted, so the previous
                        // content stays visible while loading.
                        removeAllViews()

                        if (donorsList.isNotEmpty()) {
                            donorsList.withIndex().forEach { item ->
                                viewFactory {
                                    // avatars after the first overlap the previous one
                                    val offset = if (item.index > 0) -dip(5) else 0
                                    UserAvatarView(context).displayUserAvatar(item.value).apply {
                                        setAutoDimInNightMode(true)
                                        layoutParams = bakeLinearLayoutParams(
                                            dip(15),
                                            dip(15),
                                            offset
                                        )
                                    }
                                }
                            }

                            space {
                                params {
                                    width(horizontalPaddingTiny)
                                }
                            }

                            // total picks the label. For example, total 5 formats the plural
                            // string with 5, while total 1 or any lower value uses the fixed
                            // single-donor text.
                            if (total > 1) {
                                actionText(Res.getString(R.string.text_people_already_donated, total))
                            } else {
                                actionText(str(R.string.text_one_people_already_donated))
                            }
                        } else {
                            removeAllViews()
                            secondaryText(R.string.text_be_the_first_donator)
                        }
                    }
                }
            }
        }

    init {
        orientation = HORIZONTAL

        params {
            widthWrapContent()
            heightWrapContent()
        }

        gravity = centerHorizontal
        // The view is its own click listener, so a tap anywhere on the row, not on a single
        // avatar, opens the list.
        setOnClickListener(this)
        enlargeTouchArea(
            horizontalPaddingMedium,
            0,
            horizontalPaddingMedium,
            verticalPaddingLarge
        )
    }

    override fun onClick(v: View?) {
        // Without donateInfo a tap does nothing. Otherwise the list fragment receives the works id
        // and title as arguments and is shown from the clicked view.
        donateInfo?.let {
            DonorListFragment().withArguments(
                DonorListFragment.KEY_WORKS_ID to it.worksId,
                DonorListFragment.KEY_WORKS_TITLE to it.worksTitle
            ).showAsActivity(v)
        }
    }
}
