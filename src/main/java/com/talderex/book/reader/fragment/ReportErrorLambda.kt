/*
 * Error handler that shows a request error on the main thread inside the fragment's
 * lifecycleScope, so the launched work is cancelled once that lifecycle is destroyed.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportErrorLambda(val fragment: BookShelfItemMoreDialogFragment) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        // If the fragment is not a LifecycleOwner, the error is dropped and nothing shows.
        val owner = fragment as? LifecycleOwner
        owner?.lifecycleScope?.launch(
            Dispatchers.Main) {
            ShowRequestErrorLambda(e).run()
        }
    }
}
