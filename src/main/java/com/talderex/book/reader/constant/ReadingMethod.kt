/*
 * Source-only annotation whose companion gives the two reading modes as ints.
 */
package com.talderex.book.reader.constant

/**
 * 阅读方式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ReadingMethod {
    companion object {
        const val METHOD_READ = 0 // 阅读
        const val METHOD_TTS = 1 // 语音
    }
}
