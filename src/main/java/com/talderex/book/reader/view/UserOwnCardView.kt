/*
 * Card showing the user's purchased works, with its title set at construction. bindData fills it
 * from a Mine: with nothing to show it displays an empty hint, otherwise it sets the counts, binds
 * the library list and wires the header and bottom view to list screens for unarchived and
 * archived works. Item handlers either open a work's profile or offer a hide action that archives
 * the work off the main thread.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.adapter.ViewBinderAdapter
import com.talderex.book.reader.entity.Mine
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.extension.TAG
import com.talderex.book.reader.extension.failure
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.UserOwnListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.view.item.UserOwnCardItemView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments

class UserOwnCardView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyle: Int = 0
) : BaseCardItemView<Works>(context, attrs, defStyle) {

    init {
        title = str(R.string.btn_user_own)
    }

    /**
     * A null mine leaves the card untouched, since run is skipped on null.
     */
    fun bindData(mine: Mine?) {
        mine?.run {
            // The empty hint appears only when nothing is archived and the library list is empty;
            // for example, an archived count of 2 with an empty library still takes the else
            // branch and shows a bottom hint for 2 hidden works.
            if (libraryArchivedCount <= 0 && library.isEmpty()) {
                emptyHint.visible()
                emptyHintText.text = "暂无已购作品"
            } else {
                emptyHint.gone()

                subtitle = "共 $libraryUnarchivedCount 部"
                bottomHint = "$libraryArchivedCount 部作品已隐藏"

                // The first handler opens the tapped work's profile by id; the second shows a
                // dialog whose single item hides that work.
                setAdapter(ViewBinderAdapter(UserOwnCardItemView::class.java, library),
                        { ProfileActivity().from(this@UserOwnCardView).open(it.id) },
                        {
                            AlertDialogFragment.Builder()
                                    .setItems(arrayOf(str(R.string.verb_hide_works)), { _, _ ->
                                        this@UserOwnCardView.doAsync {
                                            try {
                                                worksRepo.archive(it.id)

                                            } catch (e: DataLoadException) {
                                                Logger.e(TAG, e)
                                                this@UserOwnCardView.failure(e)
                                            }
                                        }
                                    })
                                    .create().show()
                        }
                )

                // Tapping the header opens the full list filtered to unarchived works.
                cardHeaderView.setOnClickListener {
                    UserOwnListFragment().withArguments(UserOwnListFragment.KEY_IS_ARCHIVED to UserOwnListFragment.UNARCHIVED)
                            .showAsActivity(this@UserOwnCardView)
                }

                // The bottom view is made visible only in this branch; the empty branch leaves its
                // visibility unchanged.
                cardBottomView.run {
                    visible()
                    setOnClickListener {
                        UserOwnListFragment().withArguments(UserOwnListFragment.KEY_IS_ARCHIVED to UserOwnListFragment.ARCHIVED)
                                .showAsActivity(this)
                    }
                }
            }
        }
    }
}
