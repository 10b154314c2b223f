// Stands in for kotlinx-coroutines-android 0.30's UI dispatcher (see ../Async.kt): the main
// looper's dispatcher of kotlinx.coroutines 1.x.
package kotlinx.coroutines.experimental.android

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val UI: CoroutineDispatcher = Dispatchers.Main
