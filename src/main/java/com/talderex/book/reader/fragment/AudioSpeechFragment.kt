/*
 * Runs the full-screen audio-book player. onViewCreated builds the screen in three steps: initView
 * wires the buttons, dialogs and seek bar to the view model and its speechManger. initPlayer then
 * starts the player, and bindData observes the manager's LiveData to refresh the cover, title,
 * chapter, narrator, timer label, progress and purchase state. EventBus handlers refresh the shelf
 * button, update the timer countdown and close the screen. A connectivity receiver is registered
 * from onResume until onStop. Both back paths offer an add-to-shelf dialog when the loaded book is
 * not yet in the library.
 */
package com.talderex.book.reader.fragment

import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragAudioBookPlayerBinding
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.entity.AudioWork
import com.talderex.book.reader.entity.SpeechSchedule
import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.AutoChargeUpdateEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.event.WorksClosedEvent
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
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.manager.speech.AudioBookPlayerManager
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.BasePlayer
import com.talderex.book.reader.manager.speech.NetWorkStateReceiver
import com.talderex.book.reader.manager.speech.audioSpeakerId
import com.talderex.book.reader.manager.speech.audioSpeakerName
import com.talderex.book.reader.manager.speech.autoFinish
import com.talderex.book.reader.manager.speech.leftTime
import com.talderex.book.reader.manager.speech.speed
import com.talderex.book.reader.manager.speech.speedText
import com.talderex.book.reader.viewmodel.speech.currentText
import com.talderex.book.reader.viewmodel.speech.playProgress
import com.talderex.book.reader.viewmodel.speech.totalTime
import com.talderex.book.reader.viewmodel.speech.worksData
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.AudioTrackViewBinder
import com.talderex.book.reader.viewmodel.speech.AudioSpeechViewModel
import com.talderex.book.reader.viewmodel.speech.CloseAudioPlayer
import java.text.DecimalFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor values go straight into the view model factory, so they fix which book and track
 * play. update receives true only when the loaded book reports is_ai_audio() == true.
 */
class AudioSpeechFragment(private val worksId: Int = 0, val start: Boolean = true, val forceStart: Boolean = false, val audioBookId: Int? = null, val track_id: String? = null, val update: (Boolean) -> Unit = {}) : BaseFragment(R.layout.frag_audio_book_player), TrackablePage {
    // Gives typed access to the views of frag_audio_book_player through
    // FragmentViewBindingProperty.
    private val binding: FragAudioBookPlayerBinding by FragmentViewBindingProperty(AudioSpeechFragmentSpecialInlinedViewBindingFragmentDefaultClosure())
    // The view model is scoped to this fragment and created on first access. That happens in
    // initView, through viewModel.speechManger, before initPlayer runs.
    val viewModel by lazy { ViewModelProvider(this, AudioSpeechViewModel.provideFactory(worksId, start, forceStart, audioBookId, track_id)).get(AudioSpeechViewModel::class.java) }
    // One receiver instance is created lazily and reused by every onResume registration and onStop
    // unregistration.
    private val netWorkStateReceiver by lazy { NetWorkStateReceiver() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initPlayer, because it adds the TocStateListener that reacts to
        // needPurchased. bindData runs last, so its observers attach to a started player.
        initView(binding)
        setStatusBarColor(R.attr.background_page)
        setToolbarColorInt(getThemedColor(R.attr.background_page))
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))
        viewModel.initPlayer()
        bindData(binding)
    }

    // Closes the fragment itself. Unlike onBackPressed, it can reopen the reader when
    // AudioBookPlayerManager.isReaderLived. A null audioBook skips the dialog and takes the else
    // branch.
    fun onBack() {
        val audioBook = viewModel.speechManger.audioBook.value
        if (audioBook != null && !audioBook.is_in_library) {
            DrawableDialogFragment().apply {
                backgroundDrawableRes = R.drawable.dialog_add_to_shelf
                actionBtnText = "加入书架"
                actionBtnColor = DrawableDialogFragment.BUTTON_COLOR_BLUE
                dialogTrackingType = "add-to-library"
                isSupportDark = true
                backgroundDarkDrawableRes = R.drawable.dialog_add_to_shelf_dark
                onActionClick = {
                    if (userRepo.getUserInfo().checkPhoneBind()) {
                        AlertDialogFragment.Builder()
                            .setMessage(R.string.error_bind_phone_short)
                            .setPositiveButton(R.string.dialog_button_bind_phone) { _, _ ->
                                BindPhoneDelegate
                                    .builder()
                                    .build()
                                    .performBindPhone(this@AudioSpeechFragment)
                            }
                            .setNegativeButton(R.string.dialog_button_cancel) { _, _ ->
                                this@AudioSpeechFragment.finish()
                            }
                            .create()
                            .show()
                    } else {
                        // The add task runs in the background, and the fragment finishes at once
                        // without waiting for it.
                        this@AudioSpeechFragment.doAsync(task = AudioSpeechFragmentOnBackClosure1x1x3(this@AudioSpeechFragment))
                        this@AudioSpeechFragment.finish()
                    }
                }
                onCancelClick = {
                    this@AudioSpeechFragment.finish()
                }
            }.show(PageOpenHelper.from(this).followReaderTheme(true))
        } else {
            if (AudioBookPlayerManager.isReaderLived) {
                viewModel.openReader(this)
            }
            finish()
        }
    }

    private fun initView(binding: FragAudioBookPlayerBinding) {
        toolbarWithActivity.elevation = 0f
        // ColorStateList takes the first state row that matches. Enabled pre/next buttons get the
        // secondary text colour, and disabled ones fall through to the empty row and get the
        // tertiary colour.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )
        val colors = intArrayOf(
            getThemedColor(R.attr.text_text_secondary),
            getThemedColor(R.attr.text_text_tertiary)
        )
        val list = ColorStateList(states, colors)
        // needDownload and needPage are left empty. Only a track that needs purchase leads to an
        // action, which is the purchase dialog.
        viewModel.speechManger.addTocStateListener(object : BasePlayer.TocStateListener {
            override fun needDownload() {

            }

            override fun needPage() {

            }

            override fun needPurchased() {
                showPurchaseDialog()
            }
        })

        // The enabled state that picks these tints is set in bindData, from hasPre() and
        // hasNext().
        binding.pre.imageTintList = list
        binding.next.imageTintList = list
        binding.cover.radius(15.dp)
        toolbarWithActivity.setNavigationIcon(R.drawable.ic_v_down)
        (activity as? BaseActivity)?.apply {
            popOut = true
            disableFloatPlayer()
            setSystemNavigationBarColor(this.getThemedColor(R.attr.blue5_f8f9f9))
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
        // Seeking happens only when the user lifts the finger, so dragging the thumb does not
        // trigger repeated seeks.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    viewModel.seekTo(it.progress)
                }
            }

        })
        // Opens the works held in viewModel.worksData, not the audio book, then closes the player.
        binding.openReader.setOnClickListener {
            openEbook(it)
            finish()
        }
        binding.llSpeechSpeed.setOnClickListener {
            // Speed is kept as an integer in hundredths. For example, 150 is formatted as 150 /
            // 100f with "0.0#" and shows "1.5x", 100 shows "1.0x", and 125 shows "1.25x".
            SpeechSpeedFragment(viewModel.speechManger.speed) {
                val speed = it.toInt()
                viewModel.speechManger.setSpeed(speed)
                val decimalFormat = DecimalFormat("0.0#")
                val speechSpeed = decimalFormat.format(speed / 100f)
                binding.speechSpeed.text = "${speechSpeed}x"
            }.show(this)
        }
        // The timer icon and its label open the same schedule dialog. The narrator icon and label
        // below do the same for the speaker dialog.
        binding.icTime.setOnClickListener {
            showTimerDialog()
        }
        binding.autoFinish.setOnClickListener {
            showTimerDialog()
        }
        binding.icTimbre.setOnClickListener {
            showSpeakerDialog()
        }
        // This default narrator label is replaced in bindData once narrator data or a saved
        // speaker name is available.
        binding.timbre.text = "主播"
        binding.timbre.setOnClickListener {
            showSpeakerDialog()
        }
        binding.icPurchase.setOnClickListener {
            purchaseWorks(it)
        }
        binding.purchase.setOnClickListener {
            purchaseWorks(it)
        }
        // The raw TTS text view is visible only when the debug switch is on.
        binding.currentText.showIf(DebugSwitch.on("app_debug_show_tts_text"))
        binding.toc.setOnClickListener {
            showTocDialog()
        }
        binding.toc.apply {
            // Adds 5dp of touch area on every side of the small table-of-contents button.
            enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)
        }
        binding.title.setOnClickListener {
            openProfile(it)
        }
        binding.cover.setOnClickListener {
            openProfile(it)
        }
    }

    // Does nothing when no audio book is loaded or no view is given. Otherwise it opens the book's
    // profile and closes the player.
    private fun openProfile(from: View?) {
        viewModel.speechManger.audioBook.value?.let {
            if (from != null) {
                ProfileActivity().from(from).open(it)
                finish()
            }
        }
    }

    private fun openEbook(from: View?) {
        viewModel.worksData.value?.let {
            if (from != null) {
                ProfileActivity().from(from).open(it)
                finish()
            }
        }
    }

    // Takes the same shelf-dialog path as onBack, but every exit finishes the hosting activity and
    // the reader is never reopened.
    override fun onBackPressed() {
        val audioBook = viewModel.speechManger.audioBook.value
        if (audioBook != null && !audioBook.is_in_library) {
            DrawableDialogFragment().apply {
                backgroundDrawableRes = R.drawable.dialog_add_to_shelf
                actionBtnText = "加入书架"
                actionBtnColor = DrawableDialogFragment.BUTTON_COLOR_BLUE
                dialogTrackingType = "add-to-library"
                isSupportDark = true
                backgroundDarkDrawableRes = R.drawable.dialog_add_to_shelf_dark
                onActionClick = {
                    if (userRepo.getUserInfo().checkPhoneBind()) {
                        AlertDialogFragment.Builder()
                            .setMessage(R.string.error_bind_phone_short)
                            .setPositiveButton(R.string.dialog_button_bind_phone) { _, _ ->
                                BindPhoneDelegate
                                    .builder()
                                    .build()
                                    .performBindPhone(this@AudioSpeechFragment)
                            }
                            .setNegativeButton(R.string.dialog_button_cancel) { _, _ ->
                                this@AudioSpeechFragment.activity?.finish()
                            }
                            .create()
                            .show()
                    } else {
                        this@AudioSpeechFragment.doAsync(task = AudioSpeechFragmentOnBackPressedClosure1x1x3(this@AudioSpeechFragment))
                        this@AudioSpeechFragment.activity?.finish()
                    }
                }
                onCancelClick = ({
                    this@AudioSpeechFragment.activity?.finish()
                })
            }.show(PageOpenHelper.from(this).followReaderTheme(true))
        } else {
            activity?.finish()
        }
    }

    // Sets the synchronous initial values, then attaches the observers. Every observer is tied to
    // viewLifecycleOwner, so it stops with the view.
    private fun bindData(binding: FragAudioBookPlayerBinding) {
        binding.speechSpeed.text = viewModel.speechManger.speedText
        binding.purchase.text = "购买"
        // remaining time in milliseconds
        val leftTime = viewModel.speechManger.leftTime
        // Ending at the chapter end takes priority over a countdown. A remaining time of zero or
        // less means no timer is set.
        if (viewModel.speechManger.endByChapter()) {
            binding.autoFinish.text = "本章结束"
        } else if (leftTime <= 0) {
            binding.autoFinish.text = "定时关闭"
        } else {
            // This turns the milliseconds into seconds that are then split as minutes:seconds,
            // the same way as the observer below. For example, 150000 ms shows "02:30".
            val leftTimeShow = leftTime / 1000
            binding.autoFinish.text = String.format("%02d:%02d", leftTimeShow / 60, leftTimeShow % 60)
        }
        // This runs after initView, so the 10dp corner radius replaces the 15dp set there.
        binding.cover.mDrawableRatio = 1f
        binding.cover.mBundleRatio = 1f
        binding.cover.radius(10.dp)
        viewModel.speechManger.audioBook.observe(viewLifecycleOwner) {
            // The shelf button gets the works even when it is null, so it can clear its state.
            binding.addShelf.works = it
            it?.let {
                it.coverUrl?.let {
                    binding.cover.url(it)
                }
                // The open-reader button is shown only when the audio book links to source works
                // that have an id.
                binding.openReader.showIf(it.audioSourceWorks?.id != null)

                binding.title.text = RichText()
                    .append("${it.title} ")
                    .appendIcon(
                        IconFontSpan(R.drawable.ic_go_more_arrow_blue_black)
                            .setDrawOnCenter(true)
                            .ratio(0.8f)
                    )
                changePurchaseDisable(it)

                // When is_xmly_audio is null, the xmly view keeps its current visibility.
                it.is_xmly_audio?.let {
                    binding.xmly.showIf(it)
                }
                update(it.is_ai_audio() == true)
            }
        }
        // The narrator label is written from three places: this observer, the audioBook observer
        // below, and the saved speaker name. Whichever writes last is shown. LiveData delivers
        // these values once the view lifecycle starts, which is after the synchronous assignment
        // below.
        viewModel.speechManger.audioWorks.observe(viewLifecycleOwner) {
            binding.timbre.text = it?.audioNarratorString
        }
        viewModel.speechManger.audioBook.observe(viewLifecycleOwner) {
            binding.timbre.text = it?.audio_narrators?.joinToString(" ")
        }
        viewModel.speechManger.audioSpeakerName?.let {
            if (it.isNotEmpty()) {
                binding.timbre.text = it
            }
        }
        // A new track also refreshes pre/next enabled state, since reaching either end of the
        // track list changes it.
        viewModel.speechManger.currentWorkTrack.observe(viewLifecycleOwner) {
            binding.chapterTitle.text = it?.title
            binding.pre.setEnabled(viewModel.speechManger.hasPre())
            binding.next.setEnabled(viewModel.speechManger.hasNext())
        }
        AudioBookPlayerManager.getPlayerState().observe(viewLifecycleOwner) {
            // states 2 and -1 show the play button, all others the pause button
            binding.play.setImageResource(
                if (it != 2 && it != -1) R.drawable.pause_circle_btn
                else R.drawable.play_circle_btn
            )
            // Any change in player state also recomputes the timer label, so it reflects a
            // countdown that has ended or been cleared.
            val leftTime = viewModel.speechManger.leftTime
            if (viewModel.speechManger.endByChapter()) {
                binding.autoFinish.text = "本章结束"
            } else if (leftTime <= 0) {
                binding.autoFinish.text = "定时关闭"
            } else {
                val leftTimeShow = leftTime / 1000
                binding.autoFinish.text = String.format("%02d:%02d", leftTimeShow / 60, leftTimeShow % 60)
            }
        }
        viewModel.playProgress.observe(viewLifecycleOwner) {
            binding.seekBar.progress = it
        }
        viewModel.currentText.observe(viewLifecycleOwner) {
            binding.currentText.text = it
        }
        viewModel.totalTime.observe(viewLifecycleOwner) {
            binding.totalTime.text = toPlayTime(it!!)
        }
        viewModel.speechManger.playTime.observe(viewLifecycleOwner) {
            binding.playTime.text = toPlayTime(it!!)
        }
        // The manager's loading flag shows or hides the loading animation.
        viewModel.speechManger.showLoading().observe(viewLifecycleOwner) {
            if (it) {
                showLoadingBird(false)
            } else {
                dismissLoadingBird()
            }
        }
    }

    // Converts milliseconds to "mm:ss" with no hour field, so minutes can go past 59. For example,
    // 3725000 ms becomes 3725 s, which is 62 minutes and 5 seconds, shown as "62:05".
    private fun toPlayTime(startTime: Long): String {
        var s = startTime / 1000
        val minute = s / 60
        s %= 60
        return String.format("%02d:%02d", minute, s)
    }


    // Purchase is possible only for a book that is neither owned nor free. For the label, owned
    // takes priority over free. So an owned free book shows "已购买", and its purchase buttons are
    // not clickable.
    private fun changePurchaseDisable(it: WorksV1) {
        val enable = !it.hasOwned && !it.isFree
        binding.icPurchase.isClickable = enable
        binding.purchase.isClickable = enable
        if (enable) {
            binding.icPurchase.setImageDrawable(Res.getThemeDrawable(requireContext(), R.drawable.ic_k_purchase))
            binding.icPurchase.imageTintList = ColorStateList.valueOf(getThemedColor(R.attr.text_text))
            binding.purchase.setTextColor(getThemedColor(R.attr.text_text))
        } else {
            // Removes the tint set by the enabled branch, so the done icon keeps its own colours.
            binding.icPurchase.removeTintColorArray()
            binding.icPurchase.setImageDrawable(Res.getThemeDrawable(requireContext(), R.drawable.ic_k_purchase_done))
            binding.purchase.setTextColor(getThemedColor(R.attr.text_text_secondary))
        }
        if (it.hasOwned) {
            binding.purchase.text = "已购买"
        } else if (it.isFree) {
            binding.purchase.text = "免费"
        } else {
            binding.purchase.text = "购买"
        }
    }

    // Reacts only when the shelf change applies to the loaded book. The works are reloaded off the
    // main thread, and the shelf button is updated back on the UI thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(event: ShelfItemsChangedEvent) {
        viewModel.speechManger.audioBook.value?.let {
            if (event.isValidFor(it.id)) {
                doAsync {
                    // audioBook is read again here because it may have changed since the event
                    // arrived. A null value sets the shelf button to null.
                    val works = viewModel.speechManger.audioBook.value?.let {
                        worksRepo.getWorksSilently(it.id)
                    }
                    uiThread {
                        binding.addShelf.works = works
                    }
                }
            }
        }

    }

    // Only an event with enable set to true reloads the works for the shelf button. A disabling
    // event changes nothing here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(event: AutoChargeUpdateEvent) {
        if (event.enable) {
            doAsync {
                val works = viewModel.speechManger.audioBook.value?.let {
                    worksRepo.getWorksSilently(it.id)
                }
                uiThread {
                    binding.addShelf.works = works
                }
            }
        }

    }

    private fun share() {
        viewModel.speechManger.audioBook.value?.let {
            ShareWorksEditFragment(it.id).show(this)
        }
    }

    // A confirmed purchase passes the fragment's root view. purchaseWorks returns without action
    // if that view is already gone.
    private fun showPurchaseDialog() {
        AudioSpeechPurchaseFragment {
            if (it) {
                purchaseWorks(view)
            }
        }.show(this)
    }

    // The dialog opens in time mode unless the chapter-end option is active, prefilled with the
    // current remaining time and autoFinish.
    private fun showTimerDialog() {
        val endByChapter = viewModel.speechManger.endByChapter()

        SpeechScheduleFragment(viewModel.speechManger.autoFinish, SpeechSchedule(!endByChapter, viewModel.speechManger.leftTime)) {
            // The callback may fire after the fragment has left its activity, so it acts only
            // while the fragment is added and not detached.
            if (isAdded && !isDetached) {
                if (it.isByTime) {
                    // A time greater than zero starts the countdown. Zero or less clears it with
                    // -1 and resets the label. Either way, the chapter-end mode is turned off.
                    if (it.time > 0)
                        viewModel.speechManger.setAutoFinish(it.time)
                    else {
                        binding.autoFinish.text = "定时关闭"
                        viewModel.speechManger.setAutoFinish(-1)
                    }
                    viewModel.speechManger.setEndByChapter(false)
                } else {
                    // Chapter-end mode clears any countdown with -1 first, so only one stopping
                    // rule is active.
                    viewModel.speechManger.setAutoFinish(-1)
                    binding.autoFinish.text = "本章结束"
                    viewModel.speechManger.setEndByChapter(true)
                }
            }
        }.show(this)
    }


    // Does nothing until the track list is loaded. The track whose id matches the current track is
    // marked checked. The title is the book title plus the count, for example "Title目录（12）" for
    // twelve tracks.
    private fun showTocDialog() {
        viewModel.speechManger.audioTracks.value?.apply {
            this.forEach {
                it.checked = it.id == viewModel.speechManger.currentWorkTrack.value?.id
            }
            AudioBookTrackDialog("${viewModel.speechManger.audioBook.value?.title ?: ""}目录（${this.size}）", this, object : AudioTrackViewBinder.Callback {
                override fun onTocItemClick(t: WorkAudioTrack) {
                    viewModel.speechManger.setAudioTrack(t)
                }
            }).show(this@AudioSpeechFragment)
        }
    }

    // Uses the related audio works when they are available. Otherwise it builds a single entry
    // from the loaded audio book. With neither available, no dialog opens.
    private fun showSpeakerDialog() {
        val relatedAudioWorks = viewModel.speechManger.audioWorksData.value?.relatedAudioWorks
                ?: viewModel.speechManger.audioBook.value?.let { works ->
                    listOf(AudioWork(works.id.toString(), works.title, works.coverUrl, works.audio_narrators))
                }
        relatedAudioWorks?.let {
            // If no entry matches the saved speaker id, indexOfFirst gives -1, getOrNull gives
            // null, and the dialog opens with "" as the selected id.
            val indexOfFirst = it.indexOfFirst { it.id == viewModel.speechManger.audioSpeakerId }

            val id = it.getOrNull(indexOfFirst)?.id ?: ""
            AudioSpeechTimbreFragment(it, id) {
                // Playback pauses before the speaker changes. A missing narrator string or id is
                // passed as "".
                viewModel.speechManger.pause()
                viewModel.speechManger.setAudioSpeaker(it.audioNarratorString
                        ?: "", it.id ?: "")
                binding.timbre.text = it.audioNarratorString
            }.show(this)
        }

    }

    // forcedLogin wraps the purchase, so a logged-out user logs in first. Books that sell per
    // track open the track purchase page keyed by the book id. All others open the whole-book
    // purchase page, with its works uri and is_audio set to true.
    private fun purchaseWorksWithLogin(fragment: AudioSpeechFragment) {
        fragment.forcedLogin(false) {
            val bookId = fragment.viewModel.speechManger.audioBook.value?.id
            if (fragment.viewModel.speechManger.audioBook.value?.is_track_salable == true) {
                AudioBookPurchaseFragment().withArguments(
                        "key_works_id" to bookId
                ).showAsActivity(fragment)
            } else {
                PurchaseFragment()
                        .withArguments(
                                "prompt_download" to false,
                                "uri" to bookId?.let { ReaderUri.works(it) },
                                "is_audio" to true
                        )
                        .showAsActivity(fragment)
            }
        }
    }

    // VIP users whose book is in a VIP-readable or limited-VIP-readable state see a tips sheet
    // first, which then leads to the same purchase flow. Everyone else goes straight to
    // purchasing.
    private fun purchaseWorks(view: View?) {
        if (view == null) return
        val works = viewModel.speechManger.audioBook.value
        if (userRepo.userInfo.isVip && (works?.isVipCanReadState() == true || works?.isLimitedVipCanReadState() == true)) {
            PurchaseTipsBottomFragment().bindWorks(works) {
                purchaseWorksWithLogin(this@AudioSpeechFragment)
            }.show(view)
        } else {
            purchaseWorksWithLogin(this@AudioSpeechFragment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(event: SpeechTimerTickEvent) {
        // One second or less left shows the timer-off label instead of "00:01". For example, 61500
        // ms gives 61 s, shown as "01:01".
        if (event.millisUntilFinished <= 1000) {
            binding.autoFinish.text = "定时关闭"
        } else {
            val s = event.millisUntilFinished / 1000
            binding.autoFinish.text = String.format("%02d:%02d", s / 60, s % 60)
        }
    }

    // A CloseAudioPlayer event finishes this fragment.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onClose(e: CloseAudioPlayer) {
        finish()
    }


    override fun onResume() {
        // The receiver listens for connectivity broadcasts from the application context while the
        // screen is resumed.
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        App.get().registerReceiver(netWorkStateReceiver, filter)
        super.onResume()
    }

    override fun onStop() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered. This catch ignores that case and any other exception.
        try {
            App.get().unregisterReceiver(netWorkStateReceiver)
        } catch (e: Exception) {
        }
        super.onStop()
    }

    // Resolves the book id for page tracking. It tries the view model's audioBookId first, then
    // the loaded book, then the saved speaker id read as a number, then the first related audio
    // works from the repository. It ends at 0. For example, with nothing loaded and a saved id of
    // "345", the page id is 345.
    override fun getPageInfo(): PageInfo {
        val specSpeakerId = Pref.ofWorks(worksId).getString("audio_speaker_id_2", "")
        var bookId = viewModel.audioBookId ?: viewModel.speechManger.audioBook.value?.id ?: specSpeakerId!!.toIntOrNull() ?: 0
        // fall back to the first related audio work
        if (bookId == 0) {
            bookId = try {
                worksRepo.getWorksSilently(worksId).relatedAudioWorks?.firstOrNull()?.id?.toIntOrNull() ?: 0
            } catch (e: Exception) {
                0
            }
        }
        return Page.BookPlayer(bookId)
    }

    // Posts the close event for the book held in the shared AudioSpeechManager, not for this
    // fragment's view model. Nothing is posted when no book is loaded.
    override fun onDestroy() {
        super.onDestroy()
        AudioSpeechManager.audioBook.value?.let {
            EventBusUtils.post(WorksClosedEvent(it.id))
        }
    }
}
