/*
 * Runs an audiobook player screen for one work on top of an AudioBookViewModel, whose speech
 * manager does the actual playback. onViewCreated sets up views and click handlers and starts the
 * player. Once the manager reports ready, bindData attaches LiveData observers for chapter,
 * position, player state, progress and times. Position changes go through onPosChange and
 * onTocChange, which pause playback when content is locked. They move a private State from idle
 * through wait_purchased to show_purchase while a purchase prompt is open. Main-thread EventBus
 * handlers refresh the shelf button, purchase label, timer text and chapter buttons, and a network
 * receiver stays registered between onResume and onStop.
 */
package com.talderex.book.reader.fragment.reader

import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.AudioPlayerActivity
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.chapter.LastPageChapter
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.content.chapter.TextChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.databinding.FragBookPlayerBinding
import com.talderex.book.reader.delegate.ReaderDownloadButtonDelegate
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
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.removeTintColorArray
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.BottomListFragment
import com.talderex.book.reader.fragment.PurchaseFragment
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
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.view.ReaderRecyclerView
import com.talderex.book.reader.viewmodel.speech.AudioBookViewModel
import com.talderex.book.reader.viewmodel.speech.ClosePlayer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor
import java.text.DecimalFormat

/**
 * The first four arguments go into the view model factory, remoteProgress seeks once the player is
 * ready, and onReady receives the speech manager each time readiness is reported as true.
 */
class AudioBookPlayerFragment(
    private val worksId: Int = 0,
    val can_llm_tts: Boolean = true,
    val start: Boolean = true,
    val forceStart: Boolean = false,
    val remoteProgress: Progress? = null,
    val fromReader: Boolean = false,
    val onReady: (BookPlayer) -> Unit = {}
) : BaseFragment(R.layout.frag_book_player), TrackablePage {
    // Set by bindData so its observers are attached only once, even if the ready LiveData reports
    // true more than once.
    private var binded = false
    private val binding: FragBookPlayerBinding by FragmentViewBindingProperty(AudioBookPlayerFragmentSpecialInlinedViewBindingFragmentDefaultClosure())
    // Created lazily and scoped to this fragment, so the first access builds the view model with
    // this fragment's constructor values.
    internal val viewModel: AudioBookViewModel by lazy {
        ViewModelProvider(this, AudioBookViewModel.provideFactory(worksId, can_llm_tts, start, forceStart)).get(
            AudioBookViewModel::class.java
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        setStatusBarColor(R.attr.background_page)
        setToolbarColorInt(getThemedColor(R.attr.background_page))
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))
        // When a reader is still alive, it is reopened before this screen finishes, so closing the
        // player returns to the reader.
        toolbarWithActivity.setNavigationOnClickListener {
            if (BookPlayerManager.isReaderLived) {
                viewModel.openReader(this)
            }
            finish()
        }
        viewModel.initPlayer()
        // Binding, the onReady callback, the speaker label and the remote seek all wait for this
        // signal, because the speech manager has no usable state before it.
        viewModel.speechManger.isReady().observe(viewLifecycleOwner) { ready ->
            if (ready) {
                bindData(binding)
                onReady(viewModel.speechManger)
                binding.timbre.text = viewModel.speechManger.speakerName
                // Runs on every true emission, not only the first, so a repeated ready signal
                // seeks back to the remote position again.
                remoteProgress?.run {
                    viewModel.speechManger.setPlayPos(position)
                }
                EventBusUtils.post(SpeechReadyEvent(worksId))
            }
        }
    }

    override fun getStartAct(): Class<*> {
        return AudioPlayerActivity::class.java
    }

    override fun showAsActivity(helper: PageOpenHelper?) {
        helper?.disableForceDark = true
        super.showAsActivity(helper)
    }

    private fun initView(binding: FragBookPlayerBinding) {

        toolbarWithActivity.elevation = 0f
        // Enabled buttons get the secondary text colour and disabled ones the tertiary colour, so
        // pre and next grey out when hasPre or hasNext turn false.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf())
        val colors = intArrayOf(
            getThemedColor(R.attr.text_text_secondary),
            getThemedColor(R.attr.text_text_tertiary)
        )
        val iconColor = ColorStateList(states, colors)
        // Fills the cover, title and shelf button from a remote fetch before worksData arrives.
        // The worksData observer in bindData later writes the same views again. A null result
        // leaves them unchanged.
        doAsync {
            val works = worksRepo.getFromRemoteSilently(viewModel.worksId)
            uiThread {
                if (works != null) {
                    works.cover?.let{
                        binding.cover.url(it)
                    }
                    binding.title.text = "${works.title} >"
                    binding.addShelf.works = works
                }
            }
        }
        binding.pre.imageTintList = iconColor
        binding.next.imageTintList = iconColor
        binding.cover.radius(15.dp)
        toolbarWithActivity.setNavigationIcon(R.drawable.ic_v_down)
        (activity as? BaseActivity)?.let{
            it.popOut = true
            it.disableFloatPlayer()
            it.setSystemNavigationBarColor(it.getThemedColor(R.attr.blue5_f8f9f9))
        }

        optionsMenu(R.menu.share) { share() }
        binding.play.setOnClickListener {
            viewModel.togglePlay()
        }
        binding.pre.setOnClickListener {
            viewModel.playPreChapter()
        }
        binding.next.setOnClickListener {
            viewModel.playNextChapter()
        }
        // Only onStopTrackingTouch seeks, so dragging the thumb moves the bar without jumping
        // playback until the finger is lifted.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    viewModel.seekTo(seekBar.progress)
                }
            }

        })
        binding.openReader.setOnClickListener {
            viewModel.openReader(this)
            finish()

        }
        binding.llSpeechSpeed.setOnClickListener {
            SpeechSpeedFragment(viewModel.speechManger.speed) {speed ->
                viewModel.speechManger.setSpeed(speed.toInt())
                // The speed is kept in hundredths; for example, 125 becomes 1.25 and shows
                // "1.25x", and 150 shows "1.5x" because of the optional second digit in the
                // pattern.
                binding.speechSpeed.text = "${DecimalFormat("0.0#").format(speed / 100f)}x"
            }.show(this@AudioBookPlayerFragment)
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
        // The spoken-text view is shown only when the debug switch of that name is on; its text is
        // fed by the getCurrentText observer.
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

    // Does nothing until worksData holds a value and a view is given; after opening the profile,
    // the player closes.
    private fun openProfile(from: View?) {
        viewModel.worksData.value?.run {
            from?.let { view ->
                ProfileActivity().from(view).open(works)
                finish()
            }
        }
    }

    // The call callback receives false when playback at this position is blocked and true when it
    // may continue; the default ignores the result.
    private fun onPosChange(position: Position?, call: (Boolean) -> Unit = {}) {
        viewModel.worksData.value?.let { works ->
            if (works.worksId != viewModel.worksId) return
            binding.chapterTitle.text =
                viewModel.getBook()?.toc?.getTocItemForPosition(position, 2)?.title
            val chapter = viewModel.getBook()?.getChapterById(position?.packageId)
            val speech = Manifest.getFromCacheSafe(viewModel.worksId)
            // For partial manifests of works that are not column or serial, only the last-page
            // chapter triggers the prompt. Otherwise, the TOC entry at depth 2 decides through
            // onTocChange, and a null position or a missing entry skips that check.
            if(speech?.isPartial == true && !WorksIdentity.isColumnOrSerial(speech.identities)) {
                when (chapter) {
                    is LastPageChapter -> {
                        Logger.d("读完了")
                        // The pause is posted after 100 ms rather than issued at once, so it runs
                        // after the position update in progress has been handled.
                        view?.postDelayed({viewModel.pause()}, 100)
                        viewModel.worksData.value?.works?.let { works ->
                            call(false)
                            if(state == State.idle) {
                                state = State.wait_purchased
                                showPurchaseDialog(works, binding.root)
                            }
                        }
                    }
                }
            }else{
                position?.let { pos->
                    viewModel.getBook()?.toc?.getTocItemForPosition(pos, 2)?.let {tocItem->
                        onTocChange(tocItem, pos, call)
                    }
                }
            }

            // Runs whichever branch was taken, keeping the chapter buttons in step with the new
            // position.
            binding.pre.isEnabled = viewModel.hasPre()
            binding.next.isEnabled = viewModel.hasNext()
        }
    }

    // Besides the base handling, this also finishes the host activity.
    override fun onBackPressed() {
        super.onBackPressed()
        activity?.finish()
    }

    private fun bindData(binding: FragBookPlayerBinding) {
        // The flag is set before any observer is attached, so a second call returns at once and no
        // observer is registered twice.
        if(binded) return
        binded = true
        binding.speechSpeed.text = viewModel.speechManger.speedText
        binding.timbre.text = viewModel.speechManger.speakerName
        binding.purchase.text = "购买"
        // leftTime is in milliseconds. For example, 150000 ms shows "02:30", as the observer
        // below does.
        val leftTime = viewModel.speechManger.leftTime

        // End-by-chapter takes priority over a remaining time; a leftTime of zero or less shows
        // the timer-off label.
        if(viewModel.speechManger.endByChapter()) {
            binding.autoFinish.text = "本章结束"
        }else if (leftTime <= 0) {
            binding.autoFinish.text = "定时关闭"
        } else {
            val second = leftTime / 1000
            binding.autoFinish.text =
                String.format("%02d:%02d", second / 60, second % 60)
        }
        // Reacts only to data for this screen's work. An owned work that is not column or serial
        // locks the purchase controls into their bought look.
        viewModel.worksData.observe(viewLifecycleOwner) { data ->
            data?.let {
                if (it.worksId != viewModel.worksId) return@observe

                it.cover?.let {cover-> binding.cover.url(cover) }
                binding.title.text = "${it.works.title} >"
                if(!it.works.isColumnOrSerial() && it.works.hasOwned) changePurchaseDisable()
                binding.addShelf.works = it.works
            }
        }
        viewModel.speechManger.currentChapter.observe(viewLifecycleOwner) {
            binding.chapterTitle.text = it.title
            doAsync(task = AudioBookPlayerFragmentBindDataClosure2x1(this, it))
        }
        viewModel.speechManger.currentPos.observe(viewLifecycleOwner) {
            it?.let {
                onPosChange(it)
            }
        }
        viewModel.speechManger.playerState.observe(viewLifecycleOwner) {
            // States 2 and -1 show the play icon; any other state shows the pause icon.
            binding.play.setImageResource(if (it == 2 || it == -1) R.drawable.play_circle_btn else R.drawable.pause_circle_btn)
            // Refreshes the timer label with the same priority as bindData: end-by-chapter first,
            // then the off label, then minutes and seconds.
            val second = viewModel.speechManger.leftTime
            if(viewModel.speechManger.endByChapter()) {
                binding.autoFinish.text = "本章结束"
            }else if ( second <=0 ) {
                binding.autoFinish.text = "定时关闭"
            } else {
                val s = second / 1000
                binding.autoFinish.text = String.format("%02d:%02d", s / 60, s % 60)
            }
        }
        viewModel.getPlayProgress().observe(viewLifecycleOwner) {
            binding.seekBar.progress = it
        }
        viewModel.getCurrentText().observe(viewLifecycleOwner) {
            binding.currentText.text = it
        }
        viewModel.totalTime.observe(viewLifecycleOwner) {
            // The non-null assertion throws if the LiveData ever emits null.
            binding.totalTime.text = toPlayTime(it!!)
        }
        viewModel.speechManger.playTime.observe(viewLifecycleOwner){
            binding.playTime.text = toPlayTime(it!!)
        }
    }

    // Minutes are not wrapped into hours; for example, 3725000 ms gives 3725 seconds, shown as
    // "62:05".
    private fun toPlayTime(it: Long): String {
        val second = it / 1000
        return String.format("%02d:%02d", second / 60, second % 60)
    }

    // Makes both purchase views unclickable and swaps the icon and label to the bought state.
    private fun changePurchaseDisable() {
        binding.icPurchase.isClickable = false
        binding.purchase.isClickable = false
        binding.icPurchase.removeTintColorArray()
        binding.icPurchase.setImageDrawable(
            Res.getThemeDrawable(requireContext(), R.drawable.ic_k_purchase_done)
        )
        binding.purchase.text = "已购买"
        binding.purchase.textColor = getThemedColor(R.attr.text_text_secondary)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfItemsChangedEvent) {
        // Events not valid for this work are dropped. Otherwise the shelf button is refreshed from
        // the repository's getWorksSilently call rather than the remote fetch.
        if (!event.isValidFor(viewModel.worksId)) return

        doAsync {
            val works = worksRepo.getWorksSilently(viewModel.worksId)
            uiThread { binding.addShelf.works = works }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AutoChargeUpdateEvent) {
        // Only enabling auto charge triggers a refetch; a disabling event leaves the shelf button
        // as it is.
        if (event.enable) {
            doAsync {
                val works = worksRepo.getFromRemoteSilently(viewModel.worksId)
                uiThread { binding.addShelf.works = works }
            }
        }
    }

    private fun share() {
        ShareWorksEditFragment(viewModel.worksId).show(this)
    }

    private fun onTocChange(toc: TocItem, position: Position, call: (Boolean) -> Unit = {}) {
        // Lock status 1 blocks playback. Statuses 0 and 2 allow it depending on chapter type, and
        // a null or other status always allows it.
        when (viewModel.getLockStatus(toc)?.lockStatus) {
            1 -> {
                call(false)
                view?.postDelayed({viewModel.pause()}, 100)
                // The idle check keeps a second prompt from opening while one is pending or shown.
                if (state == State.idle) {
                    viewModel.worksData.value?.let {
                        state = State.wait_purchased
                        // with auto charge on, only non-serial works still get the purchase dialog
                        if (viewModel.getManifest()?.is_auto_charge() == true && viewModel.worksData.value?.works?.isColumnOrSerial() != false) {
                            return
                        }
                        showPurchaseDialog(it.works, binding.root, position.packageId)
                    }
                }

            }
            2, 0 -> {
                state = State.idle
                // Text chapters continue. Preview chapters continue but are paused after 100 ms
                // while the full chapter downloads. Other chapter types get no callback.
                when (viewModel.getBook()?.getChapterById(position.packageId)) {
                    is TextChapter -> {
                        call(true)
                    }
                    is PreviewChapter -> {
                        call(true)
                        view?.postDelayed({viewModel.pause()}, 100)
                        viewModel.downloadChapter(position.packageId)
                    }
                }
            }
            else -> {
                state = State.idle
                call(true)
            }
        }
    }

    // A purchase prompt may open only from idle. showPurchaseDialog requires wait_purchased and
    // moves to show_purchase until the dialog answers.
    private enum class State{
        idle, wait_purchased, show_purchase, destroy
    }
    private var state: State = State.idle
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedPurchased(e: NeedPurchase){
        viewModel.worksData.value?.works?.let {
            if(state == State.idle) {
                state = State.wait_purchased
                showPurchaseDialog(it, binding.root)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        viewModel.worksData.value?.works?.let {
            // Only a non-serial work is marked owned, and only when the purchased item's type from
            // ReaderUriUtils is 0. For column or serial works, the state returns to idle so later
            // positions can prompt again.
            if(!it.isColumnOrSerial()) {
                if(ReaderUriUtils.getType(event.purchasedItem) == 0) {
                    it.hasOwned = true
                    changePurchaseDisable()
                }
            }else {
                state = State.idle
            }
        }
    }

    private fun showPurchaseDialog(works: WorksV1, view: View, chapterId: Int? = null) {
        // Callers must set wait_purchased first; any other state returns here.
        if(state != State.wait_purchased) return
        view.postDelayed({viewModel.pause()}, 200)
        state = State.show_purchase
        SpeechPurchaseFragment { ret ->
            state = State.idle
            if (ret) {
                forcedLogin(false) {
                    viewModel.waitPurchased()
                    if (works.isColumnOrSerial()) {
                        ReaderDownloadButtonDelegate.downloadColumn(
                            works, viewModel.getManifest()?.is_auto_charge(), view, chapterId, true
                        )
                    } else {
                        PurchaseFragment().withArguments(
                            "prompt_download" to false, "uri" to ReaderUri.works(viewModel.worksId)
                        ).showAsActivity(this@AudioBookPlayerFragment)
                    }
                }
            }
        }.show(this)
    }

    private fun showTimerDialog() {
        val isEndByChapter = viewModel.speechManger.endByChapter()
        // The dialog starts in time mode unless end-by-chapter is active, and starts with the
        // current remaining time.
        SpeechScheduleFragment(viewModel.speechManger.autoFinish,
        SpeechSchedule(!isEndByChapter, viewModel.speechManger.leftTime)) {
            // A time of zero or less turns the timer off. Choosing chapter mode clears any timer
            // with -1, so only one of the two limits is ever set from here.
            if (it.isByTime) {
                if (it.time > 0) {
                    viewModel.speechManger.setAutoFinish(it.time)
                } else {
                    binding.autoFinish.text = "定时关闭"
                    viewModel.speechManger.setAutoFinish(-1)
                }
                viewModel.speechManger.setEndByChapter(false)
            } else {
                viewModel.speechManger.setAutoFinish(-1)
                binding.autoFinish.text = "本章结束"
                viewModel.speechManger.setEndByChapter(true)
            }

        }.show(this)
    }

    private fun showTocDialog() {
        // Returns without showing anything if the current position, TOC data or works data is
        // missing.
        val currentPos = viewModel.speechManger.currentPos.value ?: return
        val toc = viewModel.getBook()?.tocData?.value ?: return
        val worlds = viewModel.worksData.value ?: return
        val tocItem = toc.getTocItemForPosition(currentPos, 2)


        SpeechBottomTocFragment(worlds.works.title+"(${toc.tocList?.size})", tocItem,
            viewModel.getItemsLockStatus(toc.tocList),
            object : BottomListFragment.OnItemClickCallBack<TocItem> {
            override fun onItemClick(item: TocItem) {
                super.onItemClick(item)

                // Only entries of this work that are not withdrawn respond; the seek happens only
                // if onTocChange reports that playback may continue.
                if(item.worksId == viewModel.worksId && !item.withDrawnToUser()){
                    val position = item.position
                    onTocChange(item, position!!){
                        if(it){
                            viewModel.speechManger.setPlayPos(position!!)
                        }
                    }
                }
            }
        }).show(this@AudioBookPlayerFragment)
    }

    private fun showTips() {
        activity?.let {
            GuidePageManager(it).apply {
                showSpeechButtonSpeaker(binding.icTimbre) { finish() }
            }
        }
    }
    private fun showSpeakerDialog() {
        // This local value comes from the cached manifest, not from the constructor value of the
        // same name, and is false when no manifest is cached.
        val can_llm_tts =
            Manifest.getFromCacheSafe(viewModel.worksId)?.run { can_llm_tts } ?: false
        val speakers = if(can_llm_tts) BookPlayerManager.allSpeakers else BookPlayerManager.ttsSpeakers
        // The current speaker is matched by title, and an empty id is passed when none matches.
        val current = speakers.find{ it.title == viewModel.speechManger.speakerName }?.id ?: ""
        SpeechTimbreFragment(speakers, current){ sp ->
            viewModel.speechManger.pause()
            // If the running player supports the chosen speaker, it switches in place and resumes
            // without rebuilding anything.
            if(viewModel.speechManger.supportSpeaker.any { ss -> sp.id == ss.id }){
                viewModel.speechManger.setSpeaker(sp.id, sp.title)
                viewModel.speechManger.resume()
                binding.timbre.text = sp.title
                return@SpeechTimbreFragment
            }
            if(can_llm_tts){
                // The timer values are read before release, because the replacement fragment has
                // to restore them.
                val second = viewModel.speechManger.leftTime
                val autoEnd = viewModel.speechManger.endByChapter()
                viewModel.speechManger.release(false){
                    BookPlayerManager.setSpeaker(sp.title)

                    BookPlayerManager.getBookPlayer(BookPlayerManager.isLLMSpeaker)
                    // A new player fragment is created with start and forceStart set, and its
                    // onReady reapplies the speaker. A positive timer wins over end-by-chapter, so
                    // only one of them is restored.
                    replaceFragment(AudioBookPlayerFragment(
                        viewModel.worksId, BookPlayerManager.isLLMSpeaker, true, true
                    ){
                        it.setSpeaker(sp.id, sp.title)
                        if(second > 0) {
                            it.setAutoFinish(second, false)
                        }else if(autoEnd) {
                            it.setEndByChapter(autoEnd)
                        }
                    })
                }
            } else{
                // Without LLM voices, the speaker is set directly without the support check above.
                viewModel.speechManger.setSpeaker(sp.id, sp.title)
                viewModel.speechManger.resume()
                binding.timbre.text = sp.title

            }
        }.show(this)
    }

    private fun purchaseWorks(view: View?) {
        val works = viewModel.worksData.value?.works
        val currentPos = viewModel.speechManger.currentPos.value
        // A null view stops the purchase flow before login, since the column download needs a
        // view.
        if (view == null) {
            return
        }

        works?.run {
            forcedLogin(false) {
                if (isColumnOrSerial()) {
                    ReaderDownloadButtonDelegate.downloadColumn(
                        this, viewModel.getManifest()?.is_auto_charge(), view,
                        currentPos?.packageId, true
                    )
                } else {
                    PurchaseFragment().withArguments(
                        "prompt_download" to false, "uri" to ReaderUri.works(viewModel.worksId)
                    ).showAsActivity(this@AudioBookPlayerFragment)
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechTimerTickEvent) {
        // Remaining times of one second or less already show the timer-off label; for example,
        // 61500 ms shows "01:01".
        if (event.millisUntilFinished <= 1000) {
            binding.autoFinish.text = "定时关闭"
        } else {
            val second = event.millisUntilFinished / 1000
            binding.autoFinish.text = String.format("%02d:%02d", second / 60, second % 60)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PagingEndedEvent) {
        binding.pre.isEnabled = viewModel.hasPre()
        binding.next.isEnabled = viewModel.hasNext()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderRecyclerView.OnPageTurningByUserEvent) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(e: ClosePlayer){
        finish()
    }

    private val netWorkStateReceiver: NetWorkStateReceiver by lazy {
        NetWorkStateReceiver()
    }
    private var receiverRegistered = false

    // The receiver is registered on the application context in onResume and unregistered in
    // onStop. Resuming again without a stop keeps the existing registration.
    override fun onResume() {
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        if (!receiverRegistered) {
            App.get().registerReceiver(netWorkStateReceiver, filter)
            receiverRegistered = true
        }

        super.onResume()
    }

    override fun onStop() {
        // Errors from unregistering are ignored, and the flag is cleared either way so the next
        // onResume registers again.
        try {
            App.get().unregisterReceiver(netWorkStateReceiver)
        } catch (e: Exception) {
        }
        receiverRegistered = false
        super.onStop()
    }

    // Reports this work's id as the tracked page.
    override fun getPageInfo(): PageInfo {
        return Page.BookPlayer(
            viewModel.worksId
        )
    }

    override fun onDestroy() {
        // Once destroy is set, the idle checks no longer open prompts. The 0 and 2 lock branch and
        // the serial purchased branch still reset the state to idle.
        state = State.destroy
        super.onDestroy()
    }

}
