/*
 * Calls in sequence the update checks for works tags, works kinds and VIP works kinds, then syncs
 * hot search words and the recommend setting; a thrown exception skips the remaining calls.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.recommend.RecommendRepo
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.WorksKindManager
import com.talderex.book.reader.repo.WorksTagsRepo
import com.talderex.book.reader.repo.WorksVipKindManager
import kotlinx.coroutines.CoroutineScope

internal class HomeActivityInitTaskClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WorksTagsRepo.checkUpdateWorksTags()
        WorksKindManager.checkUpdateWorksKinds()
        WorksVipKindManager.checkUpdateWorksKinds()
        SearchRepo.HotWordsRepo.syncHotSearchWords()
        RecommendRepo.syncRecommendSetting()
    }
}
