/*
 * Runs read-aloud playback as a foreground Android service and shows a custom RemoteViews
 * notification whose play and stop buttons send ACTION_PLAY and ACTION_STOP intents back into
 * onStartCommand. Bound clients get iBinder from onBind and register ISpeechCallback objects in
 * icallbacks. Every call out to a client goes through callRemote, which opens and closes a
 * broadcast under the service lock. Playback is paused, resumed or stopped through iBinder from
 * several places: the notification stop button, loss of the default network, and
 * SpeechProcessEvent messages from the event bus. onCreate registers the event bus and the network
 * callback, and onDestroy unregisters both, so these two methods must stay paired.
 */
package com.talderex.book.reader.service.speech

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
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.RemoteCallbackList
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.talderex.book.reader.ISpeechCallback
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SpeechProcessEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.SpeechInterface
import com.talderex.book.reader.manager.speech.TTSSpeechManager
import com.talderex.book.reader.manager.speech.ifly.IflytekSpeech
import com.talderex.book.reader.viewmodel.speech.CloseAudioPlayer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpeechService : Service() {
    /**
     * The same id is used by startForeground, notify and cancel, so each rebuild replaces the one
     * notification instead of adding another.
     */
    internal val NOTIFICATION_ID = 998

    private var connectivityManager: ConnectivityManager? = null
    internal val mTtsListener by lazy { SpeechServiceMTtsListenerClosure2x1(this) }
    internal val speechImpl by lazy { IflytekSpeech(mTtsListener, this) as SpeechInterface.TtsInterface }
    internal var autoFinishInMinutes = -1L
    /**
     * Remaining countdown in milliseconds, written on each tick by the timer classes and reset to
     * -1 when a timer finishes.
     */
    internal var leftTime = -1L
    /**
     * Copied into the notification's open intent and passed to updateNotify, so it must be set
     * before initNotification runs to take effect.
     */
    internal var worksId = 0

    internal var notification: Notification? = null
    internal var remoteViews: RemoteViews? = null
    private var lastSubTitle: String? = null
    // handler是Handler对象,其可以实现立即执行,或者延迟执行的效果,通俗意义上来说,就是可以做一个类似定时器调度的功能.
    internal var handler = Handler()
    // 用于保存客户端的数据
    internal var icallbacks: RemoteCallbackList<ISpeechCallback>? = null
    /**
     * 倒计时广播的定时时间
     */
    internal var autoFinishTimer: CountDownTimer? = null

    //添加网络监听
    private val networkCallBack = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
        }

        // Playback is paused even when no client is registered; the client callbacks run only if
        // callRemote finds at least one.
        override fun onLost(network: Network) {
            super.onLost(network)
            iBinder.pause()
            callRemote() {
                icallbacks?.getBroadcastItem(0)?.onSpeechPaused(true)
                icallbacks?.getBroadcastItem(0)?.toastError()
            }
        }
    }

    /**
     * onBind returns this object's binder, and the network callback, the stop action, onDestroy
     * and the event handler all control playback through it.
     */
    private val iBinder = SpeechServiceIBinderClosure(this)

    internal fun getNotificationManager(): NotificationManager {
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onCreate() {
        super.onCreate()
        EventBusUtils.register(this)
        // The safe cast yields null if the service is unavailable, and then both the callback
        // registration and the later unregistration are skipped.
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.registerDefaultNetworkCallback(networkCallBack)
        initNotification()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // A new list is created on every bind, so it replaces any earlier list along with the
        // callbacks registered in it.
        icallbacks = RemoteCallbackList()
        Logger.d("onBind $icallbacks")
        initNotification()
        return iBinder.asBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d("onStartCommand $intent $flags $startId")
        // A null intent also passes this check because its action is null, so only a stop command
        // skips rebuilding the notification.
        if (intent?.action != ACTION_STOP) {
            initNotification()
        }
        when (intent?.action) {
            ACTION_PLAY -> {
                callRemote() {
                    icallbacks?.getBroadcastItem(0)?.togglePlay()
                }
            }
            ACTION_STOP -> {
                // The order is: stop playback, remove the notification, release both speech
                // managers, tell the UI to close the player, notify the client, then leave the
                // foreground and stop the service.
                iBinder.stop()
                getNotificationManager().cancel(NOTIFICATION_ID)
                TTSSpeechManager.release()
                AudioSpeechManager.release()
                EventBusUtils.post(CloseAudioPlayer)

                speechImpl.stop()
                callRemote() {
                    icallbacks?.getBroadcastItem(0)?.onStoped("notification")
                }
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
                stopSelf()
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 设置通知栏
     */
    fun initNotification() {
        Logger.d("audiopushshow$worksId")
        // The RemoteViews is recreated on each call, so the old notification is cancelled first
        // and then rebuilt from scratch.
        getNotificationManager().cancel(NOTIFICATION_ID)
        // Notification channels exist only from Android O; below that an empty channel id is
        // passed, which NotificationCompat ignores on older versions.
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel("douban_reader_speech", "DOUBAN_READER_SPEECH") else ""
        remoteViews = RemoteViews(packageName, R.layout.layout_speech_notification)
        // Restores the subtitle last set by updateSubTitle, because the new RemoteViews starts out
        // blank.
        lastSubTitle?.let { remoteViews?.setTextViewText(R.id.speech_notify_subtitle, it) }
        //多个实例
        val builder = NotificationCompat.Builder(applicationContext, channelId)
        builder.setContent(remoteViews)
        builder.setWhen(System.currentTimeMillis())
        val mBuilder = NotificationCompat.Builder(this, channelId)
        mBuilder.setCustomContentView(remoteViews)

        notification = mBuilder.setOngoing(true).setSmallIcon(R.mipmap.ic_launcher).setPriority(NotificationCompat.PRIORITY_MAX).setCategory(Notification.CATEGORY_SERVICE).build()
        mBuilder.setVibrate(longArrayOf(0))
        val intent = Intent(this, FacadeActivity::class.java)
        intent.action = "com.talderex.book.reader.OPEN_SPEECH"
        intent.putExtra("worksId", worksId)
        intent.putExtra("llm_tts", false)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, so
        // the current worksId extra is the one delivered.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notification?.contentIntent = pendingIntent
        //点击播放按钮
        val playIntent = Intent(ACTION_PLAY)
        playIntent.setClass(this, SpeechService::class.java)
        // Both the play and stop PendingIntents use request code 0, but their actions differ, so
        // Android keeps them as two separate PendingIntents.
        val playPendingIntent = PendingIntent.getService(this, 0, playIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews?.setOnClickPendingIntent(R.id.speech_notify_play, playPendingIntent)//R.id.speech_notify_play为按钮

        //点击关闭按钮
        val stopIntent = Intent(ACTION_STOP)
        stopIntent.setClass(this, SpeechService::class.java)
        val stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews?.setOnClickPendingIntent(R.id.speech_notify_stop, stopPendingIntent)//R.id.speech_notify_stop为按钮
        updateNotify(worksId)

        // A failure to start in the foreground is reported to the client through onError and does
        // not crash the service.
        try {
            //启动service,并启动前台通知栏
            startForeground(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            callRemote { icallbacks?.getBroadcastItem(0)?.onError("startForeground失败 ${e.message}") }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // IMPORTANCE_LOW, together with vibration turned off, keeps the channel from making sound
        // or vibrating.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.enableVibration(false)
        channel.vibrationPattern = longArrayOf(0)
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
        return channelId
    }


    /**
     * 修改状态图标
     */
    internal fun updatePlayIcon(pause: Boolean) {
        if (remoteViews != null) {
            // Passing pause=true shows the play icon and false shows the pause icon; re-notifying
            // with the same id refreshes the notification in place, and any error is ignored.
            remoteViews?.setImageViewResource(R.id.speech_notify_play, if (pause) R.drawable.play_circle_btn else R.drawable.pause_circle_btn)
            try {
                getNotificationManager().notify(NOTIFICATION_ID, notification)
            } catch (t: Throwable) {

            }
        }
    }

    /**
     * 异步更新通知栏
     * @param worksId Int
     */
    internal fun updateNotify(worksId: Int) {
        doAsync(task = SpeechServiceUpdateNotifyClosure(worksId, this))
    }

    internal fun updateSubTitle(subTitle: String?) {
        Logger.d("updateSubTitle $subTitle $remoteViews")
        // The subtitle is kept even while remoteViews is null, so initNotification can apply it
        // later.
        lastSubTitle = subTitle
        if (remoteViews != null) {
            remoteViews?.setTextViewText(R.id.speech_notify_subtitle, subTitle)
            getNotificationManager().notify(NOTIFICATION_ID, notification)
        }
    }

    /**
     * 销毁时释放资源
     */
    override fun onDestroy() {
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        autoFinishTimer?.cancel()
        // Passing -1 to the binder's setAutoFinish follows the -1 "no timer" value used for
        // leftTime.
        iBinder.setAutoFinish(-1L)
        speechImpl.stop()
        getNotificationManager().cancelAll()
        getNotificationManager().cancel(NOTIFICATION_ID)
        Logger.d("service_des")
        stopSelf()
        // Undoes the registration done in onCreate; this is skipped when the manager was null.
        connectivityManager?.unregisterNetworkCallback(networkCallBack)
        EventBusUtils.unregister(this)
        super.onDestroy()
    }

    // 在广播中调用客户端回调，没有已注册的客户端时返回 null
    internal fun <T> callRemote(method: () -> T?): T? {
        // Locking on the service keeps broadcasts from overlapping, since RemoteCallbackList
        // allows only one active broadcast at a time.
        synchronized(this@SpeechService) {
            try {
                icallbacks?.beginBroadcast()
                // The lambda runs only when at least one callback is registered, so
                // getBroadcastItem(0) inside it has an item to return. Otherwise, or if the lambda
                // throws (the exception is logged), the result is null.
                if ((icallbacks?.registeredCallbackCount ?: 0) > 0) {
                    return method()
                }
            } catch (e: Exception) {
                Logger.e(e)
            } finally {
                // Runs even after the early return, so every beginBroadcast is matched by a
                // finishBroadcast.
                icallbacks?.finishBroadcast()
            }
            return null
        }
    }

    companion object {
        const val ACTION_PLAY = "play" //播放,暂停
        const val ACTION_STOP = "stop" //停止
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechProcessEvent) {
        // Resume and pause are passed to the binder on the main thread; any other event value does
        // nothing.
        when (event) {
            SpeechProcessEvent.RESUME_SPEECH -> {
                iBinder.resume()
            }
            SpeechProcessEvent.PAUSE_SPEECH -> {
                iBinder.pause()
            }
        }
    }
}
