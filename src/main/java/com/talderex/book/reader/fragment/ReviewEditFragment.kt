package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import com.talderex.book.reader.databinding.ViewEditReviewBottomBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReviewCreatedEvent
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.ToastUtils

/**
 * Writes the user's review of a works ("worksId"): a rating of one to five stars (starting at
 * "rating" when given) and the text, and whether to mark the works as read. Posting tells the
 * pages that list reviews through [ReviewCreatedEvent].
 */
class ReviewEditFragment : BaseEditFragment() {

    private val worksId: Int by lazy { arguments?.getInt(WORKS_ID_ARG) ?: 0 }
    private var ratingBar: RatingBar? = null
    private var bottom: ViewEditReviewBottomBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("写书评")
        customTextLimit(LIMIT)
        addTopView(RatingBar(context).apply {
            // as wide as its five stars: a bar the width of the page would draw more
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            numStars = 5
            stepSize = 1f
            rating = (arguments?.get(RATING_ARG) as? Int ?: 0).toFloat()
            ratingBar = this
        })
        bottom = ViewEditReviewBottomBinding.inflate(LayoutInflater.from(context)).also {
            it.markReadButton.text = "标记为读过"
            it.markReadButton.isChecked = true
            it.switchLongReview.text = "长评"
            it.switchLongReview.setOnCheckedChangeListener(ReviewEditCheckedChangeListener { _, isChecked ->
                customTextLimit(if (isChecked) 0 else LIMIT)
            })
            addBottomView(it.root)
        }
    }

    override fun shouldSubmit(): Boolean {
        if ((ratingBar?.rating ?: 0f) < 1f) {
            ToastUtils.showToast("请先打分")
            return false
        }
        return super.shouldSubmit()
    }

    override fun postToServer(content: String) {
        val result = JsonClient("works/$worksId/reviews").post(RequestParam.json()
                .append("rating", ratingBar?.rating?.toInt() ?: 0)
                .append("text", content)
                .append("mark_as_read", bottom?.markReadButton?.isChecked == true)
                .append("is_long", bottom?.switchLongReview?.isChecked == true))
        EventBusUtils.post(ReviewCreatedEvent(worksId, result?.optInt("id") ?: 0))
    }

    companion object {
        const val WORKS_ID_ARG = "worksId"
        const val RATING_ARG = "rating"
        private const val LIMIT = 350
    }
}
