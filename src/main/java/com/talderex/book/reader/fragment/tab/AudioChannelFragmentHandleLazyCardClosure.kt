/*
 * Suspending Throwable handler object, usable wherever a suspend (Throwable) -> Unit callback is
 * expected.
 */
package com.talderex.book.reader.fragment.tab

internal class AudioChannelFragmentHandleLazyCardClosure : suspend (Throwable) -> Unit {

    // 延迟加载卡片失败时不做处理
    override suspend fun invoke(e: Throwable) {
    }
}
