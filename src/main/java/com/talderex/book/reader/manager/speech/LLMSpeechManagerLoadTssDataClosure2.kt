/*
 * Loads the state that speech playback starts from for one work, and publishes it through
 * LLMSpeechManager's LiveData fields. It first picks a starting progress, a speaker and a list of
 * chapter ids from the book, ProgressManager and TocRepo. When isPingBai() is true, it resolves a
 * TTS table-of-contents entry and an anchor, and hands the anchor off to a further async task.
 * Otherwise it fetches chapter audio for the chosen speaker and posts one audio item with a
 * percentage offset. Most exit paths post false to loading so the caller's loading state ends.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.manager.WorkCommentableManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.TocRepo
import com.talderex.book.reader.util.ToastUtils

/**
 * Runs as a suspend block on the manager's async context; pos, when given, overrides the stored
 * progress, and useCache and needReacquireFirstChapter each affect only one of the two branches.
 */
internal class LLMSpeechManagerLoadTssDataClosure2(
    private val pos: Position?,
    private val worksId: Int,
    private val useCache: Boolean,
    private val needReacquireFirstChapter: Boolean
) : suspend (AnkoAsyncContext<LLMSpeechManager>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LLMSpeechManager>) {

        var packageId: Int? = pos?.packageId
        LLMSpeechManager.book?.syncTocSafe()
        val currentProgressPageIndex = LLMSpeechManager.book?.getPageForPosition(ProgressManager.ofWorks(worksId).speechProgress.position)
        // True when the chapter being read sits on the same page as the saved speech position; the
        // speech progress is then reused, otherwise the in-memory reading progress is used.
        val reading = LLMSpeechManager.book?.getPageForPosition(LLMSpeechManager.getReadingChapter()) == currentProgressPageIndex
        val defaultProgress = (if (reading) {
            ProgressManager.ofWorks(worksId).speechProgress
        } else {
            ProgressManager.ofWorks(worksId).progressFromMemory
        })
        // Matches the speaker by title against speakerName and falls back to the first supported
        // speaker.
        val defaultTimbre = LLMSpeechManager.supportSpeaker.find { it.title == LLMSpeechManager.speakerName } ?: LLMSpeechManager.supportSpeaker.first()
        // The cached table of contents wins; the remote one is fetched only when the cache gives
        // null.
        val syncTocItems = TocRepo.getTocItemsFromCache(worksId) ?: TocRepo.getTocItemsFromRemote(worksId)
        // Duplicate package ids collapse to one; an empty result falls back to the book's content
        // chapters.
        val chapterIds = syncTocItems.map { it.packageId }.distinct().takeIf { it.isNotEmpty() } ?: LLMSpeechManager.book?.contentChapters?.map { it.packageId }
        // Only a toast is shown here, so execution continues with null or empty ids.
        if (chapterIds.isNullOrEmpty()) ToastUtils.showToast("加载失败，请重试")

        // 评论相关
        try {
            // The result is discarded and a DataLoadException is swallowed, so a comment lookup
            // failure never stops speech loading.
            WorkCommentableManager.getWorksCommentable(worksId)
        } catch (e: DataLoadException) {
        }

        if (LLMSpeechManager.isPingBai()) {
            // With useCache, a list already held in ttsToc skips the repository call.
            val ttsTocList = (if (useCache) LLMSpeechManager.ttsToc.value else null)
                ?: LLMSpeechRepo.getllm_tts_toc(worksId)
            if (ttsTocList.isEmpty()) ToastUtils.showToast("加载失败，请重试")
            LLMSpeechManager.ttsToc.postValue(ttsTocList)

            val progress = pos ?: defaultProgress?.position
            val currentTocItem = progress?.let { LLMSpeechManager.book?.toc?.getTocItemForPosition(it, 2) }
            Logger.d("tts_llm_audio" + currentTocItem?.toString())
            // Prefers the entry for the current package and paragraph, and otherwise takes the
            // first entry that has any anchors.
            val toc =
                ttsTocList.firstOrNull { it.package_id == currentTocItem?.packageId && it.paragraph_id == currentTocItem?.paragraphId && it.tts_anchors!!.isNotEmpty() }
                    ?: ttsTocList.first { it.tts_anchors!!.isNotEmpty() }

            LLMSpeechManager.currentToc.postValue(toc)

            Logger.d("tts_llm_audio" + toc)
            // Picks the anchor that starts at the current paragraph, else the entry's first
            // anchor.
            val currentTTSAnchor = toc.tts_anchors.find {
                currentTocItem?.let { item -> it.start_paragraph_id == item.paragraphId } ?: false
            } ?: toc.tts_anchors?.first()
            Logger.d("tts_llm_audio" + currentTTSAnchor)
            try {
                // With neither an explicit nor a saved position, loading ends here and nothing
                // more is posted.
                val progress = pos ?: defaultProgress?.position ?: run {
                    LLMSpeechManager.loading.postValue(false)
                    return
                }
                val pragraph = LLMSpeechManager.book?.getParagraph(progress)
                var pragraphText = pragraph?.printableText.toString()
                val pragraphTextLength = pragraphText.length
                // Keeps only the last five characters, e.g. length 8 gives substring(3, 8);
                // shorter text is passed on whole.
                if (pragraphTextLength >= 5) {
                    pragraphText = pragraphText.substring(pragraphTextLength - 5, pragraphTextLength)
                }

                // Without an anchor, loading is cleared and the method returns before the UI update
                // below.
                currentTTSAnchor ?: run {
                    LLMSpeechManager.loading.postValue(false)
                    return
                }
                context.doAsync(task = LLMSpeechManagerLoadTssDataClosure2x1(currentTTSAnchor, pragraphText))

            } catch (e: Exception) {

            }

            // Exceptions in the block above are caught, so this update still runs after them, but
            // not after its early returns.
            App.get().runOnUiThread {
                LLMSpeechManager.loading.postValue(false)
                LLMSpeechManager.currentTTSAnchor.postValue(currentTTSAnchor)
            }
        } else {
            // A null chapter list ends the audio branch at once.
            val chapterIdList = chapterIds ?: return
            val audios = LLMSpeechRepo.getAudios(worksId, chapterIdList, defaultTimbre.id)
            if (audios.isNullOrEmpty()) {
                ToastUtils.showToast("加载失败，请重试")
                LLMSpeechManager.loading.postValue(false)
                return
            }

            // An explicit position's package takes precedence over the saved progress package.
            if (packageId == null) {
                packageId = defaultProgress?.packageId
            }

            // Falls back to 1 when the chapter is not found, so the division below keeps a
            // divisor.
            val chapterSize = LLMSpeechManager.book?.getChapterById(packageId)?.paragraphCount?.toFloat()
                    ?: 1F

            val paragraphIndex = (pos ?: defaultProgress?.position)?.paragraphIndex

            // 进度以段落在章节中的比例表示
            val offset = if (packageId == defaultProgress?.packageId) {
                (paragraphIndex?.toFloat()?.div(chapterSize) ?: 0.0F)
            } else {
                // Any other chapter starts from its beginning.
                0F
            }

            val chapterAudioItem = packageId?.let { audioPackageId ->
                audios.find { it.package_id == audioPackageId }
            }

            // Without a matching chapter, the first audio is used only when
            // needReacquireFirstChapter is set; otherwise null is posted.
            val audioItem = chapterAudioItem ?: if (needReacquireFirstChapter) audios.firstOrNull() else null
            App.get().runOnUiThread {
                // The item is reposted only if its stream URL differs or nothing is speaking, e.g.
                // paragraph 30 of 120 gives offset 0.25, stored as 25.
                if (LLMSpeechManager.currentData.value?.hls_url != audioItem?.hls_url || !LLMSpeechManager.isSpeaking) {
                    LLMSpeechManager.currentData.postValue(audioItem?.apply { this.offset = (offset * 100).toInt() })
                }
                LLMSpeechManager.loading.postValue(false)
            }
        }
    }
}
