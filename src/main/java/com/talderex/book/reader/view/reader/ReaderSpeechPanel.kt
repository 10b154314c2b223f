/*
 * A FrameLayout panel for controlling speech playback while reading: play or pause, speed, voice,
 * a countdown timer and exit. The init block inflates the layout, loads the paired voice name and
 * value arrays, calls eventAwareHere, then wires each control in turn. Speed and voice changes go
 * to SpeechManager's binder and are saved in app prefs under "speech_speed" and "voicer". The play
 * button and timer label are refreshed from clicks and from EventBus events handled on the main
 * thread. worksId, set from outside, is passed to every tracking call and to exitSpeech.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.PanelReaderSpeechingBinding
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.SpeechPausedEvent
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.event.SpeechUnPausedEvent
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.tracking.SpeechEventTracker
import com.talderex.book.reader.manager.speech.SpeechManager
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewCompat
import com.talderex.book.reader.view.ReaderSelectedButton
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk25.listeners.onSeekBarChangeListener
import java.util.Date

class ReaderSpeechPanel @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attr, defStyle), ReaderPanel {
    /**
     * speakerName and speakerValue are parallel: index i pairs a display name with the value saved
     * under "voicer", so the values array needs at least as many entries as the names array.
     */
    private val binding: PanelReaderSpeechingBinding
    private val speakerName: Array<String>
    private val speakerValue: Array<String>

    /**
     * Stays 0 until the caller assigns it.
     */
    var worksId = 0

    init {
        this.binding = PanelReaderSpeechingBinding.inflate(inflator(), this, true)
        this.speakerName = context.resources
                .getStringArray(R.array.ifly_voicer_cloud_entries)
        this.speakerValue = context.resources
                .getStringArray(R.array.ifly_voicer_cloud_values)

        eventAwareHere()

        initOperationButton()
        initSpeedBar()
        initVoicer()
        initCountDownView()
        initExitBtn()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // changedView can be an ancestor whose visibility changed, so only this panel's own change
        // counts, and only once it is attached.
        if (changedView === this && isAttachedToWindow) {
            // Update when visible.
            if (visibility == View.VISIBLE) {
                updateSpeechingState()
            } else {
                // Hiding the panel also hides the open timer chooser.
                binding.timerPanel.gone()
            }
        }
    }

    private fun initOperationButton() {
        binding.pause.setOnClickListener {
            SpeechManager.togglePlay()
            updateSpeechingState()
        }
        // Editing layoutParams in place starts no layout pass, so requestLayout is needed for the
        // 10dp height to apply.
        binding.pause.binding.image.layoutParams?.height = 10.getDp()
        binding.pause.binding.image.requestLayout()
        updateSpeechingState()
    }

    private fun updateSpeechingState() {
        binding.pause.apply {
            // isSpeaking is read off the main thread and the button is updated back on the UI
            // thread, showing the pause label while speaking and the continue label otherwise.
            doAsync {
                val speaking = SpeechManager.isSpeaking()
                uiThread {
                    if (speaking) {
                        buttonDrawable = (Res.getDrawable(R.drawable.ic_pause))
                        buttonText = "暂停"
                    } else {
                        buttonDrawable = (Res.getDrawable(R.drawable.ic_play))
                        buttonText = "继续"
                    }
                }
            }
        }
    }

    private fun initSpeedBar() {
        // With max 80 and the +10 offset, speeds run from 10 to 90; the default progress of 40
        // matches the stored default of 50.
        binding.speechSpeedSeekbar.max = 80
        // The saved value is the offset speed (progress + 10), so 10 is taken off when it is
        // loaded back as progress. A stored 50 therefore shows as progress 40.
        binding.speechSpeedSeekbar.progress = Pref.ofApp()
                .getInt("speech_speed", 50) - 10
        binding.speechSpeedSeekbar.setDefaultProgress(40)

        binding.speechSpeedSeekbar.onSeekBarChangeListener {
            onProgressChanged { seekBar, progress, fromUser ->
                if (fromUser) {
                    // A user drag to progress 25 saves and sends speed 35. The programmatic
                    // progress set above is not from the user, so it writes nothing back.
                    val fixedValue = progress + 10
                    Pref.ofApp().set("speech_speed", fixedValue)
                    SpeechManager.binder?.setSpeed(fixedValue, true)
                }
            }
        }

        // Returning false lets the SeekBar still handle the touch. The tracked value is the raw
        // progress, without the +10 offset.
        binding.speechSpeedSeekbar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                SpeechEventTracker.trackSpeedEvent(
                        binding.speechSpeedSeekbar.progress, worksId)
            }

            false
        }
    }

    private fun initVoicer() {
        // With nothing saved, the first voice value is selected.
        val selectedValue = Pref.ofApp().getString("voicer", speakerValue[0])
        for (i in speakerName.indices) {
            val name = speakerName[i]
            val button = ReaderSelectedButton(
                    context).apply {
                id = ViewCompat.generateViewId()
                // The tag holds the voice value that the click handler reads back to set and save
                // the voice.
                tag = speakerValue[i]
                textStr = name
                fontSize = 13f
                setOnClickListener {
                    SpeechManager.binder?.setVoice(tag.toString(), true)
                    Pref.ofApp().set("voicer", tag)

                    SpeechEventTracker.trackVoiceEvent(name, worksId)
                }
            }

            // Preselects the button whose value matches the saved voice.
            binding.speechVoiceGroup.addSelectItem(button, button.tag == selectedValue)
        }
    }

    private fun initCountDownView() {
        // A value of zero or less cancels the timer, so the label goes back to its default text.
        binding.timerPanel.onClick = { value ->
            SpeechManager.binder?.setAutoFinish(value.toLong())

            SpeechEventTracker.trackTimerEvent(value, worksId)

            if (value <= 0 && binding.timer != null) {
                binding.timer.buttonText = "定时"
            }
        }
        binding.timer.apply {
            buttonText = "定时"
            buttonDrawable = (Res.getDrawable(R.drawable.ic_timing))
            setOnClickListener {
                // The qualified this is needed: inside apply, a bare binding would resolve to the
                // button's own binding.
                this@ReaderSpeechPanel.binding.timerPanel.show()
            }
        }
    }

    private fun initExitBtn() {
        binding.btnExit.setOnClickListener {
            SpeechManager.exitSpeech(worksId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkRequestEvent) {
        when (event) {
            ArkRequestEvent.READER_SPEECH_STOP -> {

            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechPausedEvent) {
        updateSpeechingState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechUnPausedEvent) {
        updateSpeechingState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechTimerTickEvent) {
        // At one second or less the label goes back to its default text; otherwise the remaining
        // milliseconds are formatted without hours.
        if (event.millisUntilFinished <= 1000)
            binding.timer.buttonText = "定时"
        else
            binding.timer.buttonText =
                    DateUtils.formatTimeWithoutHour(
                            Date(event.millisUntilFinished))
    }
}
