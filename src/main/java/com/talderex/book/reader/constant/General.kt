package com.talderex.book.reader.constant

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.talderex.book.reader.app.App

/**
 * This is read once, when the file is first loaded, so App.get() must already return the
 * application by then.
 */
val app = App.get()

val apiLevel = Build.VERSION.SDK_INT

/**
 * This handler is bound to the main looper, so posted work always runs on the UI thread.
 */
val handler = Handler(Looper.getMainLooper())

/**
 * The screen width in dp, as read when the file was first loaded (see screenWidth).
 */
val ScreenWidth: Int
    get() = screenWidth

/**
 * The screen width in px (see screenWidthPX).
 */
fun getScreenWidthPX(): Float = screenWidthPX
