/*
 * Plays HLS speech audio through an ExoPlayer inside a foreground service, and keeps a custom
 * notification with play and stop buttons. Callers bind through LocalBinder and call play, pause,
 * resume, seek and setAutoFinish, or send PLAY_AUDIO and STOP_AUDIO intents to onStartCommand. The
 * player listener turns ExoPlayer callbacks into the private mState, into integer codes on
 * playState, and into notification icon updates. The listener also runs any seek left pending by
 * play once the media is ready. Timers track playback progress and an optional auto-finish
 * countdown, and release tears everything down and stops the service.
 */
package com.talderex.book.reader.manager.speech

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.runOnUiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.speech.CloseAudioPlayer
import com.talderex.book.reader.viewmodel.speech.ClosePlayer

class LLMSpeechService : Service() {
    /**
     * Each assignment starts an asynchronous notification refresh for the new id, even when the
     * value is unchanged.
     */
    var worksId = 0
        set(value) {
            field = value
            updateNotification(value)
        }

    /**
     * Observers receive these integer codes from this class: -1 after player init or release, 0
     * when a new item starts preparing, 1 playing, 2 paused, 3 stopped, and 4 just before release
     * resets it to -1.
     */
    val playState: MutableLiveData<Int> = LLMSpeechServicePlayStateClosure(this)

    var onPlayEnd: (() -> Unit) = {}

    /**
     * Remaining auto-finish time, with -1 meaning none. setAutoFinish seeds it, and the countdown
     * built in resume overwrites it with milliseconds on each tick, so a paused countdown can be
     * restarted from what is left.
     */
    var leftTime: Long = -1

    /**
     * Built with the application context on first access, which initMusicPlayer makes from
     * onCreate. onDestroy releases it.
     */
    val mMusicPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(App.get()).build()
    }

    /**
     * Finer-grained than playState and private to this class. It is read by start to choose
     * between resuming and replaying.
     */
    private var mState = PLAY_STATE.IDLE

    enum class PLAY_STATE {
        IDLE,
        PREPARING,
        PREPARING_PAUSED,
        PREPARED,
        PLAYING,
        PAUSED,
        STOP,
        ERROR,
        BUFFER_PREPARING,
        BUFFER_PAUSED,
        BUFFER_COMPLETE,
    }

    /**
     * The manager's speed is divided by 100, so a stored 150 becomes a playback rate of 1.5f.
     */
    private var mSpeed: Float = (BookPlayerManager.getSpeed() / 100f)

    var speed: Float
        get() {
            return mSpeed
        }
        set(value) {
            // Negative rates are ignored, and an unchanged rate skips the player call.
            if (value < 0) {
                return
            }
            if (mSpeed != value) {
                mSpeed = value
                applySetSpeed()
            }


        }


    /**
     * Progress timer, replaced each time isPlaying changes and only alive while playing.
     */
    var timer: CountDownTimer? = null

    val totalTimeData = MutableLiveData<Long>()

    val playTime = MutableLiveData<Long>()

    val playProgress = MutableLiveData<Int>()

    var currentAudio = MutableLiveData<AudioItem>()

    /**
     * Pending percentage seek for a newly prepared item, with -1 meaning none. It is consumed once
     * in STATE_READY.
     */
    var defaultPos = -1

    /**
     * Pending absolute seek in milliseconds, with -1 meaning none. It takes priority over
     * defaultPos when play sets them.
     */
    var p: Long = -1L


    /**
     * Set by both seek methods and cleared by onEvents on a timeline change or position
     * discontinuity. While it is set, onIsPlayingChanged does not post to playState.
     */
    private var seeking = false

    private val mBinder: IBinder by lazy {
        LocalBinder()
    }

    /**
     * Minutes requested for auto-finish, with -1 meaning off. resume only restarts a countdown
     * while this is positive.
     */
    var autoFinishInMinutes = -1L

    /**
     * Always cancels any running countdown first, so repeated calls never leave two timers
     * running. Passing -1 turns auto-finish off.
     */
    fun setAutoFinish(minutes: Long) {
        autoFinishInMinutes = minutes
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        leftTime = minutes
        if (minutes != -1L) {
            autoFinishTimer = LLMSpeechServiceSetAutoFinishClosure(minutes, this)
            Logger.i("启动timer $minutes")
            autoFinishTimer?.start()
        } else {
            autoFinishTimer = null
            Logger.d("取消倒计时")
        }
    }

    private var connectivityManager: ConnectivityManager? = null

    private val networkCallBack: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            runOnUiThread {
                if (mState == PLAY_STATE.PAUSED) {
                }
            }
        }

        // On losing the default network, playback pauses on the main thread and a load-failure
        // toast is shown.
        override fun onLost(network: Network) {
            super.onLost(network)
            runOnUiThread {
                pause()
                ToastUtils.showToast("加载失败，请重试")
            }
        }
    }

    /**
     * Clears the player's queue and the current item, but leaves the player, listener and
     * notification in place.
     */
    fun reset() {
        currentAudio.postValue(null)
        mMusicPlayer.clearMediaItems()
    }

    private var autoFinishTimer: CountDownTimer? = null

    override fun onCreate() {


        super.onCreate()
        Logger.d("audioservice_create")
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // The default-network callback is unregistered in onDestroy.
        connectivityManager?.registerDefaultNetworkCallback(networkCallBack)
        initNotification()
        initMusicPlayer()

    }


    /**
     * The notification is rebuilt on every bind, so binding also puts the service into the
     * foreground.
     */
    override fun onBind(intent: Intent): IBinder {
        initNotification()
        return mBinder
    }

    /**
     * A start command re-runs player setup and rebuilds the notification before handling the
     * action. The return value is the framework default.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        initMusicPlayer()
        initNotification()
        intent?.let {
            handleIntent(it)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            PLAY_AUDIO -> {
                LLMSpeechManager.togglePlay()
            }

            // Stop from the notification shuts down both speech managers, tells their screens to
            // close, and then releases this service.
            STOP_AUDIO -> {
                LLMSpeechManager.release()
                EventBusUtils.post(ClosePlayer)
                AudioSpeechManager.release()
                EventBusUtils.post(CloseAudioPlayer)
                release()
            }

            else -> {}

        }
    }


    private fun initMusicPlayer() {
        // Resets the observed code to idle before playback is configured.
        playState.postValue(-1)
        mMusicPlayer.apply {
            // playWhenReady makes prepare start playback on its own. The second argument to
            // setAudioAttributes lets the player manage audio focus.
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_OFF
            // Pauses automatically when audio output becomes noisy, such as when headphones are
            // unplugged.
            setHandleAudioBecomingNoisy(true)
            setAudioAttributes(AudioAttributes.Builder().apply {
                setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_NONE)
            }.build(), true)
            addListener(listener)

        }
    }

    fun isSpeaking(): Boolean {
        // True when the player is playing and the last code posted was not paused, or when the
        // last code was playing. This lets a posted playing code count as speaking even before the
        // player reports isPlaying.
        val res = (mMusicPlayer.isPlaying && (playState.value != 2)) || (playState.value == 1)
        Logger.d("audio_player_play")
        return res

    }

    /**
     * Repeated states are dropped, so only real transitions change mState.
     */
    private fun setPlayState(state: PLAY_STATE) {
        if (mState == state) {
            return
        }
        this.mState = state

    }

    // Compares two URLs up to their "sign=" parameter
    fun isStringBeforeSignEqual(url1: String?, url2: String?): Boolean {
        // A null on either side counts as different, so play treats the item as new.
        if (url1 == null) {
            return false
        }
        if (url2 == null) {
            return false
        }

        // Everything from "sign=" onward is cut off, so two URLs that differ only in their
        // signature compare equal.
        val string1 = extractBeforeSeparator(url1, "sign=")
        val string2 = extractBeforeSeparator(url2, "sign=")

        // This prefix check only fires when a URL itself starts with that text, because
        // extractBeforeSeparator returns plain substrings.
        if (string1.startsWith("无效 URL") || string2.startsWith("无效 URL")) {
            println("提示：${if (string1.startsWith("无效")) string1 else string2}")
            return false
        }

        return string1 == string2
    }

    /**
     * Returns the text before the first separator, or the whole URL if the separator is absent.
     * For example, "a?x=1&sign=abc" becomes "a?x=1&".
     */
    private fun extractBeforeSeparator(url: String, separator: String): String {
        var url = url
        val index = url.indexOf(separator)
        if (index != -1) {
            url = url.substring(0, index)
        }
        return url
    }

    fun play(audioItem: AudioItem) {
        // Volume and rate are reapplied on every play, so an item always starts at full volume and
        // the current speed.
        mMusicPlayer.volume = 1f; applySetSpeed()
        // postValue assigns the value later on the main thread, so the comparisons below still
        // read the previously current item.
        currentAudio.postValue(audioItem)
        Logger.d("audio_play$audioItem")
        // The same package, the same URL apart from its signature and the same offset mean the
        // same item. A different offset2 then becomes a seek in milliseconds, and otherwise
        // playback simply resumes.
        if (audioItem.package_id == currentAudio.value?.package_id && isStringBeforeSignEqual(audioItem.hls_url,
                currentAudio.value?.hls_url) && audioItem.offset == currentAudio.value?.offset
        ) {
            if (isStringBeforeSignEqual(audioItem.hls_url,
                    currentAudio.value?.hls_url) && audioItem.offset2 != currentAudio.value?.offset2
            ) {
                if (audioItem.offset2 != null)
                    seekToW(audioItem.offset2 ?: 0L)
                return
            }
            resume()
        } else {
            // A different item is loaded as an HLS stream, replacing whatever the player held.
            val item =
                MediaItem.Builder().setUri(audioItem.hls_url).setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build()
            mMusicPlayer.setMediaItem(item)

            // The starting point is held until STATE_READY, because seeking needs a known
            // duration. An absolute offset2 wins over the percentage offset, and the other pending
            // value is cleared to -1.
            if (audioItem.offset2 != null) {
                p = audioItem.offset2 ?: 0L
                defaultPos = -1
            } else {
                defaultPos = audioItem.offset ?: 0
                p = -1L
            }
            mMusicPlayer.prepare()
            mMusicPlayer.play()
            playState.postValue(0)
        }

    }

    private val listener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            Logger.d("exoplayer state" + playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    setPlayState(PLAY_STATE.IDLE)
                }

                Player.STATE_BUFFERING -> {
                    setPlayState(PLAY_STATE.PREPARING)
                }

                // Duration is only reliable once the player is ready. For example, defaultPos 25
                // with a 200000 ms duration seeks to 50000 ms. Each pending seek is reset after
                // use, so the buffering and ready cycle caused by the seek does not seek again.
                Player.STATE_READY -> {
                    setPlayState(PLAY_STATE.PREPARED)
                    val total = mMusicPlayer.duration
                    totalTimeData.postValue(total)
                    val offset = defaultPos
                    if (offset > 0) {
                        Logger.d("audio seek to" + offset)
                        this@LLMSpeechService.seekTo(offset)
                        defaultPos = -1
                    }
                    val offset2 = p
                    if (offset2 > 0) {
                        Logger.d("audio seek to" + offset2)
                        this@LLMSpeechService.seekToW(offset2)
                        p = -1
                    }
                }

                // At the end of the item the caller's callback runs and the progress timer stops.
                Player.STATE_ENDED -> {
                    onPlayEnd()
                    timer?.cancel()
                    return
                }
            }

        }

        override fun onEvents(player: Player, events: Player.Events) {

            super.onEvents(player, events)
            // A finished seek reports a position discontinuity, which ends the seeking window.
            if (events.containsAny(Player.EVENT_TIMELINE_CHANGED,
                    Player.EVENT_POSITION_DISCONTINUITY) == true
            ) {
                seeking = false
                Logger.d("HLS:::timelineChange")
            }

        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
        }

        // Any playback error tears down the manager and this service, closes the player screen,
        // and clears the stored "sp_has_player_2" device flag.
        override fun onPlayerError(error: PlaybackException) {
            val cause = error.cause
            Logger.d("exoplayer_error" + (error))
            ToastUtils.showToast("加载失败，请重试")
            LLMSpeechManager.release()
            EventBusUtils.post(ClosePlayer)
            release()
            Pref.ofDevices().set("sp_has_player_2", false)

            return
        }


        // The notification icon follows every change. The progress timer is recreated with the
        // current duration only when playback starts.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            setPlayState(if (isPlaying) PLAY_STATE.PLAYING else PLAY_STATE.PAUSED)
            if (!seeking) {
                playState.postValue(if (isPlaying) 1 else 2)
            }
            updatePlayIcon(!isPlaying)
            timer?.cancel()
            this@LLMSpeechService.timer = null

            if (isPlaying) {
                timer = LLMSpeechServiceListenerOnIsPlayingChangedClosure1x1(
                    this@LLMSpeechService, mMusicPlayer.duration
                )
                timer?.start()
            } else {
                timer?.cancel()
                this@LLMSpeechService.timer = null
            }
        }

    }

    /**
     * After a pause this resumes. Otherwise the current item is replayed through play, which may
     * resume or seek depending on the comparison there.
     */
    fun start() {
        if (mState == PLAY_STATE.PAUSED) {
            resume()
        } else {
            val au = currentAudio.value
            au?.let { play(it) }
        }
    }

    /**
     * The auto-finish countdown is dropped here, and leftTime keeps what remains so resume can
     * continue it. If the player cannot pause, the service is released instead. The abandonFocus
     * argument is not used.
     */
    fun pause(abandonFocus: Boolean = false) {
        autoFinishTimer?.cancel()
        autoFinishTimer = null

        if (mMusicPlayer.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            mMusicPlayer.pause()
        } else {
            release()
        }

    }

    /**
     * Rebuilds the countdown from leftTime, treated as milliseconds, with one tick per second.
     * Each tick posts a SpeechTimerTickEvent and stores the remainder. When the countdown
     * finishes, leftTime is reset and playback pauses.
     */
    fun resume() {
        mMusicPlayer.play()
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        val leftTime = this.leftTime
        if (leftTime > 0 && autoFinishInMinutes > 0) {
            autoFinishTimer = object : CountDownTimer(leftTime, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    Logger.i("倒计时进行中 " + millisUntilFinished / 1000) // 余下剩余秒数
                    EventBusUtils.post(SpeechTimerTickEvent(millisUntilFinished))
                    this@LLMSpeechService.leftTime = millisUntilFinished
                }

                override fun onFinish() {
                    this@LLMSpeechService.leftTime = -1
                    this@LLMSpeechService.pause()
                }
            }
        }
        autoFinishTimer?.start()
    }


    /**
     * Removing the listener means later player callbacks update neither the state nor the
     * notification until initMusicPlayer adds it again.
     */
    fun stop() {
        mMusicPlayer.pause()
        mMusicPlayer.removeListener(listener)
        playState.postValue(3)
        setPlayState(PLAY_STATE.STOP)
        timer?.cancel()
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        timer = null
        currentAudio.postValue(null)
    }

    /**
     * Takes a percentage of the duration. For example, 50 of 180000 ms seeks to 90000 ms.
     */
    fun seekTo(target: Int) {
        seeking = true
        val total = mMusicPlayer.duration
        val pos: Float = target / 100f * total
        mMusicPlayer.seekTo(pos.toLong())

    }


    fun seekToW(target: Long) {
        seeking = true
        mMusicPlayer.seekTo(target)
    }

    private fun applySetSpeed() {
        mMusicPlayer.setPlaybackSpeed(mSpeed)
    }


    /**
     * Removes the foreground notification and the network callback, then frees the player, which
     * cannot be used after this.
     */
    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        Logger.d("audioservice_des")

        connectivityManager?.unregisterNetworkCallback(networkCallBack)
        stopSelf()
        notificationManager.cancelAll()
        notificationManager.cancel(NOTIFICATION_ID)
        mMusicPlayer.release()
        super.onDestroy()

    }

    /**
     * Unlike stop, this also resets the auto-finish settings, removes the notification and stops
     * the service.
     */
    fun release() {
        stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
        notificationManager.cancel(NOTIFICATION_ID)
        notificationManager.cancelAll()
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        autoFinishInMinutes = -1
        leftTime = -1
        setPlayState(PLAY_STATE.IDLE)
        // The values are set directly on the main thread, so observers see 4 and then -1 in order.
        // postValue could merge the two into one.
        App.get().mainHandler.post {
            playState.value = 4
            playState.value = -1
        }
        stopSelf()
    }

    /**
     * Bound clients get the service object itself, which means they must run in the same process.
     */
    inner class LocalBinder : Binder() {
        val service: LLMSpeechService
            get() = this@LLMSpeechService
    }

    fun updateNotification(worksId: Int) {

        doAsync(task = LLMSpeechServiceUpdateNotificationClosure(worksId, this))


    }

    internal var remoteViews: RemoteViews? = null

    internal var notification: Notification? = null

    private var lastSubTitle: String? = null

    /**
     * One fixed id, shared by startForeground and every notify call, so each update replaces the
     * same notification.
     */
    internal val NOTIFICATION_ID = 998
    private val notificationManager: NotificationManager
        get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    fun initNotification() {
        Logger.d("audiopushshow")
        // The old notification is removed before a new one is built, so each call starts from a
        // fresh RemoteViews.
        stopForeground(STOP_FOREGROUND_REMOVE)
        notificationManager.cancel(NOTIFICATION_ID)
        val notificationChannelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel(
                "douban_reader_speech",
                "DOUBAN_READER_SPEECH"
            ) else {
                ""
            }
        remoteViews = RemoteViews(packageName, R.layout.layout_speech_notification)
        // The last subtitle is reapplied so that rebuilding the notification keeps the current
        // text.
        lastSubTitle?.let { remoteViews?.setTextViewText(R.id.speech_notify_subtitle, it) }
        val updateBuilder =
            NotificationCompat.Builder(this@LLMSpeechService, notificationChannelId)
                .setContent(remoteViews)
        updateBuilder.setWhen(System.currentTimeMillis())

        val builder =
            NotificationCompat.Builder(this@LLMSpeechService, notificationChannelId)
        builder.setCustomContentView(remoteViews)


        notification =
            builder.setOngoing(true).setSmallIcon(R.mipmap.ic_launcher).setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_SERVICE).build()
        builder.setDefaults(Notification.DEFAULT_LIGHTS)
        builder.setVibrate(longArrayOf(0))
        val intentDetail =
            Intent(this@LLMSpeechService, FacadeActivity::class.java)
        intentDetail.action = "com.talderex.book.reader.OPEN_SPEECH"
        intentDetail.putExtra("llm_tts", true)
        intentDetail.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        // Both service intents use request code 0, but their actions differ, so their
        // PendingIntents stay distinct. FLAG_CANCEL_CURRENT replaces any earlier intent with the
        // same identity.
        val pendingIntentDetail = PendingIntent.getActivity(this@LLMSpeechService,
            0,
            intentDetail,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
        notification?.contentIntent = pendingIntentDetail
        val intentFM = Intent(PLAY_AUDIO)
        intentFM.setClass(
            this@LLMSpeechService, LLMSpeechService::class.java
        )
        val pendingStartNext = PendingIntent.getService(this@LLMSpeechService,
            0,
            intentFM,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
        remoteViews?.setOnClickPendingIntent(R.id.speech_notify_play, pendingStartNext)
        val intentIn = Intent(STOP_AUDIO)
        intentIn.setClass(
            this@LLMSpeechService, LLMSpeechService::class.java
        )
        val pendingIntentIn = PendingIntent.getService(this@LLMSpeechService,
            0,
            intentIn,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
        remoteViews?.setOnClickPendingIntent(R.id.speech_notify_stop, pendingIntentIn)
        // Any exception from entering the foreground is swallowed, and the service keeps running
        // without a foreground notification.
        try {
            startForeground(
                NOTIFICATION_ID, notification
            )
        } catch (ex: Exception) {

        }

    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_LOW
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        chan.enableVibration(false)
        chan.vibrationPattern = longArrayOf(0)
        notificationManager.createNotificationChannel(chan)
        return channelId
    }

    /**
     * A true value shows the play icon, meaning playback is paused. The shared RemoteViews is
     * changed in place and reposted under the same id. Nothing happens before initNotification has
     * run.
     */
    internal fun updatePlayIcon(pause: Boolean) {
        if (remoteViews != null) {
            remoteViews?.setImageViewResource(
                R.id.speech_notify_play,
                if (pause) R.drawable.play_circle_btn else R.drawable.pause_circle_btn
            )
            notificationManager.notify(
                NOTIFICATION_ID, notification
            )
        }

    }

    /**
     * The subtitle is stored even when no view exists yet, so initNotification can apply it later.
     */
    fun updateSubTitle(subTitle: String) {
        Logger.d("updateSubTitle $subTitle $remoteViews")
        lastSubTitle = subTitle

        if (remoteViews != null) {
            remoteViews?.setTextViewText(R.id.speech_notify_subtitle, subTitle)
            notificationManager.notify(
                NOTIFICATION_ID, notification
            )
        }

    }


    companion object {

        /**
         * Actions carried by the notification's button intents and matched in handleIntent.
         */
        const val PLAY_AUDIO = "play_audio"
        const val STOP_AUDIO = "stop_audio"
    }
}
