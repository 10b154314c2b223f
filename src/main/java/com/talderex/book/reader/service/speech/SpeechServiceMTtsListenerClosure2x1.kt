/*
 * Receives events from the speech engine and relays them to the first registered remote callback,
 * which also supplies the text to speak. Errors and progress saving are relayed on a background
 * task through doAsync. Text requests, progress and completion are relayed on the calling thread.
 * After each completed part the engine is restarted to fetch more text unless finished is set; the
 * binder's prepare clears the flag and onWorksReadFinished sets it.
 */
package com.talderex.book.reader.service.speech

import android.text.TextUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.SpeechInterface

class SpeechServiceMTtsListenerClosure2x1(private val speechService: SpeechService)
    : SpeechInterface.SpeechListener {

    /**
     * Set once the whole works has been read, which stops onCompleted from starting another part.
     */
    var finished = false

    override fun onSpeakError(errorCode: Int) {
        doAsync {
            speechService.callRemote {
                speechService.icallbacks
                        ?.getBroadcastItem(0)
                        ?.onSpeakError("语音合成失败，错误码：" + errorCode)
            }

        }
    }

    override fun onError(errStr: String) {
        doAsync {
            speechService.callRemote {
                speechService.icallbacks
                        ?.getBroadcastItem(0)
                        ?.onSpeakError(errStr)
            }
        }
    }

    override fun saveProgress() {
        Logger.d("saveProgress")
        doAsync {
            speechService.callRemote {
                speechService.icallbacks
                        ?.getBroadcastItem(0)
                        ?.saveProgress()
            }
        }
    }

    override fun getNextText(): String {
        Logger.d("获取文本")
        // Waits on the remote client for the next chunk. The result is cast to a nullable String,
        // so a null from the call passes through.
        val nextText = speechService.callRemote {
            speechService.icallbacks
                    ?.getBroadcastItem(0)
                    ?.getReadingText()
        } as String?

        if (TextUtils.isEmpty(nextText)) {
            // With no more text, progress is saved, the engine is paused and an empty string goes
            // back to the engine.
            saveProgress()
            speechService.speechImpl.pause()
        }

        return nextText ?: ""
    }

    override fun onSpeakBegin() {
        Logger.d("开始播放")
    }

    override fun onSpeakPaused() {
        Logger.d("暂停播放")
    }

    override fun onSpeakResumed() {
        Logger.d("继续播放")
    }

    override fun onSpeakProgress(totalProgress: Int, startPos: Int, endPos: Int) {
        speechService.callRemote {
            speechService.icallbacks
                    ?.getBroadcastItem(0)
                    ?.onProgressChanged(totalProgress, startPos, endPos)
        }
    }

    override fun onCompleted() {
        Logger.d("本部分播放完成")

        speechService.callRemote {
            speechService.icallbacks
                    ?.getBroadcastItem(0)
                    ?.onComplete()
        }

        // For example, after onWorksReadFinished sets finished to true, playback ends with this
        // part instead of restarting.
        if (!finished) {
            Logger.d("开始播放下一部分")
            speechService.speechImpl.start()
        }
    }
}
