/*
 * Shows the reader's last page, with a layout chosen by the works type that a LastPageViewModel
 * reports. setPage loads the works asynchronously. On the UI thread it then gets the
 * activity-scoped view model for that book, gives it the works, registers it with EventBusUtils
 * and observes worksType. Each new type clears the view and inflates one of three data-bound
 * layouts, each bound to the view model. Attach and detach add and remove the registration and the
 * observer, and the page is never draggable.
 */
package com.talderex.book.reader.view.chapter

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.databinding.ViewPageLast2FinalizedBinding
import com.talderex.book.reader.databinding.ViewPageLast2FinalizedSampleBinding
import com.talderex.book.reader.databinding.ViewPageLast2UnfinishedColumnBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.view.item.VipView
import com.talderex.book.reader.view.page.AbsPageView
import com.talderex.book.reader.viewmodel.reader.LastPageViewModel

class LastPageView2(context: Context) : AbsPageView(context) {
    /**
     * It is assigned only inside setPage's async block, which runs before the observer that reads
     * it is created.
     */
    private lateinit var mWorks: WorksV1
    private var mWorksId = 0
    /**
     * Holds the works type that the current layout was inflated for, and starts at 0.
     */
    private var currentType = 0
    private var viewModel: LastPageViewModel? = null
    /**
     * It is kept so that the same observer can be removed and added again across setPage, attach
     * and detach.
     */
    private var worksTypeObserver: Observer<Int>? = null

    override fun setPage(bookId: Int, page: Int) {
        super.setPage(bookId, page)
        mWorksId = bookId
        doAsync {
            mWorks = worksRepo.getWorksSilently(bookId)
            uiThread {
                // If attachedActivity is null when loading finishes, nothing is bound.
                val activity = attachedActivity ?: return@uiThread
                // Removes the observer left by an earlier setPage, so repeated calls don't stack
                // observers on worksType.
                worksTypeObserver?.let { viewModel?.worksType?.removeObserver(it) }
                // The view model is scoped to the activity, so the factory with bookId is used
                // only when no instance exists yet.
                viewModel = ViewModelProvider(activity,
                        LastPageViewModel.provideFactory(bookId)).get(LastPageViewModel::class.java)
                viewModel?.apply model@{
                    initData(mWorks)
                    // This registration is undone in onDetachedFromWindow.
                    EventBusUtils.register(viewModel)
                    // smallScreen becomes true if it already was or if the reader is in portrait.
                    // For example, landscape with smallScreen false keeps it false, and this line
                    // never sets it back to false.
                    smallScreen.set(smallScreen.get() == true || ReaderActivity.orientation == Configuration.ORIENTATION_PORTRAIT)
                    // Observed with the activity as owner; the observer is removed on detach and
                    // when the page is set again.
                    worksTypeObserver = Observer<Int> { works_type ->
                        if (works_type == null || currentType != works_type) {
                            // Storing the type means a repeated value, such as 3 followed by 3,
                            // does not rebuild the layout.
                            currentType = works_type
                            // Clears the old layout first, so only one binding's views are on the
                            // page.
                            removeAllViews()
                            // 根据作品类型选择布局：3 未完结专栏，2 试读，其余为完结
                            if (works_type != null && works_type == 3) {
                                ViewPageLast2UnfinishedColumnBinding.inflate(LayoutInflater.from(context), this@LastPageView2, true).apply {
                                    viewModel = this@model
                                }
                            } else if (works_type != null && works_type == 2) {
                                ViewPageLast2FinalizedSampleBinding.inflate(LayoutInflater.from(context), this@LastPageView2, true).apply {
                                    // The VIP promotion is shown only to non-VIP users, and only
                                    // when the works is VIP-discounted or readable through VIP or
                                    // limited VIP.
                                    if (!userRepo.userInfo.isVip
                                            && (mWorks.isVipDiscounted
                                            || mWorks.isVipCanReadStateForMe
                                            || mWorks.isLimitedVipCanReadStateForMe)) {
                                        lastChapterVipView.vipDiscount = mWorks.vipDiscount
                                        lastChapterVipView.bindData(
                                                VipView.Style.STYLE_READER,
                                                Theme.isReaderNight(),
                                                if (mWorks.isColumnOrSerial) VipView.BookType.COLUMN else VipView.BookType.EBOOK,
                                                mWorks.isVipCanReadStateForMe,
                                                mWorks.isVipDiscounted,
                                                mWorks.limitedVipCanReadEndTime())
                                        lastChapterVipView.bindAnalysisData(mWorks.id.toString())
                                        lastChapterVipView.visible()
                                    }
                                    viewModel = this@model
                                }
                            }
                            else {
                                ViewPageLast2FinalizedBinding.inflate(LayoutInflater.from(context), this@LastPageView2, true).apply {
                                    viewModel = this@model
                                }
                            }

                        }
                    }.also { worksType.observe(activity, it) }
                }

            }
        }
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores what onDetachedFromWindow removed. Before setPage's UI block has run, the view
        // model and observer are null, so nothing happens.
        viewModel?.apply { EventBusUtils.register(this) }
        val activity = attachedActivity
        val observer = worksTypeObserver
        if (activity != null && observer != null) viewModel?.worksType?.observe(activity, observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters the view model and stops the activity-owned worksType from updating this
        // detached view.
        EventBusUtils.unregister(viewModel)
        worksTypeObserver?.let { viewModel?.worksType?.removeObserver(it) }
    }
}
