/*
 * Streams a book's HLS audio through one ExoPlayer and keeps it alive as a foreground service with
 * a custom notification. A bound client reaches the service through LocalBinder, calls play with
 * an AudioItem, and then drives it with pause, resume, seekTo, setSpeed and release. The
 * Player.Listener turns ExoPlayer callbacks into the internal PLAY_STATE held in mState and the
 * integer codes in playState, and it starts or cancels the progress timer. Two CountDownTimers are
 * shared state: timer runs while audio plays, and autoFinishTimer counts down a sleep limit whose
 * remainder is kept in leftTime so resume can restart it. The notification's buttons send
 * PLAY_AUDIO or STOP_AUDIO back to onStartCommand, and a network callback pauses playback when the
 * network is lost and resumes a paused player when a network returns.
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
import com.talderex.book.reader.viewmodel.speech.ClosePlayer

class AudioBookPlayerService: Service() {
    companion object {
        /**
         * Intent actions sent by the notification buttons and dispatched in handleIntent.
         */
        const val PLAY_AUDIO = "play_audio"
        const val STOP_AUDIO = "stop_audio"
    }

    /**
     * Internal state kept in mState. This class only sets IDLE, PREPARING, PREPARED, PLAYING,
     * PAUSED and STOP, and only PAUSED changes behavior, in start and in the network callback.
     */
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
        BUFFER_COMPLETE
    }

    /**
     * Integer codes observed by callers: -1 after init and release, 0 after a new item is
     * prepared, 1 playing, 2 paused, 3 stopped, and Player.STATE_ENDED briefly during release.
     */
    val playState: MutableLiveData<Int> = AudioBookPlayerServicePlayStateClosure(this)

    /**
     * Run when ExoPlayer reaches STATE_ENDED; by default it does nothing.
     */
    var onPlayEnd: ()->Unit = {}
    /**
     * Progress timer that exists only while playing; it is cancelled on pause, end, stop and
     * destroy.
     */
    var timer: CountDownTimer? = null



    /**
     * Built on first access, which is initMusicPlayer in onCreate; onDestroy releases it.
     */
    val mMusicPlayer : ExoPlayer by lazy {
        ExoPlayer.Builder(App.get()).build()
    }


    /**
     * The stored speed is a percentage, so a stored 150 becomes 1.5f.
     */
    private var mSpeed = BookPlayerManager.getSpeed().toFloat() / 100

    /**
     * Every assignment, even of the same id, queues an asynchronous notification update.
     */
    var worksId: Int = 0
        set(value) {
            field = value
            updateNotification(value)
        }

    /**
     * Set by seekTo and cleared when ExoPlayer reports a position discontinuity or a timeline
     * change. While it is set, onIsPlayingChanged posts no 1 or 2, so the brief stop during a seek
     * does not look like a user pause to observers.
     */
    private var seeking = false

    private val listener = object : Player.Listener{

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            Logger.d("exoplayer state" + playbackState)
            when (playbackState){
                Player.STATE_IDLE -> {
                    setPlayState(PLAY_STATE.IDLE)
                }
                Player.STATE_BUFFERING -> {
                    setPlayState(PLAY_STATE.PREPARING)
                }
                // The duration is known once the player is ready, so the total time is published
                // here. A pending offset is applied once and then reset to -1, so later READY
                // transitions, such as after a seek, don't jump back. seekTo treats the offset as
                // a percentage.
                Player.STATE_READY -> {
                    setPlayState(PLAY_STATE.PREPARED)
                    totalTimeData.postValue(mMusicPlayer.duration)
                    // Zero or a negative value means there is no saved position.
                    if (defaultPos > 0) {
                        Logger.d("audio seek to" + defaultPos)
                        seekTo(defaultPos)
                        defaultPos = -1
                    }
                }
                Player.STATE_ENDED -> {
                    onPlayEnd()
                    timer?.cancel()
                }
            }
        }

        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            if(events.containsAny(Player.EVENT_POSITION_DISCONTINUITY,Player.EVENT_TIMELINE_CHANGED)){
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

        // Any playback error shows a toast, releases the manager and this service, tells the UI to
        // close, and clears the stored player flag.
        override fun onPlayerError(error: PlaybackException) {
            error.cause
            Logger.d("exoplayer_error" + error)
            ToastUtils.showToast("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
            AudioPlayerManager.release()
            EventBusUtils.post(ClosePlayer)
            release()
            Pref.ofDevices().set("sp_has_player_2", false)
        }

        // Keeps the notification icon and the progress timer in step with playback. Each time
        // playback starts, a new timer is built from the current duration.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            setPlayState(if(isPlaying) PLAY_STATE.PLAYING else PLAY_STATE.PAUSED)
            // Observers don't see the play and pause flicker that seeking causes.
            if(seeking != true){
                playState.postValue(if(isPlaying) 1 else 2)
            }
            updatePlayIcon(!isPlaying)
            timer?.cancel()
            timer = null
            if(isPlaying){
                timer = AudioBookPlayerServiceListenerOnIsPlayingChangedClosure1x1(this@AudioBookPlayerService,mMusicPlayer.duration)
                timer?.start()
            }
            else {
                timer?.cancel   ()
                timer = null
            }
        }



    }

    /**
     * -1 means no sleep timer is set.
     */
    var autoFinishInMinutes: Long = -1

    /**
     * Cancels any running countdown and stores minutes unchanged in both autoFinishInMinutes and
     * leftTime. resume later passes leftTime to CountDownTimer as the length in milliseconds.
     */
    fun setAutoFinish(minutes: Long) {
        autoFinishInMinutes = minutes
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        leftTime = minutes
        // Passing -1 cancels the countdown without starting another one.
        if(minutes != -1L){
            autoFinishTimer = AudioBookPlayerServiceSetAutoFinishClosure(minutes, this@AudioBookPlayerService)
            Logger.i("\u542f\u52a8timer " + minutes)
            autoFinishTimer?.start()
        }
        else {
            autoFinishTimer = null
            Logger.d("\u53d6\u6d88\u5012\u8ba1\u65f6")
        }
    }

    var leftTime = -1L

    override fun onCreate() {
        super.onCreate()
        Logger.d("audioservice_create")
        // The default-network callback drives automatic pause and resume; onDestroy unregisters
        // it.
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.registerDefaultNetworkCallback(networkCallBack)
        initNotification()
        initMusicPlayer()
    }




    /**
     * Binding also posts the foreground notification again, so a bound client gets it even without
     * a start command.
     */
    override fun onBind(intent: Intent): IBinder? {
        initNotification()
        return mBinder
    }


    /**
     * Each start command re-applies the player settings and the notification before it handles the
     * action.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        initMusicPlayer()
        initNotification()
        if (intent != null) {
            handleIntent(intent)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * A null or unknown action does nothing.
     */
    private fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            PLAY_AUDIO -> {
                AudioPlayerManager.togglePlay()
            }
            // Stops in this order: the manager, then the UI close event, then this service's
            // release, which stops the service.
            STOP_AUDIO -> {
                AudioPlayerManager.release()
                EventBusUtils.post(ClosePlayer)
                release()
            }
        }
    }




    private var connectivityManager: ConnectivityManager? = null
    private val networkCallBack = object : ConnectivityManager.NetworkCallback() {

        // Network callbacks arrive off the main thread, so player calls are moved to the UI
        // thread. Only a PAUSED player resumes; an idle or stopped one stays as it is.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            runOnUiThread {
                if (mState == PLAY_STATE.PAUSED) {
                    resume()
                }
            }
        }

        // Losing the default network pauses playback and shows the toast, even when playback was
        // already paused.
        override fun onLost(network: Network) {
            super.onLost(network)
            runOnUiThread {
                pause()
                ToastUtils.showToast("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
            }

        }
    }

    /**
     * Posts -1 and sets up ExoPlayer to start as soon as it is ready, not to repeat, and to pause
     * when the audio output becomes noisy. The true flag lets the player handle audio focus.
     */
    private fun initMusicPlayer() {
        playState.postValue(-1)
        mMusicPlayer.also{
            it.playWhenReady = true
            it.repeatMode = Player.REPEAT_MODE_OFF
            it.setHandleAudioBecomingNoisy(true)

            // ALLOW_CAPTURE_BY_NONE stops other apps from capturing this playback.
            val attr = AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_NONE)
                .build()
            it.setAudioAttributes(attr, true)
            it.addListener(listener)
        }



    }

    /**
     * True when ExoPlayer is playing and the last code isn't 2, or whenever the last posted code
     * is 1, even before ExoPlayer reports playing.
     */
    fun isSpeaking(): Boolean {
        Logger.d("audio_player_play")
        return mMusicPlayer.isPlaying && playState.value != 2 || playState.value == 1
    }

    private var mState = PLAY_STATE.IDLE


    /**
     * Writes mState; the equality check only skips a redundant write.
     */
    private fun setPlayState(playState: PLAY_STATE){
        if (mState == playState) {
            return;
        }
        mState = playState
    }

    /**
     * The same package and stream URL resumes the current playback. Otherwise the HLS stream is
     * loaded, its offset is saved for the READY handler, and 0 is posted.
     */
    fun play(audioItem: AudioItem){
        mMusicPlayer.volume = 1.0f
        applySetSpeed()
        currentAudio.postValue(audioItem)
        Logger.d("audio_play" + audioItem)
        // postValue takes effect only on a later main-thread pass, so currentAudio.value here
        // still holds the previous item, which is what this comparison needs.
        val same = currentAudio.value != null && audioItem.package_id == currentAudio.value?.package_id && audioItem.hls_url == currentAudio.value?.hls_url
        if (same){
            resume()
        } else {
            mMusicPlayer.setMediaItem(
                MediaItem.Builder()
                .setUri(audioItem.hls_url)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()
            )
            defaultPos = audioItem.offset
            mMusicPlayer.prepare()
            mMusicPlayer.play()
            playState.postValue(0)
        }
    }

    /**
     * Resumes when paused; otherwise it replays the last item, and does nothing if there is none.
     */
    fun start() {

        when (mState) {
            PLAY_STATE.PAUSED -> {
                resume()
            }
            else -> {

                currentAudio?.value?.let{
                    play(it)
                }

            }
        }
    }

    /**
     * Percentage to seek to at the next READY; -1 means there is none.
     */
    var defaultPos = -1

    private var autoFinishTimer: CountDownTimer? = null

    /**
     * Drops the sleep countdown object, but leftTime keeps the remaining time for resume. If the
     * play/pause command isn't available, the whole service is released instead.
     */
    fun pause(abandonFocus: Boolean = false) {
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        mMusicPlayer.also{
            if(it.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)){
                it.pause()
            }
            else {
                release()
            }
        }
    }

    /**
     * The sleep countdown restarts from leftTime only when a limit is set and time remains. Each
     * tick posts the milliseconds left and stores them, so with 90000 ms left there are about 90
     * ticks, and pausing after 30 of them resumes from about 60000. When it finishes, leftTime is
     * cleared and playback pauses.
     */
    fun resume(){
        mMusicPlayer.play()
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        if(leftTime > 0 && autoFinishInMinutes > 0) {
            autoFinishTimer = object : CountDownTimer(leftTime, 1000) {
                override fun onFinish() {
                    leftTime = -1
                    pause()
                }

                override fun onTick(millisUntilFinished: Long) {
                    Logger.i("\u5012\u8ba1\u65f6\u8fdb\u884c\u4e2d " + millisUntilFinished / 1000)
                    EventBusUtils.post(SpeechTimerTickEvent(millisUntilFinished))
                    leftTime = millisUntilFinished
                }
            }
        }
        autoFinishTimer?.start()
    }

    /**
     * Detaches the listener so later ExoPlayer callbacks no longer change state, posts 3, cancels
     * both timers, and clears currentAudio so start has nothing to replay.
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

    // target is a percentage of the total duration
    fun seekTo(target: Int) {
        seeking = true
        val seek = (target / 100f * mMusicPlayer.duration).toLong()
        mMusicPlayer.seekTo(seek)
    }


    fun getSpeed() = mSpeed

    /**
     * Negative speeds are ignored, and an unchanged speed skips the player call.
     */
    fun setSpeed(speed: Float) {
        if (speed < 0f) {
            return
        }
        if (mSpeed != speed) {
            mSpeed = speed
            applySetSpeed()
        }
    }

    private fun applySetSpeed() {
        mMusicPlayer.setPlaybackSpeed(mSpeed.toFloat())
    }

    /**
     * Removes foreground status, the network callback, the notifications and both timers, and
     * releases the player.
     */
    override fun onDestroy() {
        stopForeground(1)
        Logger.d("audioservice_des")
        connectivityManager?.unregisterNetworkCallback(networkCallBack)
        stopSelf()
        getNotificationManager().cancelAll()
        getNotificationManager().cancel(NOTIFICATION_ID)
        timer?.cancel()
        timer = null
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        mMusicPlayer.release()
        super.onDestroy()
    }

    /**
     * Unlike onDestroy, this keeps the ExoPlayer instance; it resets the sleep state and asks the
     * service to stop.
     */
    fun release() {
        stop()
        stopForeground(1)
        getNotificationManager().cancel(NOTIFICATION_ID)
        getNotificationManager().cancelAll()
        autoFinishTimer?.cancel()
        autoFinishTimer = null
        autoFinishInMinutes = -1
        leftTime = -1
        setPlayState(PLAY_STATE.IDLE)
        // Sets ENDED then -1 on the main thread, so observers see the release before the idle
        // state.
        App.get().mainHandler.post {
            playState.value = Player.STATE_ENDED
            playState.value = -1
        }
        stopSelf()

    }

    val totalTimeData = MutableLiveData<Long>()//整个文件的时间
    val playTime = MutableLiveData<Long>()//当前播放的时间
    val playProgress = MutableLiveData<Int>()//百分比
    /**
     * The last item played: start replays it and play compares against it.
     */
    var currentAudio = MutableLiveData<AudioItem?>()

    /**
     * The update runs in the background through doAsync.
     */
    fun updateNotification(worksId: Int) {
        doAsync(task = AudioBookPlayerServiceUpdateNotificationClosure(worksId, this))
    }


    /**
     * Builds a new RemoteViews and foreground notification on each call, replacing any earlier one
     * under NOTIFICATION_ID.
     */
    internal fun initNotification() {
        Logger.d("audiopushshow")

        stopForeground(1)
        getNotificationManager().cancel(NOTIFICATION_ID)
        // Notification channels exist only from API 26; older builders ignore the id.
        val channelId: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("douban_reader_speech", "DOUBAN_READER_SPEECH")
        } else {
            ""
        }
        remoteViews = RemoteViews(packageName, R.layout.layout_speech_notification)

        val mBuilder = NotificationCompat.Builder(this, channelId)
            .setContent(remoteViews)
        mBuilder.setWhen(System.currentTimeMillis())


        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setCustomContentView(remoteViews)
        notification = notificationBuilder
            .setOngoing(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(Notification.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()

        notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS)
        notificationBuilder.setVibrate(longArrayOf(0L))

        val intent = Intent(this, FacadeActivity::class.java)

        intent.action = "com.talderex.book.reader.OPEN_SPEECH"
        intent.putExtra("llm_tts", true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        // FLAG_CANCEL_CURRENT replaces a PendingIntent left from an earlier call, and newer
        // Android versions require a mutability flag.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notification?.contentIntent = pendingIntent

        // Play and stop use different actions, so with the same request code 0 they stay separate
        // PendingIntents.
        val playIntent = Intent(PLAY_AUDIO)
        playIntent.setClass(this, this::class.java)

        val playPendingIntent = PendingIntent.getService(this,0,playIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews?.setOnClickPendingIntent(R.id.speech_notify_play,playPendingIntent)

        val stopIntent = Intent(STOP_AUDIO)
        stopIntent.setClass(this,this::class.java)
        val stopPendingIntent = PendingIntent.getService(this,0,stopIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews?.setOnClickPendingIntent(R.id.speech_notify_stop,stopPendingIntent)

        // Any exception from startForeground is ignored.
        try {
            startForeground(NOTIFICATION_ID, notification)
        }
        catch(e: Exception) {}
    }

    private val mBinder: IBinder by lazy { LocalBinder() }

    /**
     * Gives a bound client in the same process the service instance directly.
     */
    inner class LocalBinder : Binder() {
        val service: AudioBookPlayerService
            get() = this@AudioBookPlayerService
    }
    internal var remoteViews: RemoteViews? = null
    /**
     * Low importance means no sound; vibration is also turned off.
     */
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val chan = NotificationChannel(channelId,channelName, NotificationManager.IMPORTANCE_LOW)
        chan.lightColor = Color.BLUE
        // 0 is Notification.VISIBILITY_PRIVATE.
        chan.setLockscreenVisibility(0)
        chan.enableVibration(false)
        chan.setVibrationPattern(longArrayOf(0L))
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.createNotificationChannel(chan)
        return channelId
    }

    /**
     * pause=true shows the play icon. The same notification object is posted again so the changed
     * RemoteViews appear.
     */
    internal fun updatePlayIcon(pause: Boolean) {

        remoteViews?.setImageViewResource(R.id.speech_notify_play, if(pause) R.drawable.play_circle_btn else R.drawable.pause_circle_btn)
        if(remoteViews != null) {
            getNotificationManager().notify(NOTIFICATION_ID, notification)
        }
    }
    /**
     * Posts the same notification again so the new subtitle appears; a null subtitle is passed
     * through unchanged.
     */
    fun updateSubTitle(subTitle: String?) {
        Logger.d("updateSubTitle " + subTitle + " " +  remoteViews)
        remoteViews?.setTextViewText(R.id.speech_notify_subtitle, subTitle)
        if(remoteViews != null) {
            getNotificationManager().notify(NOTIFICATION_ID, notification)
        }
    }

    internal var notification: Notification? = null
    /**
     * The same id is used by startForeground, notify and cancel.
     */
    internal val NOTIFICATION_ID = 998
    private fun getNotificationManager() =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

}
