/*
 * Shows a bottom-sheet dialog for casting a recommendation vote on one work, whose integer id
 * comes from the fragment arguments. Each time the dialog starts, it fetches the vote info and the
 * work off the main thread, then continues on the UI thread through a closure. The init methods
 * each inflate a data-binding layout straight into the shared container and bind the shared
 * voteEntity, so the container must exist before any of them runs. postVoteData sends the chosen
 * option and the switch flags, and it can post a shelf-change event.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.databinding.FragVoteHaveNoRightBinding
import com.talderex.book.reader.databinding.FragVoteHaveNoTicketBinding
import com.talderex.book.reader.databinding.FragVoteHaveTicketBinding
import com.talderex.book.reader.databinding.FragVoteUplimitTicketBinding
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.vote.VoteTicketEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.exception.ArkBizException
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.supportFragmentUiThread
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.uiThread
import java.util.concurrent.atomic.AtomicReference

class VoteFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val KEY_WORKS_ID = "works_id"
        const val KEY_IN_READER = "in_reader"
    }

    init {
        // Assigned at construction, before any arguments or views exist.
        interceptor = ForcedLoginInterceptor(false)
    }

    private val worksId: Int by lazy {
        // Falls back to 0 when there are no arguments; Bundle.getInt also returns 0 for an absent
        // key, so a missing id reaches the repositories as 0.
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    private val inReader: Boolean? by lazy {
        // Null when there are no arguments; onCreateDialogContentView compares it with true, so
        // null counts as not in the reader.
        arguments?.getBoolean(KEY_IN_READER)
    }

    /**
     * voteInfo and works are written by loadData's background task and read by the init methods
     * and postVoteData; both stay null until a load succeeds.
     */
    internal var voteInfo: VoteEntity? = null
    /**
     * Shared with every inflated layout through data binding; its chooseWhich and checked flags
     * are what postVoteData sends.
     */
    internal var voteEntity = VoteTicketEntity()
    internal var works: WorksV1? = null
    /**
     * Read by loadData: when true, the next load also fetches the current user from the server and
     * then clears the flag.
     */
    private var refreshUserInfo = false

    /**
     * Assigned in initContainer during onCreateDialogContentView; it is lateinit, so the init
     * methods must not run before that.
     */
    internal lateinit var container: ViewGroup

    override fun onCreateDialogContentView(): View? {
        // Set before any layout binds voteEntity, since initHaveTicket picks its switch colors
        // from isInReaderActivity.
        voteEntity.isInReaderActivity = inReader == true
        initContainer()
        return container
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so coming back to the dialog refetches votes and, if
        // refreshUserInfo was set, the user as well.
        loadData()
    }

    private fun loadData() {
        activity?.runOnUiThread { showLoadingDialog() }
        // The first lambda handles a failed task: it closes the dialog and the loading indicator
        // and shows a no-network toast.
        doAsync({
            post { dismissAllowingStateLoss() }
            dismissLoadingDialog()
            ToastUtils.showToast(R.string.toast_general_error_no_network)
        }) {
            voteInfo = VoteRepo.getVotes(worksId)
            works = worksRepo.get(worksId)

            if (refreshUserInfo) {
                userRepo.getCurrentUserFromServer()
                refreshUserInfo = false
            }
            // Reached only after both fetches returned without throwing.
            supportFragmentUiThread(VoteFragmentLoadDataClosure3x1(this@VoteFragment))
        }
    }

    private fun initContainer() {
        UI {
            // Starts empty; each init method inflates its layout into it with attachToRoot set to
            // true.
            container = coordinatorLayout {

            }
        }
    }

    internal fun initHaveTicket() {
        val layoutInflater = App.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The vote select callback reads the binding through this shared reference
        val bindingRef = AtomicReference<FragVoteHaveTicketBinding?>()
        bindingRef.set(DataBindingUtil.inflate<FragVoteHaveTicketBinding>(layoutInflater, R.layout.frag_vote_have_ticket, container, true))
        voteEntity.onVoteSelectCallback = VoteFragmentInitHaveTicketClosure(bindingRef)
        // Resets the selection each time this layout is built; postVoteData sends chooseWhich + 1,
        // so this default is sent as 1.
        voteEntity.chooseWhich = 0
        val binding = bindingRef.get()!!

        voteInfo?.vote_header?.apply {
            binding.adContainer.setData(this)
        }

        // The add-to-shelf switch is shown only while the rally vote stage is active; a work
        // already in the library gets it disabled with fixed text.
        if (works?.rally?.vote_stage_is_active == true) {
            binding.voteBottomSwitchAddToShelf.visible()
            if (works?.is_in_library == true) {
                binding.voteBottomSwitchAddToShelf.let {
                    it.isEnabled = false
                    it.text = "已在书架"
                }
            }
        }

        // Night colors are used only when the dialog is opened from the reader and the reader
        // theme is night; otherwise day colors apply.
        val intArray = if (voteEntity.isInReaderActivity && Theme.isReaderNight()) {
            Res.get().getIntArray(R.array.vote_switch_night)
        } else {
            Res.get().getIntArray(R.array.vote_switch_day)
        }

        val sendDoubanBroadView = binding.voteBottomSwitchDoubanBroadcast
        val addToShelfView = binding.voteBottomSwitchAddToShelf
        // Index 0 matches the unchecked state and index 1 the checked state, so every color array
        // here is read in that order and needs two entries.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))

        // -0x1 has every bit set, which is opaque white in ARGB, for both states of the thumb.
        DrawableCompat.setTintList(
                sendDoubanBroadView.thumbDrawable,
                ColorStateList(states, intArrayOf(-0x1, -0x1))
        )
        DrawableCompat.setTintList(
                sendDoubanBroadView.trackDrawable,
                ColorStateList(states, intArray)
        )
        DrawableCompat.setTintList(
                addToShelfView.thumbDrawable,
                ColorStateList(states, intArrayOf(-0x1, -0x1))
        )
        DrawableCompat.setTintList(
                addToShelfView.trackDrawable,
                ColorStateList(states, if (works?.is_in_library == true) {
                    Res.get().getIntArray(R.array.vote_switch_invalid)
                } else intArray)
        )

        binding.postVoteData = View.OnClickListener {
            // During an active rally the vote first passes a forced-login check; otherwise it is
            // sent at once.
            if (works?.rally?.vote_stage_is_active == true) {
                it.forcedLogin(true, VoteFragmentInitHaveTicketClosure3x1(this@VoteFragment, it))
            } else {
                postVoteData(it)
            }
        }
        binding.voteEntity = voteEntity
        binding.tvVoteToGetTickets.text = RichText()
                .appendLink("如何获得推荐票", Uri.parse("https://reader.example/faq?type=rec_vote"))
        binding.tvVoteToGetTickets.movementMethod = LinkMovementMethod.getInstance()

        // Applies pending bindings now, so the layout shows the entity's values immediately.
        binding.executePendingBindings()
    }

    internal fun initUpperLimit() {
        val layoutInflater = App.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<FragVoteUplimitTicketBinding>(layoutInflater, R.layout.frag_vote_uplimit_ticket, container, true)
        binding.iKnow = View.OnClickListener { iKnow(it) }
        binding.voteEntity = voteEntity
        binding.executePendingBindings()
    }

    internal fun initHaveNoTicket() {
        val layoutInflater = App.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<FragVoteHaveNoTicketBinding>(layoutInflater, R.layout.frag_vote_have_no_ticket, container, true)

        voteInfo?.vote_header?.apply {
            binding.adView.setData(this)
        }

        binding.iKnow = View.OnClickListener { iKnow(it) }
        // Link movement lets the link span in the hint receive taps.
        binding.tvVoteHint.movementMethod = LinkMovementMethod.getInstance()
        binding.tvVoteHint.text = RichText()
                .append("点击了解 ")
                .append(' ')
                .appendLink("如何获得推荐票", Uri.parse("https://reader.example/faq?type=rec_vote"))
        binding.voteEntity = voteEntity
        binding.executePendingBindings()
    }

    internal fun initHaveNoRight() {
        val layoutInflater = App.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<FragVoteHaveNoRightBinding>(layoutInflater, R.layout.frag_vote_have_no_right, container, true)

        binding.tvVoteHint.text = RichText()
                .append(R.string.vote_no_right_hint).append(' ').appendLink("长篇拉力赛", Uri.parse("https://reader.example/rally/")).append(' ').append("详情")

        voteInfo?.vote_header?.apply {
            binding.adView.setData(this)
        }

        // After the rally link is opened, the user info is reloaded on the next load
        val onHintClick: (View) -> Unit = { refreshUserInfo = true }
        binding.tvVoteHint.setOnClickListener(VoteFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(onHintClick))
        binding.tvVoteHint.movementMethod = LinkMovementMethod.getInstance()
        binding.iKnow = View.OnClickListener {
            doAsync(VoteFragmentInitHaveNoRightClosure3x1, VoteFragmentInitHaveNoRightClosure3x2(this@VoteFragment))
        }
        binding.voteEntity = voteEntity
        binding.executePendingBindings()
    }

    internal fun postVoteData(view: View) {
        showLoadingDialog()
        doAsync({
            dismissLoadingDialog()
            // The server's business error is shown when any cause in the exception chain is an
            // ArkBizException; every other failure gets the generic vote-failure text.
            if (ExceptionUtils.isCausedBy(it, ArkBizException::class.java)) {
                ToastUtils.showToast(this@VoteFragment, it)
            } else {
                ToastUtils.showToast(this@VoteFragment, R.string.vote_fail)
            }
        }) {
            // Worked cases: a work in the library gives null; an inactive rally gives null; an
            // active rally with the work not in the library gives the switch value. The shelf flag
            // is therefore sent only when the switch was shown and enabled.
            val checkedAddToShelf = if (works?.is_in_library == true || works?.rally?.vote_stage_is_active != true) {
                null
            } else voteEntity.checkedAddToShelf
            // chooseWhich is zero-based, and the repository receives it plus one, so choice 0 is
            // sent as 1.
            VoteRepo.doVote(worksId, voteEntity.chooseWhich + 1, !voteEntity.checkedDoubanBroadcast, checkedAddToShelf)
            Logger.d("加入书架 ${voteEntity.checkedAddToShelf}")
            // The event is posted only when the flag was actually sent as true, so listeners get
            // this work id as an addition.
            if (checkedAddToShelf == true) {
                EventBusUtils.post(ShelfItemsChangedEvent(listOf(worksId), ArkAction.ADDITION))
            }
            // Reached only when doVote returned without throwing.
            uiThread(VoteFragmentPostVoteDataClosure2x1(this@VoteFragment))
        }
    }

    fun iKnow(view: View) {
        // Tolerates state loss, so a tap after the state is saved does not throw.
        dismissAllowingStateLoss()
    }
}
