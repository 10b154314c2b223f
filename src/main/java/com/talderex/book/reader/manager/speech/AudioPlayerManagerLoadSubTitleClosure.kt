/*
 * Downloads the subtitle for an audio URI and publishes it through currentSubTitle.
 */
package com.talderex.book.reader.manager.speech

import android.net.Uri

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.helper.DownloadHelper

import java.net.URL

/**
 * 获取字幕
 */
internal class AudioPlayerManagerLoadSubTitleClosure(
        private val uri: String?
) : suspend (AnkoAsyncContext<AudioPlayerManager>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AudioPlayerManager>) {
        // The same string is parsed both as an Android Uri and as a URL. A null or malformed uri
        // throws here, before anything is posted.
        val subTitle = DownloadHelper(Uri.parse(uri)).downloadSubTitle(URL(uri))
        AudioPlayerManager.currentSubTitle.postValue(subTitle)
    }
}
