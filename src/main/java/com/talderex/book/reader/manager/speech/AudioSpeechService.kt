/*
 * Runs audiobook playback in a foreground service around one ExoPlayer. Its custom notification
 * has play and stop buttons that send PLAY_AUDIO and STOP_AUDIO intents back into onStartCommand
 * and handleIntent. Clients bind through LocalBinder and call play, start, pause, resume, seek and
 * speed methods directly. The player listener keeps two states side by side: the private mState
 * enum for decisions inside the service, and the integer playState LiveData for observers (-1
 * reset, 0 new item, 1 playing, 2 paused, 3 stopped, 4 released). Two CountDownTimers run
 * alongside: timer while audio plays, and autoFinishTimer as a sleep countdown whose remaining
 * time is kept in leftTime across pause and resume.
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
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.ArkAudioTrack
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.runOnUiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.speech.CloseAudioPlayer

class AudioSpeechService : Service() {
    fun reset() {
        // Only the player's items are cleared; listeners, timers and currentAudio keep their
        // values.
        mMusicPlayer.clearMediaItems()
    }

    fun setAutoFinish(minutes: Long) {
        this.autoFinishInMinutes = minutes
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        leftTime = autoFinishInMinutes

        // -1 disables the countdown, and any other value, zero included, starts a new timer. For
        // example, setAutoFinish(-1) cancels any running timer and leaves autoFinishTimer null and
        // leftTime at -1, so resume will not restart a countdown.
        if (autoFinishInMinutes != -1L) {
            autoFinishTimer = AudioSpeechServiceSetAutoFinishClosure(minutes, this)
            Logger.i("启动timer $autoFinishInMinutes")
            autoFinishTimer?.start()
        } else {
            autoFinishTimer = null
            Logger.d("取消倒计时")
        }
    }

    /**
     * Of these, only IDLE, PREPARING, PREPARED, PLAYING, PAUSED and STOP are ever assigned in this
     * class, and start reads mState to choose between resume and play.
     */
    enum class PLAY_STATE {
        IDLE, PREPARING, PREPARING_PAUSED, PREPARED, PLAYING, PAUSED, STOP, ERROR, BUFFER_PREPARING, BUFFER_PAUSED, BUFFER_COMPLETE
    }

    /**
     * Cancelled on every pause and rebuilt from leftTime on resume.
     */
    private var autoFinishTimer: CountDownTimer? = null
    /**
     * Set by seekTo and seekToByTime and cleared in onEvents when the player reports a position
     * discontinuity or timeline change; while true, onIsPlayingChanged skips posting 1 or 2 to
     * playState.
     */
    private var seeking: Boolean = false
    private var connectivityManager: ConnectivityManager? = null
    val playState: MutableLiveData<Int> = AudioSpeechServicePlayStateClosure(this)
    /**
     * Recreated with the current duration each time playback starts, and cancelled when playback
     * stops or the item ends.
     */
    var timer: CountDownTimer? = null
    var worksId: Int = 0
        set(value) {
            field = value
            // Every assignment, even of the same value, schedules a notification update for that
            // id.
            updateNotification(value)
        }

    var onPlayEnd: () -> Unit = {}
    /**
     * resume passes this to CountDownTimer as milliseconds; -1 means no countdown is pending.
     */
    var leftTime = -1L
    var autoFinishInMinutes = -1L


    override fun onCreate() {
        super.onCreate()

        Logger.d("audioservice_create")
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Registered here and unregistered only in onDestroy, so network loss still pauses the
        // player after release until the service is destroyed.
        connectivityManager?.registerDefaultNetworkCallback(networkCallBack)
        initNotification()
        initMusicPlayer()

    }

    override fun onBind(intent: Intent): IBinder {
        initNotification()

        return mBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Because initMusicPlayer runs on each start command, every notification button tap also
        // posts -1 to playState.
        initMusicPlayer()
        initNotification()
        intent?.let {
            handleIntent(it)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleIntent(intent: Intent?) {
        // PLAY_AUDIO leaves the play-or-pause decision to AudioSpeechManager; STOP_AUDIO shuts
        // down the manager and both speech managers before this service releases itself. Other
        // actions are ignored.
        when(intent?.action){
            PLAY_AUDIO -> {
                AudioSpeechManager.togglePlay()
            }
            STOP_AUDIO -> {
                AudioSpeechManager.release()
                EventBusUtils.post(CloseAudioPlayer)
                LLMSpeechManager.release {}
                TTSSpeechManager.release {}
                this.release()
            }
        }
    }

    inner class LocalBinder : Binder() {
        val service: AudioSpeechService
            get() = this@AudioSpeechService
    }

    /**
     * The same binder is returned from every onBind, and clients reach this instance through
     * LocalBinder.service.
     */
    private val mBinder: IBinder by lazy { LocalBinder() }
    private var mState = PLAY_STATE.IDLE
    /**
     * A multiplier read once at construction from the manager's percent value, so a setting of 150
     * becomes 1.5.
     */
    private var mSpeed = BookPlayerManager.getSpeed() / 100f

    /**
     * First built by initMusicPlayer during onCreate and released only in onDestroy.
     */
    val mMusicPlayer: ExoPlayer by lazy {
        val builder = ExoPlayer.Builder(App.get())
        builder.build()
    }

    var currentAudio = MutableLiveData<ArkAudioTrack?>()
    /**
     * Start offset in seconds for the item being prepared, applied once on the next STATE_READY
     * and then reset to -1.
     */
    var defaultPos = -1

    private fun initMusicPlayer() {
        playState.postValue(-1)
        mMusicPlayer.playWhenReady = true
        mMusicPlayer.repeatMode = Player.REPEAT_MODE_OFF
        // The player pauses by itself when audio output becomes noisy, for example when headphones
        // are unplugged.
        mMusicPlayer.setHandleAudioBecomingNoisy(true)
        val builder = AudioAttributes.Builder()
        @Suppress("WrongConstant")
        builder.setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        builder.setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_NONE)
        // Passing true lets the player manage audio focus itself.
        mMusicPlayer.setAudioAttributes(builder.build(), true)
        mMusicPlayer.addListener(listener)


    }

    // playState codes: 1 = playing, 2 = paused
    val isSpeaking: Boolean
        get() {
            // True when the player is playing and no pause code has been posted, or when 1 was the
            // last code posted. Right after play posts 0, for example, the result follows
            // mMusicPlayer.isPlaying alone.
            val speaking = mMusicPlayer.isPlaying && playState.value != 2 || playState.value == 1
            Logger.d("audio_player_play")
            return speaking
        }

    private fun setPlayState(state: PLAY_STATE) {
        // Repeats are ignored; only mState changes here, and observers learn of changes through
        // playState elsewhere.
        if (mState == state) {
            return
        }

        mState = state
    }


    private val listener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            Logger.d("exoplayer state" + state)
            when (state) {
                Player.STATE_IDLE -> {
                    setPlayState(PLAY_STATE.IDLE)
                }

                Player.STATE_BUFFERING -> {
                    setPlayState(PLAY_STATE.PREPARING)

                }

                Player.STATE_READY -> {
                    setPlayState(PLAY_STATE.PREPARED)

                    AudioSpeechManager.totalTimeData.postValue(mMusicPlayer.duration)
                    val to = defaultPos
                    // An offset of 0 or below skips the seek, since playback already starts at the
                    // beginning; an offset of 90 seeks to 90000 ms.
                    if (defaultPos > 0) {
                        Logger.d("audio seek to$to")
                        this@AudioSpeechService.seekToByTime(defaultPos)


                        // Clearing the offset stops later READY transitions, such as after
                        // rebuffering, from jumping back to it.
                        defaultPos = -1

                    }
                }

                Player.STATE_ENDED -> {
                    // onPlayEnd runs and progress ticks stop; playState keeps whatever
                    // onIsPlayingChanged last posted.
                    onPlayEnd()
                    timer?.cancel()

                }
            }
        }

        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            if (events.containsAny(Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED)) {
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

        override fun onPlayerError(error: PlaybackException) {
            error.cause
            Logger.d("exoplayer_error" + error)

            // Any playback error closes the player UI and releases the whole service, then stores
            // false under sp_has_player_2 in device preferences.
            ToastUtils.showToast("加载失败，请重试")
            AudioSpeechManager.release()
            EventBusUtils.post(CloseAudioPlayer)
            release()

            Pref.ofDevices().set("sp_has_player_2", false)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)

            setPlayState(if (isPlaying) PLAY_STATE.PLAYING else PLAY_STATE.PAUSED)

            if (!seeking) {
                playState.postValue(if (isPlaying) 1 else 2)
            }
            // A paused player shows the play icon and a playing one shows the pause icon.
            updatePlayIcon(!isPlaying)
            timer?.cancel()
            timer = null
            if (isPlaying) {
                // A fresh timer spanning the item's full duration starts on each transition into
                // playing.
                timer = AudioSpeechServiceListenerOnIsPlayingChangedClosure1x1(
                    this@AudioSpeechService,
                    mMusicPlayer.duration
                )
                timer?.start()

            } else {
                timer?.cancel()
                timer = null
            }

        }
    }

    fun play(audioTrack: ArkAudioTrack) {
        mMusicPlayer.setVolume(1f)
        applySetSpeed()
        currentAudio.postValue(audioTrack)
        Logger.d("audio_play$audioTrack")
        // postValue applies on the main thread later, so currentAudio.value here still holds the
        // earlier track: a new URL loads and prepares a fresh item, while the same URL only
        // resumes.
        if (audioTrack.play_url != currentAudio.value?.play_url) {
            val item = MediaItem.Builder().setUri(audioTrack.play_url).apply {
                audioTrack.play_url?.let { url ->
                    when {
                        url.endsWith(".m3u8", true) -> "application/x-mpegURL"
                        url.endsWith(".mp3", true) -> "audio/mpeg"
                        url.endsWith(".aac", true) -> "audio/mp4a-latm"
                        url.endsWith(".wav", true) -> "audio/wav"
                        url.endsWith(".flac", true) -> "audio/flac"
                        url.endsWith(".ogg", true) -> "audio/ogg"
                        url.endsWith(".mp4", true) -> "audio/mp4"
                        url.endsWith(".amr", true) -> "audio/3gpp"
                        url.endsWith(".webm", true) -> "audio/webm"
                        else -> null
                    }?.let {
                        setMimeType(it)
                    }
                }
            }.build()
            mMusicPlayer.setMediaItem(item)
            // Stored before prepare so that the STATE_READY callback can apply it.
            defaultPos = audioTrack.offset
            mMusicPlayer.prepare()
            mMusicPlayer.play()
            // 0 marks a newly loaded item; a 1 follows from onIsPlayingChanged once audio actually
            // starts.
            playState.postValue(0)
        } else {
            resume()

        }
    }

    fun start() {
        // A PAUSED player resumes in place; in any other state currentAudio goes through play, and
        // nothing happens when no track is set.
        when (mState) {
            PLAY_STATE.PAUSED -> {
                resume()
            }

            else -> {
                currentAudio.value?.let {
                    play(it)
                }
            }
        }
    }

    fun pause(abandonFocus: Boolean = false) {
        // Pausing drops the sleep timer but keeps leftTime, so resume can continue the countdown.
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        if (mMusicPlayer.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            mMusicPlayer.pause()
        } else {
            // If the player cannot play or pause, the whole service is released instead.
            release()
        }
    }



    fun resume() {
        mMusicPlayer.play()
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        // The countdown restarts only when both values are positive; pausing with 120000 left, for
        // instance, makes resume build a 120-second timer that ticks every second.
        if (leftTime > 0 && autoFinishInMinutes > 0) {
            autoFinishTimer = object : CountDownTimer(leftTime, 1000) {
                override fun onFinish() {
                    // leftTime becomes -1 so a later resume starts no new countdown, then pause
                    // stops the audio.
                    leftTime = -1
                    pause()
                }

                override fun onTick(millisUntilFinished: Long) {
                    Logger.i("倒计时进行中 ${millisUntilFinished / 1000}")
                    EventBusUtils.post(SpeechTimerTickEvent(millisUntilFinished))

                    leftTime = millisUntilFinished
                }

            }
        }
        autoFinishTimer?.start()

    }

    fun stop() {
        mMusicPlayer.pause()
        // With the listener removed, nothing updates mState or playState until initMusicPlayer
        // adds it again on the next start command.
        mMusicPlayer.removeListener(listener)
        playState.postValue(3)
        setPlayState(PLAY_STATE.STOP)
        timer?.cancel()
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        timer = null
        // With currentAudio cleared, a later start does nothing until play receives a track.
        currentAudio.postValue(null)
    }

    fun seekTo(target: Int) {
        seeking = true
        val duration = mMusicPlayer.duration
        // target is a percentage of the item length: 25 on a 200000 ms item seeks to 50000 ms.
        mMusicPlayer.seekTo((target / 100f * duration).toLong())
    }

    fun seekToByTime(time: Int) {
        seeking = true
        // time is in seconds, the same unit as defaultPos and the track offset.
        mMusicPlayer.seekTo(time * 1000L)
    }

    private fun applySetSpeed() {
        mMusicPlayer.setPlaybackSpeed(mSpeed)
    }

    fun setSpeed(speed: Float) {
        // Negative values are ignored, and an equal value skips reapplying; unlike the
        // constructor's percent value, this parameter is already a multiplier.
        if (speed < 0f) return
        if (mSpeed != speed) {
            mSpeed = speed
            applySetSpeed()
        }
    }

    fun getSpeed(): Float = mSpeed

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        Logger.d("audioservice_des")
        connectivityManager?.unregisterNetworkCallback(networkCallBack)
        stopSelf()
        getNotificationManager().cancelAll()
        getNotificationManager().cancel(NOTIFICATION_ID)
        // The player is freed only here, so release alone leaves mMusicPlayer usable.
        mMusicPlayer.release()
        super.onDestroy()
    }

    /**
     * Setting 4 and then -1 on the main thread lets observers see the release before the idle
     * state.
     */
    fun release() {
        stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
        getNotificationManager().cancel(NOTIFICATION_ID)
        getNotificationManager().cancelAll()
        autoFinishTimer?.cancel()
        autoFinishTimer=null
        // Resetting both sleep values keeps a later resume from continuing an old countdown.
        autoFinishInMinutes = -1
        leftTime = -1L
        setPlayState(PLAY_STATE.IDLE)
        App.get().mainHandler.post {
            playState.value = 4
            playState.value = -1
        }
        // stopSelf leads to onDestroy only once no client is still bound.
        stopSelf()
    }

    internal var notification: Notification? = null
    internal var remoteViews: RemoteViews? = null

    private val networkCallBack: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                runOnUiThread {
                    // Nothing is resumed when the network comes back
                    if (mState === PLAY_STATE.PAUSED) {
                    }
                }
            }

            // Losing the default network pauses playback on the main thread and shows the
            // load-failure toast, whether or not anything was playing.
            override fun onLost(network: Network) {
                super.onLost(network)
                runOnUiThread {
                    pause()
                    ToastUtils.showToast("加载失败，请重试")
                }
            }
        }

    fun updateNotification(worksId: Int) {
        doAsync(task = AudioSpeechServiceUpdateNotificationClosure(worksId, this))

    }

    fun initNotification() {
        Logger.d("audiopushshow")

        // The old foreground notification is removed first, so each call replaces it with a
        // freshly built one.
        stopForeground(STOP_FOREGROUND_REMOVE)
        getNotificationManager().cancel(NOTIFICATION_ID)
        val channelId =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                createChannelId("douban_reader_speech", "DOUBAN_READER_SPEECH")
            } else {
                ""
            }
        remoteViews = RemoteViews(packageName, R.layout.layout_speech_notification)

        val notificationBuilder = NotificationCompat.Builder(
            this,
            channelId
        ).setContent(
            remoteViews
        )
        notificationBuilder.setWhen(System.currentTimeMillis())
        val builder = NotificationCompat.Builder(
            this,
            channelId
        )
            .setCustomContentView(remoteViews)
        notification =
            builder.setOngoing(true).setSmallIcon(R.mipmap.ic_launcher).setPriority(
                NotificationCompat.PRIORITY_MAX
            ).setCategory(NotificationCompat.CATEGORY_SERVICE).build()
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        builder.setVibrate(longArrayOf(0))
        // canTts is false when no manifest is cached for the current worksId, and the value stays
        // fixed in the intent until the notification is rebuilt.
        val manifest = Manifest.getFromCacheSafe(worksId)
        var canTts = if(manifest!=null) manifest.can_llm_tts else false
        val notificationIntent = Intent(this, FacadeActivity::class.java).apply {
            action = "com.talderex.book.reader.OPEN_SPEECH"
            putExtra("llm_tts", canTts)
            putExtra("audio",true)
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        }
        // FLAG_CANCEL_CURRENT replaces any pending intent from an earlier build, so the activity
        // receives the latest extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        notification?.contentIntent = pendingIntent
        val playIntent = Intent(PLAY_AUDIO)
        playIntent.setClass(this, AudioSpeechService::class.java)
        // The play and stop intents share request code 0 but have different actions, so they stay
        // separate pending intents.
        val playPendingIntent = PendingIntent.getService(
            this,
            0,
            playIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        remoteViews?.setOnClickPendingIntent(R.id.speech_notify_play, playPendingIntent)

        val stopIntent = Intent(STOP_AUDIO)
        stopIntent.setClass(this, AudioSpeechService::class.java)
        val stopPendingIntent = PendingIntent.getService(
            this,
            0,
            stopIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        remoteViews?.setOnClickPendingIntent(R.id.speech_notify_stop, stopPendingIntent)


        try {

            // NOTIFICATION_ID is shared by startForeground, notify and cancel, so each update
            // replaces this single notification.
            startForeground(NOTIFICATION_ID, notification)
        } catch (e: Exception) {

        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannelId(channelId: String, channelName: String): String {
        // IMPORTANCE_LOW keeps the notification silent, and creating an existing channel again
        // leaves the user's settings for it unchanged.
        val chan = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        chan.enableVibration(false)
        chan.vibrationPattern = longArrayOf(0)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        return channelId
    }

    internal fun updatePlayIcon(pause: Boolean) {

        remoteViews?.let {
            it.setImageViewResource(
                R.id.speech_notify_play,
                if (pause) R.drawable.play_circle_btn else R.drawable.pause_circle_btn
            )
            // A RemoteViews change shows only after the notification is posted again, so this and
            // updateSubTitle re-notify with the same id; before initNotification runs, remoteViews
            // is null and nothing happens.
            getNotificationManager().notify(NOTIFICATION_ID, notification)
        }
    }

    fun updateSubTitle(subTitle: String?) {
        Logger.d("updateSubTitle $subTitle $remoteViews")

        remoteViews?.let {
            it.setTextViewText(R.id.speech_notify_subtitle, subTitle)
            getNotificationManager().notify(NOTIFICATION_ID, notification)
        }
    }

    private fun getNotificationManager(): NotificationManager {
        return getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    internal val NOTIFICATION_ID = 998

    companion object {
        /**
         * These serve both as actions on the notification button intents and as the cases matched
         * in handleIntent.
         */
        const val PLAY_AUDIO = "play_audio"
        const val STOP_AUDIO = "stop_audio"
    }
}
