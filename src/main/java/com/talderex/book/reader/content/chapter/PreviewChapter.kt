/*
 * Represents a preview-mode chapter tied to one package id. It reports that id, renders a
 * ChapterPreviewPageView for the works and package, and uses the package's table-of-contents title
 * as its text. The lockStatus getter rebuilds the status-annotated table of contents from cached
 * works and manifest data, but only while a book player is current.
 */
package com.talderex.book.reader.content.chapter

import android.content.Context
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.view.chapter.ChapterPreviewPageView
import com.talderex.book.reader.view.page.AbsPageView

/**
 * 在##预览模式##下的预览页面
 *
 * @param packageId  对应的 packageId
 */
class PreviewChapter(bookId: Int, private val packageId: Int) : PseudoChapter(bookId), IBodyChapter {
    /**
     * Returns the packageId passed to the constructor, as chapters marked with IBodyChapter must.
     */
    override fun getPackageId(): Int {
        return packageId
    }

    // 一页预览页
    override fun getPageView(context: Context, pageIndex: Int): AbsPageView {
        // Each pageIndex gets the same kind of view, and the index itself is never read.
        val pageView = ChapterPreviewPageView(context)
        pageView.setData(worksId, packageId)
        return pageView
    }

    override fun getText(): String {
        return try {
            // If no toc item has this id, the text is an empty string; an exception instead falls
            // back to the PseudoChapter text.
            val tocItem = book.toc.getTocById(packageId)

            StringBuilder()
                    .append(tocItem?.displayTitle ?: "")
                    .toString()
        } catch (e: Exception) {
            e.printStackTrace()

            super.getText()
        }
    }

    private val lockStatus: TocItem?
        get() {
            val preChapterId = book.tocData?.value?.getTocById(packageId)
            if (BookPlayerManager.currentPlayer != null) {
                book?.tocData?.value?.tocList?.let {
                    worksRepo.getFromCacheSafe(book.bookId)?.let { baseWorks ->
                        val manifest = Manifest.getFromCacheSafe(worksId)
                        val list = Toc.initTocItemsWithStatus(it, baseWorks, manifest)
                        // The item is matched by the position of the toc entry found for
                        // packageId.
                        return (list?.first { tocItem -> tocItem.position == preChapterId?.position })
                    }
                }
            }
            return null
        }
}
