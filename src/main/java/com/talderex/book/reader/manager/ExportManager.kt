/*
 * Turns a list of annotation export entries into one plain-text document and offers it through the
 * system share chooser from a fragment. exportAnnotations builds the text on a background thread,
 * which reads the book and its table of contents, then switches to the UI thread to open the
 * chooser. A broadcast receiver is registered before the chooser starts. It learns which target
 * the user picked and passes the request code to the callback. It unregisters itself on that
 * broadcast, and a lifecycle observer also unregisters it when the fragment is destroyed.
 */
package com.talderex.book.reader.manager

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.Exportable
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger

object ExportManager {

    fun exportAnnotations(
        fragment: Fragment,
        dataList: List<Exportable.ExportData>,
        requestCode: Int,
        callback: (Int) -> Unit
    ) {
        doAsync {
            var shareContent =  generateContent(dataList)
            uiThread {
                showLocationShare(fragment, shareContent, "导出笔记", requestCode, callback)
            }
        }
    }


    /**
     * Every entry is taken from the book of the first entry's worksId. An empty list returns an
     * empty string and loads nothing. Example: notes n1 and n2 in chapter A, then n3 in chapter B,
     * give the title line, then A, n1, n2, B, n3, each separated by a blank line.
     */
    private fun generateContent(dataList: List<Exportable.ExportData>): String {
        if (dataList.isEmpty()) {
            return ""
        }

        val worksId = dataList[0].worksId.toInt()
        val book = Book.get(worksId)
        val toc = Book.getTocFromLocalOrRemote(worksId)

        val content = StringBuilder()
        content.append("${book?.worksData?.manifest?.title ?: ""}-笔记\n\n")

        // Because lastChapter starts empty, a first chapter title that falls back to an empty
        // string writes no heading for it.
        var lastChapter: String? = ""
        dataList.forEachIndexed { i, s ->
            var chapterTitle = toc.getChapterTitle(s.startPosition)
            // A chapter heading is written only when it differs from the previous entry's, so
            // consecutive notes from one chapter share one heading. A null title is replaced by
            // the fallback below before it is compared.
            chapterTitle = chapterTitle
                    ?: book?.worksData?.manifest?.title
                            ?: ""
            if (chapterTitle != lastChapter) {
                content.append("$chapterTitle\n\n")
            }
            lastChapter = chapterTitle
            content.append(s.content.toString())
            // The separator is added only between entries, so the text has no trailing blank
            // lines.
            if (i < dataList.size - 1) {
                content.append("\n\n")
            }
        }

        Logger.d("share content = [${content}]")
        return content.toString()
    }

    private fun showLocationShare(fragment: Fragment, shareContent: String, shareTitle: String, requestCode: Int, callback: (Int) -> Unit) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, intent: Intent?) {
                // The receiver unregisters on its first broadcast. The later unregister in
                // onDestroy can then fail, which is why that call is wrapped in runCatching.
                fragment.activity?.unregisterReceiver(this)
                // The chooser adds the picked component to the broadcast it sends through the
                // IntentSender. The callback runs only when a target is reported.
                val shareComponent: ComponentName? = intent!!.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)

                if (shareComponent != null) {
                    callback(requestCode)
                }
            }
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
        val shareIntent = Intent("com.talderex.book.reader.SHARE_ACTION")
        // Setting the package keeps this broadcast inside this app.
        shareIntent.setPackage(fragment.activity?.packageName)

        // On Android 12 and later the PendingIntent must be mutable for the chooser to add the
        // chosen-component extra. FLAG_UPDATE_CURRENT reuses one PendingIntent for each request
        // code.
        val pendingIntent = PendingIntent.getBroadcast(fragment.activity, requestCode, shareIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0))

        val realShareIntent = Intent.createChooser(intent, shareTitle, pendingIntent.intentSender)
        // On Android 13 and later the receiver is registered as not exported, so only this app can
        // deliver the share action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.activity?.registerReceiver(receiver, IntentFilter("com.talderex.book.reader.SHARE_ACTION"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            fragment.activity?.registerReceiver(receiver, IntentFilter("com.talderex.book.reader.SHARE_ACTION"))
        }
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                runCatching { fragment.activity?.unregisterReceiver(receiver) }
            }
        })

        // The chooser starts only after the receiver is registered, so the choice broadcast cannot
        // arrive before anything listens for it.
        fragment.startActivityForResult(realShareIntent, requestCode)
    }
}
