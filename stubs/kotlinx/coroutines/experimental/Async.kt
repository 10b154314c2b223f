// Stands in for the pre-1.0 kotlinx.coroutines API (package kotlinx.coroutines.experimental):
// the registry still serves 0.30.2, but it is built on the experimental coroutines of Kotlin 1.2,
// which Kotlin 2 cannot compile against. async on a given context, over kotlinx.coroutines 1.x.
package kotlinx.coroutines.experimental

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async as asyncInScope

fun <T> async(context: CoroutineContext = Dispatchers.Default, block: suspend CoroutineScope.() -> T): Deferred<T> =
    CoroutineScope(context).asyncInScope(block = block)
