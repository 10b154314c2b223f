package com.talderex.book.reader.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.view.FloatingTrackingView
import org.json.JSONObject

/**
 * Service that puts a FloatingTrackingView over other apps and shows log text sent to it through
 * its Binder.
 */
class FloatingTrackingViewService : Service() {
    private val mBinder by lazy { Binder() }

    private var displayView: FloatingTrackingView? = null
    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null

    companion object {
        var isStarted: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()

        // 创建WindowManager
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 创建LayoutParams
        layoutParams = WindowManager.LayoutParams()
        layoutParams?.apply {
            // TYPE_PHONE is deprecated for overlays from Android O on, where
            // TYPE_APPLICATION_OVERLAY is required instead.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            gravity = Gravity.LEFT or Gravity.TOP
            // Not focusable and not touch modal, so keys and touches outside the view still reach
            // the app underneath.
            flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = 0
            y = 0
        }

        showFloatingWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissFloatingWindow()
    }

    override fun onBind(intent: Intent): IBinder {
        // isStarted is set only on bind and is never cleared in this class.
        isStarted = true
        return mBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    private fun showFloatingWindow() {
        // Without overlay permission no view is added, so displayView stays null and later log
        // updates are dropped.
        if (Settings.canDrawOverlays(this)) {

            displayView = FloatingTrackingView(this)

            windowManager?.addView(displayView, layoutParams)
        }
    }

    private fun dismissFloatingWindow() {
        displayView?.let {
            // Runs only when a view was added, since displayView is set only after the permission
            // check.
            windowManager?.removeView(displayView)
        }
    }


    inner class Binder : android.os.Binder() {

        /**
         * Non-empty data is parsed as JSON and reindented with 2 spaces; data that is not JSON
         * throws and is logged, not shown.
         */
        fun onNewLog(prefix:String, data:String?) {
            try {
                var text = data
                if (!text.isNullOrEmpty()) {
                    text = JSONObject(text).toString(2)
                }
                displayView?.updateLog(prefix + "\n" + text)

            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }
}
