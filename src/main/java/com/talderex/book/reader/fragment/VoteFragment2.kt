/*
 * Shows a voting panel that fills an empty FrameLayout with one of four data-bound layouts once
 * vote counts and work details arrive. Each onStart calls loadData, which fetches in the
 * background, then on the UI thread clears the container, initialises the shared
 * VoteTicketViewModel and picks a layout. Every layout binds that same view model, and both its
 * onFinish callback and the iKnow handler call closeParent. The refreshUserInfo flag, set by
 * tapping the hint in the no-right layout, makes the next load also refetch the current user.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragVoteHaveNoRightBinding
import com.talderex.book.reader.databinding.FragVoteHaveNoTicketBinding
import com.talderex.book.reader.databinding.FragVoteHaveTicketBinding
import com.talderex.book.reader.databinding.FragVoteUplimitTicketBinding
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.vote.VoteTicketViewModel
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.RallyRepo
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.backgroundColor

/**
 * closeParent comes from the host and does nothing by default.
 */
class VoteFragment2(val closeParent: () -> Unit = {}) : BaseFragment() {
    // Set by a tap on the rally hint; the next loadData refetches the user and clears it, so each
    // tap causes one extra user refresh.
    private var refreshUserInfo = false
    private lateinit var mContainer: ViewGroup
    private var voteInfo: VoteEntity? = null
    private var works: WorksV1? = null
    // One instance is bound into whichever layout is shown, so re-running init on reload updates
    // it in place.
    private var voteEntity = VoteTicketViewModel().apply {
        onFinish = {
            closeParent()
        }
    }
    private val inReader: Boolean? by lazy { arguments?.getBoolean(KEY_IN_READER) }
    // Falls back to 0 when the fragment has no arguments.
    private val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }

    companion object {
        const val KEY_WORKS_ID = "works_id"
        const val KEY_IN_READER = "in_reader"
    }

    // The container starts empty and stays empty until the first load picks a layout.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initContainer()
        return mContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    // Reloading on every start means coming back from a FAQ or rally page shows fresh counts and,
    // if flagged, fresh user data.
    override fun onStart() {
        super.onStart()

        loadData()
    }

    fun loadData() {
        // The first lambda is the error path and shows the no-network toast; the second does the
        // fetches in order, work details after vote info.
        doAsync({
            ToastUtils.showToast(R.string.toast_general_error_no_network)
        }, {
            voteInfo = VoteRepo.getVotes(worksId)
            works = worksRepo.getFromRemote(worksId)
            if (refreshUserInfo) {
                userRepo.getCurrentUserFromServer()
                refreshUserInfo = false
            }
            supportFragmentUiThread {
                // If either fetch gave null, or the fragment is detached, nothing is redrawn and
                // the previous layout stays.
                val info = voteInfo ?: return@supportFragmentUiThread
                val w = works ?: return@supportFragmentUiThread
                if (context == null) {
                    return@supportFragmentUiThread
                }
                // Each init attaches its layout with attachToRoot true, so clearing first keeps
                // exactly one layout in the container.
                mContainer.removeAllViews()
                voteEntity.apply {
                    init(w, info)
                }

                // This check runs before ticket counts: in an active, normal rally vote stage a
                // user who is not a judge sees the no-right layout whatever tickets they hold.
                if (w.rally?.vote_stage_is_active == true && w.rally?.is_normal == true && !userRepo.userInfo.is_rally_judge) {
                    initHaveNoRight()
                    return@supportFragmentUiThread
                }

                when {
                    // Order matters: left_count 0 with can_be_voted_count 3 shows no-ticket, while
                    // left_count 2 with can_be_voted_count 0 falls to the upper-limit layout.
                    info.left_count <= 0 -> {
                        initHaveNoTicket()
                    }
                    info.can_be_voted_count > 0 -> {
                        initHaveTicket()
                    }
                    else -> {
                        initUpperLimit()
                    }
                }
            }
        })
    }

    private fun initContainer() {
        mContainer = FrameLayout(context).apply {
            backgroundColor = Res.getColor(R.color.transparent)
        }
    }

    private fun initHaveTicket() {
        DataBindingUtil.inflate<com.talderex.book.reader.databinding.FragVoteHaveTicketBinding>(
            LayoutInflater.from(context),
            R.layout.frag_vote_have_ticket,
            mContainer,
            true
        ).apply {
            voteEntity = this@VoteFragment2.voteEntity
            // The question mark and the ticket count both open the same FAQ page.
            ticketQMark.setOnClickListener {
                PageOpenHelper.from(it).open(Uri.parse("https://books.example/faq?type=rec_vote"))
            }
            ticketCount.setOnClickListener {
                PageOpenHelper.from(it).open(Uri.parse("https://books.example/faq?type=rec_vote"))
            }
            executePendingBindings()
        }
    }

    private fun initUpperLimit() {
        DataBindingUtil.inflate<FragVoteUplimitTicketBinding>(
            LayoutInflater.from(context),
            R.layout.frag_vote_uplimit_ticket,
            mContainer,
            true
        ).apply {
            // The layout's iKnow variable routes clicks to iKnow, which closes the host.
            iKnow = View.OnClickListener { view ->
                this@VoteFragment2.iKnow(view)
            }
            voteEntity = this@VoteFragment2.voteEntity
            executePendingBindings()
        }
    }

    private fun initHaveNoTicket() {
        DataBindingUtil.inflate<FragVoteHaveNoTicketBinding>(
            LayoutInflater.from(context),
            R.layout.frag_vote_have_no_ticket,
            mContainer,
            true
        ).apply {
            iKnow = View.OnClickListener { view -> this@VoteFragment2.iKnow(view) }
            tvHowToGetTicket.setOnClickListener {
                PageOpenHelper.from(it).open(Uri.parse("https://books.example/faq?type=rec_vote"))
            }
            voteEntity = this@VoteFragment2.voteEntity
            executePendingBindings()
        }
    }

    private fun initHaveNoRight() {
        DataBindingUtil.inflate<FragVoteHaveNoRightBinding>(
            LayoutInflater.from(context),
            R.layout.frag_vote_have_no_right,
            mContainer,
            true
        ).apply {
            tvVoteHint.text = RichText()
                .append(R.string.vote_no_right_hint)
                .append(' ')
                .appendLink("长篇拉力赛", Uri.parse("https://books.example/rally/"))
                .append(' ')
                .append("详情")
            // Combined with LinkMovementMethod, the link opens and the flag makes the reload on
            // return pick up any change in judge status.
            tvVoteHint.setOnClickListener {
                refreshUserInfo = true
            }
            tvVoteHint.movementMethod = LinkMovementMethod.getInstance()
            iKnow = View.OnClickListener {
                // After login the block applies as a judge and refetches the user; an error from
                // that work is shown as a toast.
                forcedLogin(it, showErrorToast = true, silently = false) {
                    doAsync({
                        ToastUtils.showToast(it)
                    }, {
                        RallyRepo.applyJudge()
                        userRepo.getCurrentUserFromServer()
                        uiThread {
                            ToastUtils.showToast("报名成功")
                            // The reload re-runs the rally check with the updated user, so a
                            // successful judge now gets a ticket-based layout.
                            loadData()
                        }
                    })

                }
            }
            voteEntity = this@VoteFragment2.voteEntity
            executePendingBindings()
        }
    }

    // Shared by the upper-limit, no-ticket and ticket-less close buttons; it only closes the host.
    fun iKnow(view: View) {
        closeParent()
    }

    override fun onResume() {
        super.onResume()
        view?.requestLayout()
    }
}
