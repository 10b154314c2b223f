package com.talderex.book.reader.extension

import java.lang.ref.WeakReference

//####################################################################
//region Extension for Anko async/uiThread
//####################################################################

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)
//endregion
