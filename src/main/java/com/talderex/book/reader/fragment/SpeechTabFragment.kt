/*
 * Hosts the speech player page as one or two tabs, an AI synthesized-reading tab and a
 * recorded-audio tab, chosen from canAudio, worksId and audioBookId. The secondary constructors
 * map their own argument sets onto the primary one. onViewCreated appends the tabs, hides the
 * built-in tab strip, gives the overlay toolbar titles in the same order and routes toolbar back
 * clicks to the current tab. When the page changes after the first settle, onPageChange pauses the
 * player of the other kind and starts or resumes the one for the tab now shown. The audio tab
 * reports back through updateFTab, which retitles its toolbar tab.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.SyntheticSpeechPlayerActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Progress
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.fragment.reader.SyntheticSpeechFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.BookPlayer
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.talderex.book.reader.view.OverlayToolbar

class SpeechTabFragment(
    private val worksId: Int = 0, // 书籍ID
    val can_llm_tts: Boolean = true, // 书籍是否能使用云端合成
    val start: Boolean = true,
    val forceStart: Boolean = false,
    val remoteProgress: Progress? = null,
    val fromReader: Boolean = false,
    val canAudio: Boolean = false, // 是否有精品有声
    val fromAudioProfile: Boolean = false, // 是否从精品有声详情点击播放进来的
    val audioBookId: Int? = null, // 有声书籍ID
    val onReady: (BookPlayer) -> Unit = {},
    val track_id: String? = null
) : TabFragment() {
    /**
     * The text-book form: hasVerse, hasRelatedAudioWorks and hasAudioWork each say the book has
     * audio works (the audio tab); progressBase is the progress to start from; continuePlay starts
     * and forceStopFirst restarts the player.
     */
    constructor(
        worksId: Int, can_llm_tts: Boolean, start: Boolean = true, forceStart: Boolean = false,
        progressBase: Progress? = null, fromReader: Boolean = false, hasVerse: Boolean = false,
        hasRelatedAudioWorks: Boolean = false, hasAudioWork: Boolean = false,
        continuePlay: Boolean = false, forceStopFirst: Boolean = false
    ) : this(worksId, can_llm_tts, start || continuePlay, forceStart || forceStopFirst, progressBase, fromReader,
        canAudio = hasVerse || hasRelatedAudioWorks || hasAudioWork)

    /** The profile form: the audio book is readable and opened from its profile page. */
    constructor(
        worksId: Int, can_llm_tts: Boolean, isAudioBookReadable: Boolean, fromProfilePage: Boolean,
        remoteProgress: Progress?, fromReader: Boolean, canAudio: Boolean, fromAudioProfile: Boolean, audioBookId: Int?
    ) : this(worksId, can_llm_tts, isAudioBookReadable, fromProfilePage, remoteProgress, fromReader, canAudio,
        fromAudioProfile, audioBookId, {}, null)

    /**
     * The audio-book form: parentWorksId/bookId is the text book (0 for none), worksId/sourceWorksId/
     * audioId the audio book whose tab opens at trackId. keepPlayerStatus keeps a running player as
     * it is; includeTTS false leaves out the AI tab. hideAICheck, canAutoScroll, isRegisterCallback,
     * readScroll, isUserIntent, isInnerAudio, isWanListen, isFake, isScene, isNarrator,
     * closeDialogWhenStop, showPlayer and speakerId name options this page has no switch for.
     */
    constructor(
        parentWorksId: Int = 0, canLlmTts: Boolean = false, start: Boolean = true, forceStart: Boolean = false,
        bookId: Int = parentWorksId, ttsReady: Boolean = canLlmTts, fastRetrieve: Boolean = ttsReady,
        sourceWorksId: Int? = null, worksId: Int? = sourceWorksId, audioId: Int? = worksId, trackId: String? = null,
        openPlayerNow: Boolean = start, showSpeechBar: Boolean = openPlayerNow, autoPlay: Boolean = showSpeechBar,
        openPlayerAfterSynthetic: Boolean = autoPlay, refreshPlayMode: Boolean = forceStart,
        keepPlayerStatus: Boolean = false, includeTTS: Boolean = true, fromReader: Boolean = false,
        hideAICheck: Boolean = false, canAutoScroll: Boolean = false, isRegisterCallback: Boolean = false,
        readScroll: Boolean = false, isUserIntent: Boolean = false, isInnerAudio: Boolean = false,
        isWanListen: Boolean = false, isFake: Boolean = false, isScene: Boolean = false, isNarrator: Boolean = false,
        closeDialogWhenStop: Boolean = false, showPlayer: Boolean = false, speakerId: Int? = null
    ) : this(if (includeTTS) bookId else 0, fastRetrieve, openPlayerAfterSynthetic, refreshPlayMode && !keepPlayerStatus,
        null, fromReader, audioId != null && audioId != 0, audioId != null && audioId != 0, audioId, {}, trackId)

    // Set by the first onPageChange call, which is skipped so that showing the initial page does
    // not start or pause any player.
    var init = false
    init {
        // Together with setDisableForceDark in showAsActivity, this keeps force dark off whether
        // the page is shown as a fragment or through its activity.
        forceDarkAllowed = false
    }

    override fun getStartAct(): Class<*>? = SyntheticSpeechPlayerActivity::class.java

    override fun showAsActivity(helper: PageOpenHelper?) {
        helper?.setDisableForceDark(true)
        super.showAsActivity(helper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Without audio only the AI tab exists. With audio, the AI tab comes first, but only for a
        // nonzero worksId that differs from audioBookId; the audio tab is always appended, so it
        // sits at index 0 or 1.
        if (!canAudio) {
            appendTab(
                SyntheticSpeechFragment(
                    worksId, can_llm_tts, start, forceStart, remoteProgress, fromReader, onReady
                )
            )
        } else {
            if (worksId != 0 && (audioBookId == null || worksId != audioBookId)) {
                // Opening from the audio profile moves the autostart to the audio tab: with start
                // true and fromAudioProfile true, this tab gets false and the audio tab gets true.
                // forceStart, by contrast, still reaches the audio tab unchanged.
                val ai = SyntheticSpeechFragment(
                    worksId,
                    can_llm_tts,
                    start && !fromAudioProfile,
                    forceStart && !fromAudioProfile,
                    remoteProgress,
                    fromReader,
                    onReady
                )
                appendTab(ai)
            }
            // The audio tab passes a flag back through this lambda, and updateFTab picks its
            // toolbar title from that flag.
            val audio = AudioSpeechFragment(worksId,start && fromAudioProfile, forceStart, audioBookId, track_id) {
                updateFTab(it)
            }
            appendTab(audio)
        }

        (activity as? BaseActivity)?.disableFloatPlayer()
        (activity as? BaseActivity)?.toolbarElevation(0)

        // Each tab type has its own back handler, called by the name it has on that class; any
        // other tab type ignores the click.
        toolbarWithActivity.setNavigationOnClickListener {
            val currentTab = getCurrentTab()
            when (currentTab) {
                is SyntheticSpeechFragment -> {
                    currentTab.onback()
                }

                is AudioSpeechFragment -> {
                    currentTab.onBack()
                }
            }
        }

        // With the strip hidden and swiping off, pages change through the toolbar tabs, which are
        // bound to mViewPager below, or through setDefaultPage.
        mTabLayout?.gone()
        mViewPager?.isUserInputEnabled = false
        val overlayToolbar = (activity as? BaseActivity)?.activityToolbar as? OverlayToolbar

        if (overlayToolbar != null) {
            hideActionBarShadow()
            // Titles must match the tabs appended above: two titles only when both tabs exist,
            // otherwise the title of the single tab.
            overlayToolbar.setTabView(
                if (!canAudio) {
                    listOf("AI 朗读")
                } else if (worksId != 0 && (audioBookId != null && worksId == audioBookId)) {
                    listOf("真人有声")
                } else if (worksId != 0 && (audioBookId == null || worksId != audioBookId)) {
                    listOf("AI 朗读", "真人有声")
                } else {
                    listOf("真人有声")
                },
                0, null, mViewPager, { _, layoutParams ->
                    layoutParams.topMargin = 6.dp
                    layoutParams.bottomMargin = 6.dp
                },
                { it, _, _ ->
                    it.autoBold = true
                    it.hasSelectIndicatorColor = true
                    it.selectedTextSize = 18.0f
                    it.unSelectedTextSize = 16.0f
                }, 3
            )
        }

        // Page 1 is the audio tab when the AI tab was appended before it.
        if (fromAudioProfile) {
            setDefaultPage(1)
        }
    }

    // Index 1 is the audio tab's position when the AI tab precedes it; otherwise the audio tab is
    // the only tab, at index 0. A true flag selects the first title string and false the second.
    fun updateFTab(ai: Boolean) {
        val overlayToolbar = (activity as? BaseActivity)?.activityToolbar as? OverlayToolbar
        overlayToolbar?.updateTabTitle {
            val index =
                if (worksId != 0 && (audioBookId != null && worksId == audioBookId)) {
                    0
                } else if (worksId != 0 && (audioBookId == null || worksId != audioBookId)) {
                    1
                } else {
                    0
                }
            val tab = it.getTabAt(index)
            val view: DefaultTabTitleItemView? = tab?.customView as? DefaultTabTitleItemView

            view?.title = if (ai) "精品有声" else "真人有声"
        }
    }

    // Back handling is delegated entirely to the visible tab; when there is none, nothing happens.
    override fun onBackPressed() {
        getCurrentTab()?.onBackPressed()
    }

    override fun onPageChange() {
        super.onPageChange()
        Logger.d("audio_tab_changed")
        if (!init) {
            init = true
            return
        }

        // Switching to the AI tab pauses recorded audio and starts the book player. Switching to
        // the audio tab pauses the book player and wakes the tab's speech manager. In both cases
        // the player being shown is touched only when it is not already speaking.
        getCurrentTab()?.run {
            if (this is SyntheticSpeechFragment) {
                AudioSpeechManager.pause()
                val cur = BookPlayerManager.getCurrentPlayer()
                // A missing player makes this comparison false, so nothing is started.
                if (cur?.isSpeaking() == false) {
                    cur.start()
                }
            } else if (this is AudioSpeechFragment) {
                BookPlayerManager.getCurrentPlayer()?.pause()
                val mang = viewModel.speechManger
                if (!mang.isSpeaking()) {
                    // A manager that is already running but silent is resumed rather than
                    // restarted, which keeps its place; otherwise playback starts fresh.
                    if (mang.isRuning() && mang.worksId == mang.worksId) {
                        mang.resume()
                    } else {
                        mang.start()
                    }
                }
            }
        }
    }
}
