/*
 * A bottom action bar for an ebook's profile page. It inflates its own layout. Assigning `works`
 * points the gift, purchase, comment, read and shelf controls at that work's id, then lays the
 * buttons out by ownership, price, presale and sale status. The layout pass,
 * tuneLayoutForWorksStatus, runs again from the event handler. There it uses a copy of the work
 * reloaded off the main thread whenever an update or shelf change for the current worksId arrives.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.transition.TransitionManager

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity_
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.event.WorksEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.movePercent
import com.talderex.book.reader.extension.tintColor
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.CommentTabFragment
import com.talderex.book.reader.fragment.GiftPackCreateFragment_
import com.talderex.book.reader.fragment.PurchaseFragment_
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.AddToShelfView
import com.talderex.book.reader.view.BadgeDrawableView
import com.talderex.book.reader.view.NotifyStatusView
import com.talderex.book.reader.view.ProfileDownloadButton
import com.talderex.book.reader.view.ReadButton
import com.talderex.book.reader.view.WishListStatusView
import com.talderex.book.reader.view.WorksDownloadStatusView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.textColor
import org.jetbrains.anko.uiThread
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("5.10.8开始统一使用ProfileBottomView")
class WorksProfileEbookBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    private val topDivider: View by bindView(R.id.divider_top)
    private val presentBtn: BadgeDrawableView by bindView(R.id.btn_gift)
    private val cartBtn: WishListStatusView by bindView(R.id.btn_cart)
    private val commentBtn: BadgeDrawableView by bindView(R.id.btn_comment)
    private val downloadBtn: WorksDownloadStatusView by bindView(R.id.btn_download_works)
    private val guideline: Guideline by bindView(R.id.vertical_guideline)
    private val purchaseBtn: ProfileDownloadButton by bindView(R.id.btn_purchase)
    private val readBtn: ReadButton by bindView(R.id.btn_read)
    private val notifyBtn: NotifyStatusView by bindView(R.id.notify_status)

    /**
     * Used by onEventMainThread to filter and reload events. It stays 0 until a non-null work is
     * assigned.
     */
    var worksId: Int = 0
    var works: WorksV1? = null
        set(data) {
            // A null assignment is ignored, so the previous work, its listeners and its layout
            // stay in place.
            if (data == null) {
                return
            }

            field = data
            worksId = data.id

            tuneLayoutForWorksStatus(data)

            presentBtn.setOnClickListener {
                GiftPackCreateFragment_.builder().worksId(data.id).build().showAsActivity(it)
            }
            downloadBtn.worksId = data.id
            downloadBtn.tintColor = R.color.gray_black

            purchaseBtn.setOnClickListener { PurchaseFragment_.builder().uri(ReaderUri.works(data.id)).build().showAsActivity(this) }

            commentBtn.setOnClickListener {
                CommentTabFragment()
                        .withArguments(CommentTabFragment.KEY_WORKS_ID to data.id)
                        .showAsActivity(this)
            }

            readBtn.worksId = data.id
            readBtn.setOnClickListener {
                // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse a reader activity already in the
                // task and drop the activities above it, instead of stacking a new one.
                val intent = ReaderActivity_.intent(app).mBookId(data.id).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).get()
                PageOpenHelper.from(this).open(intent)
            }
            // This is looked up through findViewById on each assignment rather than through a
            // bound field.
            findViewById<AddToShelfView>(R.id.btn_add_to_shelf).worksId = data.id
        }

    init {
        isClickable = true


        eventAwareHere()
        val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_works_profile_ebook_bottom, this, true)
        bindView<View>(R.layout.view_works_profile_ebook_bottom)

        backgroundColor = Res.getColor(R.color.day_highlight_page_bg)
    }

    internal fun tuneLayoutForWorksStatus(data: WorksV1) {
        // Animates the visibility and guideline changes made by the rest of this call.
        TransitionManager.beginDelayedTransition(this)
        // Every pass first restores a baseline: bar and main buttons visible, notify view hidden,
        // gift and cart enabled. This undoes a disableBtn from an earlier pass, for example when
        // an unsalable work becomes salable.
        this.visible()
        ViewUtils.visible(presentBtn, readBtn, topDivider)
        notifyBtn.gone()
        presentBtn.isEnabled = true
        cartBtn.isEnabled = true
        // disable() also made the cart unclickable.
        cartBtn.isClickable = true

        // Owned or free works swap purchase and cart for comment and download, and widen the left
        // area to 0.6. A presale work in this state keeps the gift button visible but disabled.
        if (data.hasOwned || data.isFree) {
            ViewUtils.gone(purchaseBtn, cartBtn)
            ViewUtils.visible(commentBtn, downloadBtn)
            guideline.movePercent(0.6f)
            if (data.isOnPre) {
                disableBtn(presentBtn)
            }
        } else {
            ViewUtils.gone(commentBtn, downloadBtn)
            ViewUtils.visible(purchaseBtn, cartBtn)
            // An unowned presale work hides every action, including comment and download hidden
            // just above, and shows only the notify view bound to the work.
            if (data.isOnPre) {
                ViewUtils.gone(purchaseBtn, presentBtn, cartBtn, downloadBtn, readBtn, topDivider)
                notifyBtn.visible()
                notifyBtn.bindWorksData(data)
            } else {
                // Cart gets the work id only when the work can be bought. Otherwise gift and cart
                // are greyed out.
                if (!data.isSalable) {
                    disableBtn(presentBtn, cartBtn)
                } else {
                    cartBtn.worksId = data.id
                }
            }
        }

        // Example: a salable, free, unowned work first moves the guideline to 0.6 in the
        // owned-or-free branch. Here it then loses the gift button and ends at 0.5.
        if (data.isSalable && (data.isFree || data.isLimit)) {
            presentBtn.gone()
            guideline.movePercent(0.5f)

            if (data.hasOwned) {
                guideline.movePercent(0.5f)
            }
        }
    }

    /**
     * Each view is disabled, then styled by every type it matches. Image views get a grey tint,
     * WishListStatusView gets its own disable(), and TextViews get grey text.
     */
    private fun disableBtn(vararg views: View) {
        for (view in views) {
            view.isEnabled = false

            if (view is AppCompatImageView) {
                view.tintColor(Res.getColor(R.color.gray_50))
            }

            if (view is WishListStatusView) {
                view.disable()
            }

            if (view is TextView) {
                view.textColor = Res.getColor(R.color.gray_50)
            }
        }
    }

    /**
     * Only greys the background. The enabled state is left unchanged.
     */
    private fun disableTextBtn(vararg views: TextView) {
        for (view in views) {
            view.backgroundColor = Res.getColor(R.color.gray_50)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // Work events for a different work are dropped. Events of other types go on to the checks
        // below.
        if (event is WorksEvent && !event.isValidFor(worksId)) {
            return
        }

        // The work is reloaded from worksRepo on a background thread and the layout pass runs on
        // the UI thread. The `works` field and the click listeners are not replaced.
        if (event is WorksUpdatedEvent || (event is ShelfItemsChangedEvent && event.isValidFor(worksId))) {
            doAsync {
                val v = worksRepo.get(worksId)

                uiThread {
                    tuneLayoutForWorksStatus(v)
                }
            }
        }
    }
}
