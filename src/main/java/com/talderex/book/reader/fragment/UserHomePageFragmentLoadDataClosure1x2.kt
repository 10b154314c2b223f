/*
 * Suspending load step that fetches profile visibility for userId and stores it in privacySetting.
 * It then pushes the value to each fragment in fragmentList on the main thread, updates library
 * data, dismisses loading and loads the current tab's list. On failure it logs, dismisses loading
 * and shows an error page whose retry calls loadData.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.userRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserHomePageFragmentLoadDataClosure1x2(
    private val fragment: UserHomePageFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            runCatching { userRepo.getUserProfileVisibility(userId) }
                .onFailure {
                    Logger.e(it)
                    dismissPageLoading()
                    showLoadErrorPage(it) { loadData() }
                    // Returns from invoke itself, so no later step runs after a failed fetch.
                    return
                }
                .onFailure {
                    Logger.e(it)
                    dismissPageLoading()
                    return
                }
                .onSuccess { privacySetting = it }

            // Stops here if the stored setting is still null.
            val visibility = privacySetting ?: return

            withContext(Dispatchers.Main) {
                fragmentList.forEach { it.updatePrivacySetting(visibility) }
            }
            updateLibraryData()
            dismissPageLoading()

            // Nothing is loaded when currentFrag is null.
            currentFrag?.loadListData()
        }
    }
}
