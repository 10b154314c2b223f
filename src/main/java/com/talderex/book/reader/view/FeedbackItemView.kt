/*
 * Renders one feedback entry as a list row with its text, creation time and a new-reply label, and
 * reloads it when a matching event arrives. bindData records the feedback id and prefers the copy
 * in mFeedbackManager's cache over the one passed in. Each FeedbackUpdatedEvent or
 * FeedbackReadEvent that matches the stored id triggers loadFeedback. loadFeedback fetches the
 * feedback again and routes it through updateViews back into bindData. Every constructor inflates
 * the binding and then calls eventAwareHere.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.databinding.ItemFeedbackBinding
import com.talderex.book.reader.entity.Feedback
import com.talderex.book.reader.event.FeedbackReadEvent
import com.talderex.book.reader.event.FeedbackUpdatedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.FeedbackManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class FeedbackItemView : RelativeLayout, ViewBinder<Feedback> {
    val binding: ItemFeedbackBinding
    private var feedbackId = 0
    val mFeedbackManager = FeedbackManager

    constructor(context: Context?) : super(context) {
        binding = ItemFeedbackBinding.inflate(inflator(), this, true)
        eventAwareHere()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemFeedbackBinding.inflate(inflator(), this, true)
        eventAwareHere()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ItemFeedbackBinding.inflate(inflator(), this, true)
        eventAwareHere()
    }

    override fun bindData(feedback: Feedback?) {
        if (feedback == null) {
            return
        }

        // The event handlers match against this stored id; until the first bind it is 0.
        feedbackId = feedback.id

        // A DataLoadException from the cache lookup is logged, and the feedback passed in is
        // displayed instead.
        val f = try {
            mFeedbackManager.getFromCache(feedbackId)!!
        } catch (e: DataLoadException) {
            Logger.e(e)
            feedback
        }

        ViewUtils.showTextIf(f.isUpdated, binding.newReplyLabel, RichText.textWithIcon(R.drawable.v_horn, R.string.text_new_reply_available))

        // Applied on every bind and before changeTheme, which may then switch the content to a
        // bold typeface for updated feedback.
        ViewUtils.setTextAppearance(context, binding.content, R.style.AppWidget_Text_Content_Block)
        binding.content.text = f.text

        binding.createDate.text = DateUtils.formatDateTime(f.createTime)
        changeTheme(f)
    }

    /**
     * Looks the feedback up by id through the manager's get operator inside doAsync, then hands it
     * to updateViews inside uiThread.
     */
    open fun loadFeedback() {
        doAsync {
            val feedback = mFeedbackManager[feedbackId]
            uiThread {
                updateViews(feedback!!)
            }
        }
    }

    /**
     * Open hook between loading and display; by default it just rebinds, so the cache-first lookup
     * in bindData runs again.
     */
    open fun updateViews(feedback: Feedback) {
        bindData(feedback)
    }

    /**
     * EventBus delivers this on the main thread; only events valid for this row's feedback id
     * trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FeedbackUpdatedEvent) {
        if (event.isValidForFeedback(feedbackId)) {
            loadFeedback()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FeedbackReadEvent) {
        if (event.isValidForFeedback(feedbackId)) {
            loadFeedback()
        }
    }

    /**
     * For updated feedback, white is set on this view itself and the content is bolded; otherwise
     * the day drawable goes on binding.root.
     */
    private fun changeTheme(feedback: Feedback) {
        if (feedback.isUpdated) {
            setBackgroundColor(Res.getColor(R.color.white))
            binding.content.typeface = Font.Typeface_SANS_SERIF_BOLD
        } else {
            binding.root.background = Res.getDrawable(R.drawable.bg_list_item_day)
        }
    }

    companion object {
        private const val TAG = "FeedbackItemView"
    }
}
