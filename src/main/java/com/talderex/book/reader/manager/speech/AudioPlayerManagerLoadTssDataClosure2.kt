/*
 * Loads the TTS audio list for a works and chooses which chapter's audio becomes current. It
 * settles which progress to resume from, which speaker to use and which chapter ids to request.
 * Then it fetches audio for those ids, posts the list to ttsData, and reports a failure or a
 * purchase requirement when the list is empty. Finally it derives a start offset as a percentage
 * of paragraphs and, on the UI thread, posts the chosen item to currentData.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.fragment.reader.NeedPurchase
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.manager.WorkCommentableManager
import com.talderex.book.reader.util.ToastUtils

/**
 * 获取音频Task
 */
internal class AudioPlayerManagerLoadTssDataClosure2(
        private val pos: Position?,
        private val worksId: Int,
        private val needReacquireFirstChapter: Boolean
) : suspend (AnkoAsyncContext<AudioPlayerManager>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AudioPlayerManager>) {
        val selectedPackageId = pos?.packageId

        // Syncs the table of contents first, so the page lookups and tocData read below see the
        // synced data.
        AudioPlayerManager.getBook()?.syncTocSafe()

        //朗读的章节
        val chapterPageId = AudioPlayerManager.getBook()?.getPageForPosition(ProgressManager.ofWorks(worksId).speechProgress.position)
        //阅读的章节
        val packagePageId = AudioPlayerManager.getBook()?.getPageForPosition(AudioPlayerManager.getReadingChapter())
        //朗读的章节是否和阅读的章节一致
        val usePlayProgress = chapterPageId == packagePageId
        // Speech progress is resumed only when the spoken and read chapters match; otherwise
        // in-memory reading progress is used, so playback follows the reader. If getBook() is
        // null, both ids are null and speech progress is used.
        val workProgress = if (usePlayProgress) {
            ProgressManager.ofWorks(worksId).speechProgress
        } else {
            ProgressManager.ofWorks(worksId).progressFromMemory
        }

        // With no title match, the first supported speaker is used; first() throws if
        // supportSpeaker is empty.
        val currentSpeaker = AudioPlayerManager.supportSpeaker.find {
            it.title == AudioPlayerManager.speakerName
        } ?: AudioPlayerManager.supportSpeaker.first()

        val toc = AudioPlayerManager.getBook()?.tocData?.value?.tocList
        // Chapter ids from the toc, falling back to the content chapters
        val tocIds = toc?.map { it.packageId }?.distinct()?.let {
            if (it.isEmpty()) {
                AudioPlayerManager.getBook()?.contentChapters?.map { c -> c.packageId }
            } else {
                it
            }
        } ?: AudioPlayerManager.getBook()?.contentChapters?.map { c -> c.packageId }
        // This toast warns and stops the load when the ids are null or empty.
        if (tocIds.isNullOrEmpty()) {
            ToastUtils.showToast("加载失败，请重试")
            return
        }

        //版权
        val worksCommentable = WorkCommentableManager.getWorksCommentable(worksId)
        val result = AudioBookRepo.getAudios(
                worksId = worksId,
                packages = tocIds ?: return,
                speaker = currentSpeaker.id)
        AudioPlayerManager.ttsData.postValue(result)
        // ttsData is posted even when it is empty. An empty result shows the retry toast when
        // reading is allowed and otherwise starts the purchase flow; execution continues either
        // way.
        if (result.isNullOrEmpty()) {
            if (worksCommentable.is_allowed_to_read()) {
                ToastUtils.showToast("加载失败，请重试")
            } else {
                AudioPlayerManager.needPurchase()
                EventBusUtils.post(NeedPurchase)
            }
        }

        //selectedPackageId 是否有选中章节
        //speechProgress.packageId 播放进度
        val pid = selectedPackageId ?: workProgress.packageId
        // A chapter that cannot be found yields a divisor of 1.
        val paragraphCount = AudioPlayerManager.getBook()?.getChapterById(pid)?.paragraphCount?.toFloat() ?: 1.0f
        val currentParagraph = (pos ?: workProgress.position).paragraphIndex
        // Offset is kept only when the target chapter is the progress chapter. For example,
        // paragraph 5 of 20 gives 0.25, stored below as 25. A different chosen chapter starts at
        // 0.
        val offset = if (pid == workProgress.packageId) {
            currentParagraph / paragraphCount
        } else {
            0.0f
        }

        var item = result.find {
            it.package_id == pid
        }
        // Without a match for pid, the first item is used only if needReacquireFirstChapter is
        // set; otherwise item stays null.
        if (item == null && needReacquireFirstChapter) {
            item = result.firstOrNull()
        }

        App.get().runOnUiThread {
            //如果不是同一个音频 需要切换
            if ((AudioPlayerManager.currentData.value?.hls_url != item?.hls_url) || !AudioPlayerManager.isSpeaking()) {
                AudioPlayerManager.currentData.postValue(item?.apply {
                    this.offset = (offset * 100).toInt()
                })
            }
        }
    }
}
