/*
 * Watches the device's image tables for new screenshots and posts a ScreenShotEvent when one shows
 * up. register() starts a background handler thread and attaches one observer to the internal
 * image table and one to the external one. On each change, the observer queries the newest image's
 * file path and drops paths it has already seen. If the lowercased path contains a screenshot
 * keyword, the event post goes through debounce. Call unRegister() after register() to detach both
 * observers and stop the thread.
 */
package com.talderex.book.reader.delegate

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.Debouncable
import com.talderex.book.reader.extension.debounce
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ScreenShotObserverDelegate(val context: Context) : Debouncable {
    override var _lastDebounceJob: Job? = null

    /**
     * Paths already handled. A repeated onChange for the same newest image returns early, so each
     * path is checked and posted at most once while this object lives.
     */
    private val postedDataList = mutableListOf<String>()

    private var mInternalObserver: MediaContentObserver? = null
    private var mExternalObserver: MediaContentObserver? = null
    private var mHandlerThread: HandlerThread? = null
    private var mHandler: Handler? = null

    /**
     * Each keyword is matched as a substring of the lowercased path, so
     * ".../Screenshots/Screenshot_1.png" matches "screenshot".
     */
    private val KEYWORDS = arrayOf(
        "screenshot",
        "screen_shot",
        "screen-shot",
        "screen shot",
        "screencapture",
        "screen_capture",
        "screen-capture",
        "screen capture",
        "screencap",
        "screen_cap",
        "screen-cap",
        "screen cap"
    )

    /**
     * Only the file path column is read, and the keyword check runs on that value alone.
     */
    private val MEDIA_PROJECTIONS = arrayOf(MediaStore.Images.ImageColumns.DATA)

    fun register() {
        // Both observers get this thread's handler, so their onChange callbacks and the queries
        // they trigger run off the main thread.
        mHandlerThread = HandlerThread("Screenshot_Observer").apply {
            start()
        }
        mHandler = Handler(mHandlerThread!!.looper)

        mInternalObserver = MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mHandler)
        mExternalObserver = MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mHandler)

        // The second argument is true, so changes to individual image URIs below the table URI
        // also notify.
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
            true,
            mInternalObserver!!
        )
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            mExternalObserver!!
        )
    }

    /**
     * Must follow register(); called first, the !! on the observers throws. The handler thread is
     * stopped here.
     */
    fun unRegister() {
        context.contentResolver.unregisterContentObserver(mInternalObserver!!)
        context.contentResolver.unregisterContentObserver(mExternalObserver!!)
        mHandlerThread?.quitSafely()
    }

    /**
     * 处理媒体数据库的内容改变
     */
    private fun handleMediaContentChange(contentUri: Uri) {
        var cursor: Cursor? = null
        // Both branches sort by DATE_ADDED descending and limit the result to one row, so the
        // first row is the most recently added image.
        try {
            // API 26 及以上改用 limit 查询参数限制条数
            cursor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.contentResolver.query(
                    contentUri, MEDIA_PROJECTIONS, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc" + " limit 1"
                )
            } else {
                val queryUri = contentUri.buildUpon().appendQueryParameter("limit", "1").build()
                context.contentResolver.query(
                    queryUri, MEDIA_PROJECTIONS, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc"
                )
            }

            // A null cursor or an empty table ends the change quietly, without posting anything.
            if (cursor == null) {
                return
            }
            if (!cursor.moveToFirst()) {
                return
            }
            val data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
            handleMediaRowData(data)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on the normal path, on the early returns and on exceptions, so the cursor is
            // closed whenever it was opened.
            if (cursor?.isClosed == false) {
                cursor.close()
            }
        }
    }

    private fun handleMediaRowData(data: String) {
        Logger.d("handleMediaRowData $data")
        if (postedDataList.contains(data)) {
            return
        }
        postedDataList.add(data)
        if (checkScreenShot(data)) {
            // The post is passed to debounce with a 2000 ms value and a Dispatchers.Main scope,
            // instead of being posted directly from the handler thread.
            debounce(2000L, CoroutineScope(Dispatchers.Main)) {
                EventBusUtils.post(ScreenShotEvent)
            }
        } else {
            Logger.d("handleMediaRowData", "Not screenshot event")
        }
    }


    /**
     * Returns true on the first keyword found. A path with no keyword, such as a camera photo,
     * returns false.
     */
    private fun checkScreenShot(data: String): Boolean {
        KEYWORDS.forEach {
            if (data.lowercase().contains(it)) {
                return true
            }
        }
        return false
    }

    /**
     * Inner, so that it can call the outer handleMediaContentChange. It always queries the table
     * URI it was built with, not any URI reported in the change.
     */
    private inner class MediaContentObserver(private val mContentUri: Uri, handler: Handler?) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            handleMediaContentChange(mContentUri)
        }
    }

    /**
     * A single payload-free object that is posted through EventBusUtils.
     */
    object ScreenShotEvent
}
