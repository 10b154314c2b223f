/*
 * Drives a cloud speech synthesizer through the SpeechInterface TTS contract, speaking text pulled
 * from the listener one piece at a time. prepare creates the synthesizer, and its init callback
 * runs setParam on a background task. setParam applies engine, speed and voice settings, then
 * marks the engine ready and runs any start call that arrived early. start asks the listener for
 * the next text and passes synthesizer callbacks back to it. The inProgress and paused flags are
 * shared by those callbacks and the control methods; they back isRunning and isSpeaking, while
 * settingChanged makes the next resume restart speech instead of continuing it.
 */
package com.talderex.book.reader.manager.speech.ifly

import android.content.Context
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.SpeechInterface
import com.talderex.book.reader.util.Pref
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class IflytekSpeech(
    override var listener: SpeechInterface.SpeechListener?,
    val context: Context
): SpeechInterface.TtsInterface{
    
    /**
     * Set only at the end of setParam; until then start defers itself through afterInited.
     */
    private var inited = false
    private var inProgress = false //播放中
    private var paused = false //暂停
    /**
     * Marks that the voice or speed changed since the last start, so resume calls start again with
     * the new parameters.
     */
    private var settingChanged = false

    /**
     * Holds at most one deferred action. setParam runs it once and then replaces it with a no-op,
     * so it cannot run twice.
     */
    private var afterInited: () -> Unit = {}
    private var mTts: SpeechSynthesizer? = null

    private lateinit var textToSpeech: String

    /**
     * Voice names from resources; the first entry is the default when no voicer_2 preference is
     * stored.
     */
    private val speakerValue = context.resources.getStringArray(R.array.ifly_voicer_cloud_values)

    fun setParam() {
        doAsync {
            while (mTts == null){
                Logger.e("mTts is null")
            }
            Logger.i("mTts is not null,set params")
            mTts?.apply {
                // 清空参数
                setParameter(SpeechConstant.PARAMS, null)
                setParameter(SpeechConstant.ENGINE_TYPE, "cloud")
                // Asks the engine to emit audio buffer events, which
                // SimpleSynthesizerListener.onEvent receives.
                setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");

                Logger.d("tts_speed${Pref.ofApp().getInt("speech_speed",100)/2}")

                // The stored speed is halved before it is passed on, so the default of 100 becomes
                // "50".
                setParameter(SpeechConstant.SPEED,
                    (Pref.ofApp().getInt("speech_speed", 100) / 2).toString())

                setParameter(SpeechConstant.VOICE_NAME,
                    Pref.ofApp().getString("voicer_2",speakerValue[0]))
            }
            // inited is set before afterInited runs, so a deferred start passes its check instead
            // of deferring itself again.
            inited = true
            afterInited()
            afterInited = {}
            Setting.setLocationEnable(false)
        }
    }


    fun initSdk() {
        if (null == SpeechUtility.createUtility(App.get(), "appid=YOUR_IFLYTEK_APP_ID,force_login=true")) {
            onError("初始化失败,请重试")
        }
        // The init callback arrives later. Only a success code leads to setParam, and with it to
        // inited becoming true.
        mTts = SpeechSynthesizer.createSynthesizer(App.get()) { code ->
            Logger.d("InitListener init() code = $code")
            if (code != ErrorCode.SUCCESS) {
                onError("初始化失败,错误码：$code")
            } else {
                // 初始化成功，之后可以调用startSpeaking方法
                setParam()
            }
        }
    }
    override fun prepare() = initSdk()

    override fun start() {
        // Called before setup finishes, start only records itself to be retried. A second early
        // call overwrites the first record rather than queueing another.
        if (!inited) {
            afterInited = {
                Logger.d("restart after init")
                start()
            }
            return
        }
        // Clearing the flag here means a later resume continues the current utterance instead of
        // restarting it.
        settingChanged = false
        CoroutineScope(Dispatchers.Main).safeLaunch {
            delay(100)
            mTts?.apply {
                // A null listener or null text becomes an empty string, and blank text starts
                // nothing and leaves both flags unchanged.
                textToSpeech = listener?.getNextText() ?: ""
                Logger.e("textToSpeech = $textToSpeech ${listener}")
                if (textToSpeech.isNotBlank()) {
                    val code = startSpeaking(textToSpeech, object : SimpleSynthesizerListener() {
                        override fun onSpeakBegin() {
                            listener?.onSpeakBegin()
                            inProgress = true
                            paused = false


                        }

                        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {

                            super.onSpeakProgress(percent, beginPos, endPos)
                            listener?.onSpeakProgress(percent, beginPos, endPos)
                        }

                        override fun onSpeakPaused() {

                            listener?.onSpeakPaused()
                            // Pausing keeps inProgress true, so isRunning stays true while
                            // isSpeaking turns false.
                            inProgress = true
                            paused = true


                        }

                        override fun onSpeakResumed() {

                            listener?.onSpeakResumed()
                            inProgress = true
                            paused = false

                        }


                        // Only the error path changes the flags here, through onError. A clean
                        // finish leaves inProgress true and tells the listener.
                        override fun onCompleted(error: SpeechError?) {
                            if (error == null) {
                                Logger.d("播放完成")
                                listener?.onCompleted()
                            } else {

                                onError("语音合成失败：${error.errorDescription}")
                            }
                        }
                    })
                    // The flags are set as soon as the request is made, before onSpeakBegin sets
                    // them again.
                    inProgress = true
                    paused = false
                    Logger.d("code = $code")
                }

            }
        }
    }


    /**
     * Clears inProgress but leaves paused as it was, then tells the listener.
     */
    private fun onError(errorMessage: String) {
        Logger.e(errorMessage)
        inProgress = false
        listener?.onError(errorMessage)
    }

    override fun destroy() {
        mTts?.destroy()
    }

    override fun setVoice(voice: String) {
        mTts?.setParameter(SpeechConstant.VOICE_NAME, voice)
        settingChanged()
    }

    override fun setSpeed(speed: Int) {
        mTts?.setParameter(SpeechConstant.SPEED, speed.toString())
        settingChanged()
    }

    override fun isRunning(): Boolean {
        return inProgress
    }

    /**
     * True only while a synthesis is active and not paused.
     */
    override fun isSpeaking(): Boolean {
        return !paused && inProgress
    }

    override fun pause() {
        mTts?.pauseSpeaking()
        paused = true
    }

    /**
     * After a voice or speed change, this starts again with the listener's next text instead of
     * resuming the stopped utterance.
     */
    override fun resume() {
        if (settingChanged)
        {
            settingChanged = false
            paused = false
            start()
            return
        }
        mTts?.resumeSpeaking()
        paused = false
    }

    /**
     * Checks the synthesizer's own isSpeaking, not this class's. The paused flag is left as it is.
     */
    override fun stop() {
        mTts?.apply {
            if (isSpeaking) {
                stopSpeaking()
            }
        }
        inProgress = false
    }

    /**
     * If speech is active, it stops synthesis and asks the listener to save progress before any
     * restart. If speech was playing and not paused, resume runs at once and, because the flag was
     * just set, calls start. A paused session waits for the next resume call.
     */
    private fun settingChanged()
    {
        if (isRunning())
        {
            mTts?.stopSpeaking()
            listener?.saveProgress()
        }
        settingChanged = true
        if (!paused && isRunning())
        {
            resume()
        }
    }

}
