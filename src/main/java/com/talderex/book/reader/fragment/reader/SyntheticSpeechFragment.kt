/*
 * Drives a text-to-speech player screen for one work. The view model is built lazily from the
 * constructor arguments, and onViewCreated loads the book and the player. Once the player reports
 * ready, bindData connects the player's LiveData to the controls, and it does this only once.
 * Every position change runs through onPosChange and onTocChange, which check whether the chapter
 * is free, limited or locked. A small State machine (idle, wait_purchased, show_purchase) makes
 * sure only one purchase prompt is open at a time, and the dialog callback returns it to idle.
 * EventBus handlers refresh the shelf button, the purchase controls and the timer label, and can
 * close the screen. A network receiver is registered in onResume and unregistered in onStop.
 */
package com.talderex.book.reader.fragment.reader

import android.content.IntentFilter
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.chapter.LastPageChapter
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.content.chapter.TextChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.databinding.FragBookPlayerBinding
import com.talderex.book.reader.delegate.ReaderDownloadButtonDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.Progress
import com.talderex.book.reader.entity.SpeechSchedule
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.AutoChargeUpdateEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PagingEndedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.event.SpeechReadyEvent
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.removeTintColorArray
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.BottomListFragment
import com.talderex.book.reader.fragment.MemberCenterFragment
import com.talderex.book.reader.fragment.PurchaseFragment
import com.talderex.book.reader.fragment.PurchaseOutlineBottomFragment
import com.talderex.book.reader.fragment.SpeechBottomTocFragment
import com.talderex.book.reader.fragment.SpeechPurchaseFragment
import com.talderex.book.reader.fragment.SpeechScheduleFragment
import com.talderex.book.reader.fragment.SpeechSpeedFragment
import com.talderex.book.reader.fragment.SpeechTimbreFragment
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.GuidePageManager
import com.talderex.book.reader.manager.speech.BookPlayer
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.manager.speech.NetWorkStateReceiver
import com.talderex.book.reader.manager.speech.autoFinish
import com.talderex.book.reader.manager.speech.currentChapter
import com.talderex.book.reader.manager.speech.currentPos
import com.talderex.book.reader.manager.speech.leftTime
import com.talderex.book.reader.manager.speech.playTime
import com.talderex.book.reader.manager.speech.playerState
import com.talderex.book.reader.manager.speech.speakerName
import com.talderex.book.reader.manager.speech.speed
import com.talderex.book.reader.manager.speech.speedText
import com.talderex.book.reader.manager.speech.supportSpeaker
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.view.ReaderRecyclerView
import com.talderex.book.reader.viewmodel.speech.ClosePlayer
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

/**
 * worksId, can_llm_tts, start and forceStart go only into the view-model factory. remoteProgress,
 * when set, becomes the play position once the player is ready. onReady receives the player at
 * that same moment; showSpeakerDialog uses it to carry the speaker and timer into a replacement
 * instance.
 */
class SyntheticSpeechFragment(
    private val worksId: Int = 0,
    val can_llm_tts: Boolean = true,
    val start: Boolean = true,
    val forceStart: Boolean = false,
    val remoteProgress: Progress? = null,
    val fromReader: Boolean = false, //是否从当前阅读器打开
    val onReady: ((player: BookPlayer) -> Unit) = {}
) : BaseFragment(R.layout.frag_book_player), TrackablePage {

    private val binding: FragBookPlayerBinding by viewBindingFragment()

    // Guards bindData so its LiveData observers are registered once, even if isReady emits true
    // again. Without it, each emission would add another set of observers, and every update would
    // be applied several times.
    private var binded = false

    // Lazy, so the factory reads the constructor values on first access. ViewModelProvider scoped
    // to this fragment returns the same instance on later accesses.
    val viewModel by lazy {
        ViewModelProvider(
            this,
            SyntheticSpeechViewModel.provideFactory(
                worksId,
                can_llm_tts,
                start,
                forceStart
            )
        )[SyntheticSpeechViewModel::class.java]
    }
    // One instance is kept so that onStop unregisters the same object that onResume registered.
    private val netWorkStateReceiver by lazy { NetWorkStateReceiver() }

    // Purchase-prompt state. A caller moves idle to wait_purchased, showPurchaseDialog moves
    // wait_purchased to show_purchase, and the dialog callback moves it back to idle. Prompts are
    // raised only from idle, so repeated position updates cannot stack dialogs.
    private var state = State.idle

    // The reader is reopened only while BookPlayerManager reports it alive; the fragment closes in
    // both cases.
    fun onback() {
        if (BookPlayerManager.isReaderLived) {
            viewModel.openReader(this@SyntheticSpeechFragment)
        }
        finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first because it attaches the click listeners and starts the header fetch
        // before the book and player are initialised.
        initView(binding)
        setStatusBarColor(R.attr.background_page)
        setToolbarColorInt(getThemedColor(R.attr.background_page))
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))
        viewModel.initBook()
        viewModel.initPlayer()
        // Shows the manager's stored speaker until the player is ready; the isReady observer then
        // replaces it with the player's own speaker name.
        binding.timbre.text = BookPlayerManager.getSpeaker()
        binding.purchase.text = "购买"
        // The player's loading flag and the view model's flag drive the same loading indicator, so
        // the value that arrives last decides whether it shows.
        viewModel.speechManger.showLoading().observe(viewLifecycleOwner) {
            if (it) {
                showLoadingBird(false)
            } else {
                dismissLoadingBird()
            }
        }
        viewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoadingBird(false)
                return@observe
            }
            dismissLoadingBird()
        }
        // On ready, bindData runs first so its currentPos observer exists before any remote
        // position is applied. After that comes onReady, then the remote position, and last
        // SpeechReadyEvent for this works id.
        viewModel.speechManger.isReady().observe(viewLifecycleOwner) {
            if (it) {
                bindData(binding)
                onReady.invoke(viewModel.speechManger)
                binding.timbre.text = viewModel.speechManger.speakerName
                if (remoteProgress != null) {
                    viewModel.speechManger.setPlayPos(remoteProgress.position)
                }
                EventBusUtils.post(SpeechReadyEvent(worksId))
            }
        }
    }

    private fun initView(binding: FragBookPlayerBinding) {
        toolbarWithActivity.elevation = 0f
        // States are matched in order and the empty state set matches anything, so it must stay
        // last. Enabled buttons get the secondary text color; disabled ones get the tertiary
        // color.
        val colorState = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(
                getThemedColor(R.attr.text_text_secondary),
                getThemedColor(R.attr.text_text_tertiary)
            )
        )
        // Fetches the works off the main thread. A null result leaves the header as it is until
        // the worksData observer in bindData fills it, and that observer also replaces this plain
        // " >" title with an icon.
        doAsync {
            getWorksRepo().getFromRemoteSilently(viewModel.worksId)?.let { works ->
                uiThread {
                    works.coverUrl?.let {
                        binding.cover.url(it)
                    }
                    binding.title.text = works.title + " >"
                    binding.addShelf.works = works
                }
            }
        }
        binding.pre.imageTintList = colorState
        binding.next.imageTintList = colorState
        binding.cover.radius(15.dp)
        toolbarWithActivity.setNavigationIcon(R.drawable.ic_v_down)
        (activity as? BaseActivity)?.let {
            it.popOut = true
            it.disableFloatPlayer()
            it.setSystemNavigationBarColor(
                it.getThemedColor(
                    R.attr.blue5_f8f9f9
                )
            )
        }
        optionsMenu(R.menu.share) {
            share()
        }
        binding.play.setOnClickListener {
            viewModel.togglePlay()
        }
        binding.pre.setOnClickListener {
            viewModel.playPreChapter()
        }
        binding.next.setOnClickListener {
            viewModel.playNextChapter()
        }
        binding.icPurchase.imageTintList = ColorStateList.valueOf(getThemedColor(R.attr.text_text))
        // Only the release of a drag seeks, so a drag issues one seekTo with the final progress
        // instead of one per step.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    viewModel.seekTo(it.progress)
                }
            }
        })
        binding.openReader.setOnClickListener {
            viewModel.openReader(this)
            finish()
        }
        binding.llSpeechSpeed.setOnClickListener {
            // The dialog reports speed scaled by 100. For 125 the player gets setSpeed(125) and
            // the label reads "1.25x". For 150 the pattern "0.0#" drops the trailing zero and
            // gives "1.5x", and for 100 it gives "1.0x".
            SpeechSpeedFragment(viewModel.speechManger.speed, {
                viewModel.speechManger.setSpeed(it.toInt())
                val high = DecimalFormat("0.0#").format(it / 100f)
                binding.speechSpeed.text = "${high}x"
            }).show(this@SyntheticSpeechFragment)
        }
        binding.icTime.setOnClickListener {
            showTimerDialog()
        }
        binding.autoFinish.setOnClickListener {
            showTimerDialog()
        }
        binding.icTimbre.setOnClickListener {
            showSpeakerDialog()
        }
        binding.timbre.setOnClickListener {
            showSpeakerDialog()
        }
        binding.icPurchase.setOnClickListener {
            purchaseWorks(it)
        }
        binding.purchase.setOnClickListener {
            purchaseWorks(it)
        }
        // The spoken-text line is shown only while the debug switch with this key is on.
        binding.currentText.showIf(DebugSwitch.on("app_debug_show_tts_text"))
        binding.toc.setOnClickListener {
            showTocDialog()
        }
        binding.toc.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)
        binding.title.setOnClickListener {
            openProfile(it)
        }
        binding.cover.setOnClickListener {
            openProfile(it)
        }


    }

    // Does nothing until worksData is loaded or when no view is given; otherwise it opens the
    // profile from that view and closes the player.
    private fun openProfile(from: View?) {
        viewModel.worksData.value?.let {
            if (from != null) {
                ProfileActivity().from(from).open(it.works as BaseWorks)
                finish()
            }
        }
    }

    // Ignores positions while worksData belongs to another works id. A partial manifest on a work
    // that is neither column nor serial is treated as limited free: reaching a LastPageChapter
    // pauses playback and raises the purchase prompt. Any other work goes through onTocChange for
    // the lock check. call receives false when playback is blocked and true when onTocChange
    // allows it. In the limited-free branch, call runs only on the last page.
    private fun onPosChange(it: Position?, call: ((success: Boolean) -> Unit) = {}) {
        viewModel.worksData.value?.let { nowData ->
            if (nowData.worksId == viewModel.worksId) {
                val chapterTitle =
                    viewModel.getBook()?.toc?.getTocItemForPosition(it, 2)?.title
                binding.chapterTitle.text = chapterTitle
                val curChapter = viewModel.getBook()?.getChapterById(it?.packageId)
                val manifest = Manifest.getFromCacheSafe(viewModel.worksId)
                // False when no manifest is cached, so such works take the lock-check branch.
                val isLimitFree =
                    manifest?.isPartial == true && !WorksIdentity.isColumnOrSerial(
                        manifest.identities
                    )
                if (isLimitFree) {
                    if (curChapter is LastPageChapter) {
                        Logger.d("读完了")
                        // The pause is posted 100 ms later on the view's queue; if the view is
                        // already gone the pause is skipped.
                        view?.postDelayed({
                            viewModel.pause()
                        }, 100L)
                        viewModel.worksData.value?.works?.let { works ->
                            call.invoke(false)
                            // Only an idle state raises the prompt, so later positions on the last
                            // page do not open more dialogs while one is pending or shown.
                            if (state == State.idle) {
                                state = State.wait_purchased
                                showPurchaseDialog(works, binding.root)
                            }
                        }
                    }
                } else {
                    val nextTocItem =
                        it?.let { pos ->
                            viewModel.getBook()?.toc?.getTocItemForPosition(pos, 2)
                        }
                    nextTocItem?.let { curToc ->
                        it?.let { pos ->
                            onTocChange(curToc, pos, call)
                        }
                    }
                }
                // Previous/next availability is recomputed after every position change, since the
                // chapter may have moved.
                binding.pre.isEnabled = viewModel.hasPre()
                binding.next.isEnabled = viewModel.hasNext()
            }
        }
    }

    // Besides the default back handling, the host activity is finished too.
    override fun onBackPressed() {
        super.onBackPressed()
        activity?.finish()
    }

    private fun bindData(binding: FragBookPlayerBinding) {
        if (binded) {
            return
        }
        binded = true
        binding.speechSpeed.text = viewModel.speechManger.speedText
        binding.timbre.text = viewModel.speechManger.speakerName
        // leftTime is in milliseconds; any time left shows as minutes:seconds.
        val autoFinishMillis = viewModel.speechManger.leftTime

        // End-by-chapter wins over any timer. Otherwise, for example, leftTime 125000 gives 125 s,
        // which reads "02:05".
        if (viewModel.speechManger.endByChapter()) {
            binding.autoFinish.text = "本章结束"
        } else if (autoFinishMillis <= 0) {
            binding.autoFinish.text = "定时关闭"
        } else {
            val min = autoFinishMillis / 1000 / 60
            val sec = autoFinishMillis / 1000 % 60
            binding.autoFinish.text = String.format("%02d:%02d", min, sec)
        }
        // Emissions for a different works id are skipped. The title becomes rich text with an
        // arrow icon that is drawn centred at 0.8 ratio.
        viewModel.worksData.observe(viewLifecycleOwner) {
            if (it != null && it.worksId == viewModel.worksId) {
                it.cover?.let { url ->
                    binding.cover.url(url)
                }
                binding.title.text =
                    RichText().append("${it.works.title} ").appendIcon(
                        IconFontSpan(R.drawable.ic_go_more_arrow_blue_black)
                            .setDrawOnCenter(true).ratio(0.8f)
                    )
                // The purchase controls switch to their purchased look only for works that are
                // owned and are neither column nor serial.
                if (it.works.isColumnOrSerial() || !it.works.hasOwned) {
                } else {
                    changePurchaseDisable()
                }
                binding.addShelf.works = it.works
            }
        }
        val curChapter = viewModel.speechManger.currentChapter
        curChapter.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.chapterTitle.text = it.title
                doAsync(task = SyntheticSpeechFragmentBindDataClosure2x1x1(this, it))
            }
        }
        viewModel.speechManger.currentPos.observe(viewLifecycleOwner) {
            if (it != null) {
                onPosChange(it)
            }
        }
        // States 2 and -1 show the play icon, and every other state shows pause. The timer label
        // is recomputed on each state change with the same rule as the initial binding.
        viewModel.speechManger.playerState.observe(viewLifecycleOwner) {
            val drawable =
                if (it == 2 || it == -1) {
                    R.drawable.play_circle_btn
                } else {
                    R.drawable.pause_circle_btn
                }
            binding.play.setImageResource(drawable)
            val autoFinish = viewModel.speechManger.leftTime
            if (viewModel.speechManger.endByChapter()) {
                binding.autoFinish.text = "本章结束"
            } else if (autoFinish <= 0) {
                binding.autoFinish.text = "定时关闭"
            } else {
                val time = autoFinish / 1000
                val min = time / 60
                val sec = time % 60
                binding.autoFinish.text = String.format("%02d:%02d", min, sec)
            }
        }
        // Setting progress from code does not call onStopTrackingTouch, so these updates never
        // trigger a seek back into the player.
        viewModel.getPlayProgress().observe(viewLifecycleOwner) {
            binding.seekBar.progress = it
        }
        viewModel.getCurrentText().observe(viewLifecycleOwner) {
            binding.currentText.text = it
        }
        viewModel.totalTime.observe(viewLifecycleOwner) {
            binding.totalTime.text = toPlayTime(it)
        }
        viewModel.speechManger.playTime.observe(viewLifecycleOwner) {
            binding.playTime.text = toPlayTime(it)
        }
    }

    // Integer division truncates and minutes are not folded into hours: 3723000 ms gives 3723 s,
    // which reads "62:03".
    private fun toPlayTime(millis: Long): String {
        val time = millis / 1000
        val min = time / 60
        val sec = time % 60
        return String.format("%02d:%02d", min, sec)
    }

    // Both purchase views stop taking clicks. The icon's tint is removed before the themed done
    // drawable is set, and the label and its color switch to the purchased form.
    private fun changePurchaseDisable() {
        binding.icPurchase.isClickable = false
        binding.purchase.isClickable = false
        binding.icPurchase.removeTintColorArray()
        binding.icPurchase.setImageDrawable(Res.getThemeDrawable(
            requireContext(), R.drawable.ic_k_purchase_done
        ))
        binding.purchase.text = "已购买"
        binding.purchase.setTextColor(getThemedColor(R.attr.text_text_secondary))
    }

    // Reacts only to shelf changes that apply to this works; the works is reloaded off the main
    // thread, and the shelf button is updated on the UI thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfItemsChangedEvent) {
        if (event.isValidFor(viewModel.worksId)) {
            doAsync {
                val works = getWorksRepo().getWorksSilently(viewModel.worksId)
                uiThread {
                    binding.addShelf.works = works
                }
            }
        }
    }

    // Only enabling auto-charge triggers a refetch from remote, and the event is not filtered by
    // works id.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AutoChargeUpdateEvent) {
        if (event.enable) {
            doAsync {
                val works = getWorksRepo().getFromRemoteSilently(viewModel.worksId)
                uiThread {
                    binding.addShelf.works = works
                }
            }
        }
    }

    private fun share() {
        ShareWorksEditFragment(viewModel.worksId).show(this@SyntheticSpeechFragment)
    }

    // lockStatus 1 counts as locked: call gets false, playback pauses after 100 ms, and from idle
    // the state becomes wait_purchased before any prompt. If the manifest is auto-charge and the
    // works is column or serial, the method returns there with no dialog. The state then stays
    // wait_purchased and blocks later prompts until a PurchasedEvent resets it. Status 0 or 2
    // resets to idle and checks the chapter type. Any other value, null included, resets to idle
    // and reports true.
    private fun onTocChange(
        it: TocItem,
        pos: Position,
        call: ((success: Boolean) -> Unit) = {}
    ) {
        val lockStatus = viewModel.getLockStatus(it)?.lockStatus
        when (lockStatus) {
            1 -> {
                call.invoke(false)
                view?.postDelayed({
                    viewModel.pause()
                }, 100L)
                if (state == State.idle) {
                    viewModel.worksData.value?.let { nowData ->
                        state = State.wait_purchased
                        viewModel.getManifest()?.let { manifest ->
                            if (manifest.is_auto_charge() && nowData.works.isColumnOrSerial()) {
                                return
                            }
                        }
                        showPurchaseDialog(nowData.works, binding.root, pos.packageId)
                    }
                }
            }
            2, 0 -> {
                state = State.idle
                val curChapter = viewModel.getBook()?.getChapterById(pos.packageId)
                // A text chapter plays on. A preview chapter also reports true, but pauses and
                // starts a download of that chapter. Any other chapter type leaves call uninvoked.
                if (curChapter is TextChapter) {
                    call.invoke(true)
                } else if (curChapter is PreviewChapter) {
                    call.invoke(true)
                    view?.postDelayed({
                        viewModel.pause()
                    }, 100L)
                    viewModel.downloadChapter(pos.packageId)
                }
            }
            else -> {
                state = State.idle
                call.invoke(true)
            }
        }
    }

    // Prompts only when the works is loaded and no prompt is pending or shown.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedPurchased(e: NeedPurchase) {
        val works = viewModel.worksData.value?.works
        if (works != null && state == State.idle) {
            state = State.wait_purchased
            showPurchaseDialog(works, binding.root)
        }
    }

    // Purchases for other works are ignored. For a work that is neither column nor serial, an item
    // whose ReaderUriUtils type is 0 marks it owned and disables the controls. For column or
    // serial works the state returns to idle, so the next locked chapter can prompt again.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        if (event.getWorksId() != worksId) return
        val works = viewModel.worksData.value?.works
        if (works != null) {
            if (!works.isColumnOrSerial()) {
                if (ReaderUriUtils.getType(event.purchasedItem) == 0) {
                    works.hasOwned = true
                    changePurchaseDisable()
                }
            } else {
                state = State.idle
            }
        }
    }

    // Proceeds only from wait_purchased and moves to show_purchase at once, so a second call while
    // the dialog is open does nothing. The callback always returns to idle. On confirmation it
    // requires login, tells the view model to wait for the purchase, and then opens either the
    // column download flow or the purchase screen.
    private fun showPurchaseDialog(works: WorksV1, view: View, chapterId: Int? = null) {
        if (state == State.wait_purchased) {
            view.postDelayed({
                viewModel.pause()
            }, 200)
            state = State.show_purchase
            SpeechPurchaseFragment {
                state = State.idle
                if (it) {
                    forcedLogin(false) {
                        viewModel.waitPurchased()
                        if (works.isColumnOrSerial()) {
                            // chapterId is null when the prompt comes from onPosChange or
                            // onNeedPurchased. It is set only when onTocChange passes the locked
                            // chapter's package id.
                            ReaderDownloadButtonDelegate.downloadColumn(
                                works as BaseWorks,
                                viewModel.getManifest()?.is_auto_charge(),
                                view,
                                chapterId,
                                true
                            )
                        } else {
                            PurchaseFragment().withArguments(
                                "prompt_download" to false,
                                "uri" to ReaderUri.works(viewModel.worksId),
                            ).showAsActivity(this@SyntheticSpeechFragment)
                        }
                    }
                }
            }.show(this)
        }
    }

    // The dialog opens in by-time mode unless end-by-chapter is active. Its result is dropped if
    // the fragment is no longer added.
    private fun showTimerDialog() {
        val isByChapter = viewModel.speechManger.endByChapter()
        SpeechScheduleFragment(
            viewModel.speechManger.autoFinish,
            SpeechSchedule(!isByChapter, viewModel.speechManger.leftTime),
            {
                if (isAdded && !this.isDetached) {
                    val manager = viewModel.speechManger
                    if (it.isByTime) {
                        // A positive time starts the countdown. Zero or less clears the timer with
                        // -1 and shows the closed label, and end-by-chapter is turned off in both
                        // cases.
                        if (it.time > 0) {
                            manager.setAutoFinish(it.time)
                        } else {
                            binding.autoFinish.text = "定时关闭"
                            manager.setAutoFinish(-1)
                        }
                        manager.setEndByChapter(false)
                    } else {
                        // End-by-chapter mode clears any running timer with -1 first, so only one
                        // stop rule is active.
                        manager.setAutoFinish(-1)
                        binding.autoFinish.text = "本章结束"
                        manager.setEndByChapter(true)
                    }
                }

            }).show(this)
    }

    // Needs a current position and loaded TOC data; without either, it returns without showing
    // anything. The dialog title appends the entry count, for example "Title(42)".
    private fun showTocDialog() {
        val pos = viewModel.speechManger.currentPos.value ?: return
        val toc = viewModel.getBook()?.tocData?.value ?: return
        val worksInfo = viewModel.worksData.value
        if (worksInfo != null) {
            val tocItem = toc.getTocItemForPosition(pos, 2)
            SpeechBottomTocFragment(
                "${worksInfo.works.title}(${toc.tocList?.size})",
                tocItem,
                viewModel.getItemsLockStatus(toc.tocList),
                object :
                    BottomListFragment.OnItemClickCallBack<TocItem> {
                    override fun onItemClick(item: TocItem) {
                        super.onItemClick(item)
                        // Clicks on entries from another works or withdrawn entries are ignored.
                        // Otherwise onTocChange applies the lock rules, and the jump happens only
                        // when it reports success.
                        if (item.worksId == viewModel.worksId && !item.withDrawnToUser()) {
                            onTocChange(item, item.position!!) { success ->
                                if (success) {
                                    viewModel.speechManger.setPlayPos(item.position!!)
                                }
                            }
                        }
                    }
                }
            ).show(this)
        }
    }

    private fun showTips() {
        activity?.let {
            GuidePageManager(it).showSpeechButtonSpeaker(binding.icTimbre) {
                finish()
            }
        }
    }

    // The preselected entry is the one whose title matches the current speaker name, or an empty
    // id when none matches. Playback is paused before any choice is applied.
    private fun showSpeakerDialog() {
        val manifest = Manifest.getFromCacheSafe(viewModel.worksId)
        val canLlmTts = manifest?.can_llm_tts ?: false
        val speakerList = BookPlayerManager.getSupportSpeaker(worksId)
        val defSpeaker = speakerList.firstOrNull { it.title == viewModel.speechManger.speakerName }
        val defId = defSpeaker?.id ?: ""
        SpeechTimbreFragment(speakerList, defId) {
            viewModel.speechManger.pause()
            val isIn = viewModel.speechManger.supportSpeaker.any { timbre ->
                it.id == timbre.id
            }
            // Choosing the speaker titled 平白 without a VIP account shows the membership prompt and
            // resumes the current voice unchanged.
            if (it.title == "平白" && !getUserRepo().userInfo.isVip) {
                PurchaseOutlineBottomFragment("当前为会员声线，开通会员后可使用。") {
                    if (!it) {
                        MemberCenterFragment().showAsActivity(this)
                    }
                }.show(this)
                viewModel.speechManger.resume()
                return@SpeechTimbreFragment
            }
            // A speaker the current player does not support needs a new player when LLM voices are
            // allowed. The timer values are captured before release, a new fragment replaces this
            // one, and its onReady reapplies the speaker. A positive leftTime takes precedence
            // over end-by-chapter.
            if (!isIn && canLlmTts) {
                val time = viewModel.speechManger.leftTime
                val isByCharpter = viewModel.speechManger.endByChapter()
                viewModel.speechManger.release(false) {
                    BookPlayerManager.setSpeaker(it.title)
                    BookPlayerManager.getBookPlayer(BookPlayerManager.isLLMSpeaker)
                    replaceFragment(
                        SyntheticSpeechFragment(
                            viewModel.worksId, BookPlayerManager.isLLMSpeaker,
                            start = true, forceStart = true,
                            onReady = { player ->
                                player.setSpeaker(it.id, it.title)
                                if (time > 0) {
                                    player.setAutoFinish(time, false)
                                } else if (isByCharpter) {
                                    player.setEndByChapter(isByCharpter)
                                }
                            })
                    )
                }
            } else {
                viewModel.speechManger.setSpeaker(it.id, it.title)
                viewModel.speechManger.resume()
                binding.timbre.text = it.title
            }
        }.show(this)
    }

    // Requires both a view and loaded works, plus login. Column or serial works go to the download
    // flow at the current chapter, which may be null; other works open the purchase screen.
    private fun purchaseWorks(view: View?) {
        val worksInfo = viewModel.worksData.value
        val works = worksInfo?.works
        val pos = viewModel.speechManger.currentPos.value
        if (view == null) return
        if (works != null) {
            forcedLogin(false) {
                if (works.isColumnOrSerial()) {
                    ReaderDownloadButtonDelegate.downloadColumn(
                        works as BaseWorks,
                        viewModel.getManifest()?.is_auto_charge(),
                        view,
                        pos?.packageId,
                        true
                    )
                } else {
                    PurchaseFragment().withArguments(
                        "prompt_download" to false,
                        "uri" to ReaderUri.works(viewModel.worksId),
                    ).showAsActivity(this@SyntheticSpeechFragment)
                }
            }
        }
    }

    // destroy is set only in onDestroy, so no prompt path sees idle after that.
    private enum class State {
        idle, wait_purchased, show_purchase, destroy
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: SpeechTimerTickEvent) {
        // At 1000 ms or less the label switches to the closed text. Otherwise, for example, 61500
        // ms gives 61 s, which reads "01:01".
        if (e.millisUntilFinished <= 1000) {
            binding.autoFinish.text = "定时关闭"
            return
        }
        val time = e.millisUntilFinished / 1000
        val min = time / 60
        val sec = time % 60
        binding.autoFinish.text = String.format("%02d:%02d", min, sec)
    }

    override fun getPageInfo(): PageInfo {
        return Page.BookPlayer(viewModel.worksId)
    }

    // Paging may change which chapters exist, so previous/next availability is recomputed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PagingEndedEvent) {
        binding.pre.isEnabled = viewModel.hasPre()
        binding.next.isEnabled = viewModel.hasNext()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(e: ClosePlayer) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderRecyclerView.OnPageTurningByUserEvent) {
    }

    override fun onDestroy() {
        // State is set before super so any handler still running sees destroy rather than idle.
        state = State.destroy
        super.onDestroy()
    }

    override fun onResume() {
        // The receiver is registered on the application context for connectivity changes each time
        // the fragment resumes.
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        App.get().registerReceiver(netWorkStateReceiver, intentFilter)
        super.onResume()
    }

    override fun onStop() {
        // Exceptions from unregisterReceiver are swallowed, so a stop without a matching
        // registration does not crash.
        try {
            App.get().unregisterReceiver(netWorkStateReceiver)
        } catch (e: Exception) {
        }
        super.onStop()
    }

}
