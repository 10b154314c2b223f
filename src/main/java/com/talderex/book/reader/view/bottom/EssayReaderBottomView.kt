/*
 * A bottom command bar for the essay reader. It inflates its layout into itself, fills the
 * parent's width and looks up a comment button, a donate button and a like view. The two buttons
 * get no click listener until bindEssay runs, which stores the essay, shows its comment and donor
 * counts as badges and hands the essay to the like view. Clicks then go through onClick, which
 * opens screens for the stored essay.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.DiscussionListFragment
import com.talderex.book.reader.fragment.VoteAndDonateFragment
import com.talderex.book.reader.view.CommandBarButton
import com.talderex.book.reader.view.EssayLikeView
import org.jetbrains.anko.support.v4.withArguments

class EssayReaderBottomView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {
    private var commentBtn: CommandBarButton? = null
    private var donateBtn: CommandBarButton? = null
    private var favBtn: EssayLikeView? = null
    // Null until bindEssay is called, and onClick does nothing while it is null.
    private var essayData: Essay? = null

    init {
        eventAwareHere()
        // Must come before initViews, since the views it looks up exist only after inflating into
        // this layout.
        inflate(context, R.layout.view_essay_reader_bottom, this)
        params {
            widthMatchParent()
            heightWrapContent()
        }
        initViews()
    }

    fun bindEssay(data: Essay) {
        // Calling again replaces the stored essay and refreshes the badges, so clicks then act on
        // the newest essay.
        this.essayData = data
        commentBtn?.setBadgeCount(data.commentCount)
        commentBtn?.setOnClickListener(this)
        donateBtn?.setBadgeCount(data.donorCount)
        donateBtn?.setOnClickListener(this)
        favBtn?.essay = data
    }

    private fun initViews() {
        // Each safe cast leaves its field null if the id is missing or the view has another type,
        // and later calls through ?. then skip it.
        commentBtn = findViewById<View>(R.id.btn_comment) as? CommandBarButton
        donateBtn = findViewById<View>(R.id.btn_donate) as? CommandBarButton
        favBtn = findViewById<View>(R.id.btn_fav) as? EssayLikeView

        commentBtn?.setText(R.drawable.v_discuss, R.string.discuss)
        donateBtn?.setText(R.drawable.v_flower, R.string.flower)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // The discussion list opens as its own activity, keyed by essay.id and titled with
            // the essay's title.
            R.id.btn_comment -> { essayData?.let { essay -> DiscussionListFragment().withArguments(
                    DiscussionListFragment.KEY_WORKS_ID to essay.id,
                    DiscussionListFragment.KEY_ESSAY_TITLE to essay.title).showAsActivity(this) } }
            // The vote and donate screen gets only the essay's id.
            R.id.btn_donate ->  { essayData?.let { essay -> VoteAndDonateFragment(essay.id).show(this) } }
        }
    }
}
