package com.talderex.book.reader.host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The texts of the shown views under [v], each trimmed unless [trim] is false. */
fun texts(v: View, trim: Boolean = true): List<String> = if (!v.isShown) emptyList() else
    listOfNotNull((v as? TextView)?.text?.toString()?.let { if (trim) it.trim() else it }) +
        ((v as? ViewGroup)?.children?.flatMap { texts(it, trim) }?.toList() ?: emptyList())

/** Runs the main looper in real time, at least one step, until [done] holds or 30 s pass. */
fun idleUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 30_000
    do {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    } while (!done() && System.currentTimeMillis() < until)
}
