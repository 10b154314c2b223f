/*
 * Shows a floating mini player with the current audiobook's cover and a circular seek bar, and
 * lets the user toggle playback, open the speech tab or close the player. When the view is
 * attached to a window, it reads shared state from AudioBookPlayerManager and observes the audio
 * book, play state and progress with the owner from viewLifeCycleHere. It also loads a speaker's
 * cover in the background. attach puts the view in a PlayerParent's container and keeps a weak
 * reference to that container so dettach can remove it later. showPlayer animates visibility only
 * when the requested state differs from the current one.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.databinding.ViewFloatPlayerBinding
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewLifeCycleHere
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.AudioBookPlayerManager
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ViewUtils
import java.lang.ref.WeakReference

class FloatPlayerView2 @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), BaseMiniPlayer {
    private val binding = ViewFloatPlayerBinding.inflate(inflator(this), this, true)
    /**
     * Held weakly, so this view does not keep its container from being garbage collected; dettach
     * uses whatever container is still reachable.
     */
    private var containerWeakReference: WeakReference<ViewGroup?>? = null
    /**
     * Starts true, so a first showPlayer(true) returns early without animating.
     */
    private var showing: Boolean = true

    init {
        eventAwareHere(this)
    }

    fun bindCover(cover: String) {
        binding.cover.url(cover)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = viewLifeCycleHere()
        // Runs only for a positive works id; the speaker id is stored per works as a string, and a
        // missing or non-numeric value becomes null and skips the lookup.
        AudioBookPlayerManager.speechWorks.takeIf { it > 0 }?.let { it2 ->
            doAsync {
                val speaker =
                    Pref.ofWorks(it2).getString("audio_speaker_id_2", "").toIntOrNull()
                val w = speaker?.let { it1 ->
                    worksRepo.getWorksSilently(it1)
                }
                // The repository lookup runs off the main thread, and the cover is bound back on
                // the UI thread.
                uiThread {
                    w?.coverUrl?.let { c->
                        bindCover(c)
                    }
                }
            }
        }

        // Starts speech for the audiobook's works only when the speech manager is on another works
        // and is not already running.
        if (AudioSpeechManager.worksId != AudioBookPlayerManager.speechWorks && !AudioSpeechManager.isRuning()) {
            AudioSpeechManager.prepareAndStart(AudioBookPlayerManager.speechWorks, false)
        }

        AudioBookPlayerManager.currentPlayer?.audioBook?.observe(owner) {
            it?.coverUrl?.let(::bindCover)
            Logger.d("float_play_$it")
        }
        // Sets a default drawable that is shown until the first play state arrives.
        binding.seekBar.progressDrawable = getThemedDrawable(R.drawable.player_circle)

        AudioBookPlayerManager.playState.observe(owner) {
            binding.seekBar.progressDrawable = getThemedDrawable(
                if (it == 2 || it == -1) {
                    R.drawable.player_circle
                } else {
                    R.drawable.player_circle_pause
                }
            )
        }
        binding.seekBar.setOnClickListener {
            AudioBookPlayerManager.currentPlayer?.togglePlay()
        }
        binding.cover.setOnClickListener {
            val id = AudioBookPlayerManager.speechWorks
            // The LLM TTS flag comes from the cached manifest and falls back to false when no
            // entry is cached.
            val can_speech = Manifest.getFromCacheSafe(id)?.can_llm_tts ?: false
            val speakerId =
                Pref.ofWorks(id).getString("audio_speaker_id_2", "").toIntOrNull()
            SpeechTabFragment(id, can_speech, false, false, closeDialogWhenStop = true,
                showPlayer = true, speakerId = speakerId).showAsActivity(it)

        }

        // Removes the view, records in device prefs that no player is shown, and releases both
        // managers' players.
        binding.close.setOnClickListener {
            this.dettach()
            Pref.ofDevices()["sp_has_player_2"] = false
            BookPlayerManager.currentPlayer?.release(true)
            AudioBookPlayerManager.currentPlayer?.release(true)
        }

        binding.close.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)

        AudioBookPlayerManager.currentPlayer?.playProgress?.observe(owner) {
            binding.seekBar.progress = it
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun attach(parent: PlayerParent) {
        parent.container?.let { container ->
            (this.parent as? ViewGroup)?.removeView(this)
            // Inside ReaderActivity the view sits at the bottom edge; other parents lift it by
            // 75dp.
            val bottomMargin = if (parent is ReaderActivity) {
                0
            } else {
                75.dp
            }
            container.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.BOTTOM).also {
                it.marginStart = 16.dp
                it.bottomMargin = bottomMargin
            })
        }

        // Stored even when the container is null, in which case the view was not added.
        containerWeakReference = WeakReference(parent.container)
    }

    override fun dettach() {
        Logger.d("float_play_de")
        containerWeakReference?.get()?.removeView(this)
    }

    override fun showPlayer(show: Boolean) {
        if (showing == show) {
            return
        }

        showing = show

        if (showing) {
            ViewUtils.visibleWithAnim(R.anim.push_bottom_in, this)
        } else {
            ViewUtils.goneWithAnim(R.anim.push_bottom_out, this)
        }
    }
}
