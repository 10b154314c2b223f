package com.talderex.book.reader.fragment

// Adapts a plain error callback to a suspend function
internal class GeneralBottomInnerFragmentSendRequestClosure(private val callback: (error: Throwable) -> Unit) :
  suspend (Throwable) -> Unit {
  override suspend fun invoke(e: Throwable) {
    callback(e)
  }
}
