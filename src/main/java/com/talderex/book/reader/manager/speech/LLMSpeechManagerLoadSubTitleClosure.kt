/*
 * Downloads and parses the subtitle at the given URI inside a coroutine, then publishes the lines
 * to currentSubTitle with postValue so the background work can update the LiveData.
 */
package com.talderex.book.reader.manager.speech

import android.net.Uri

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.helper.DownloadHelper

import java.net.URL

internal class LLMSpeechManagerLoadSubTitleClosure(private val uri: String) :
    suspend (AnkoAsyncContext<LLMSpeechManager>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<LLMSpeechManager>) {
        LLMSpeechManager.currentSubTitle.postValue(
            DownloadHelper(Uri.parse(uri))
                .downloadSubTitle(URL(uri))
        )
    }
}
