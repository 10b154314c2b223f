/*
 * Asks versionRepo to prompt for an app update when needed; the coroutine scope argument is not
 * used.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.repo.versionRepo
import kotlinx.coroutines.CoroutineScope

internal class HomeActivityOnCreateClosure3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        versionRepo.promptAppUpdateIfNeeded()
    }
}
