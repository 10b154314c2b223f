/*
 * Shows one reader page as a RecyclerView item through MultiType. Each holder wraps an
 * AbsPageViewDecorator. Binding looks up the Book by id and picks a chapter: a LastPageChapter for
 * a preview-end entity, otherwise the chapter that contains the page. It asks that chapter for a
 * page view and installs it in the decorator. It then sizes both views from the last PageMetrics
 * window width, ReaderActivity.showPadModeLayout, TouchPage.isReaderModeHorizon and the page's
 * contentHeight, so these flags must be current before a rebind.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.content.chapter.LastPageChapter
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.view.page.AbsPageView
import com.talderex.book.reader.view.page.AbsPageViewDecorator
import com.talderex.book.reader.view.page.TouchPage
import com.drakeet.multitype.ItemViewBinder

class ReaderPageViewBinder : ItemViewBinder<ReaderPageViewBinder.PageViewEntity, ReaderPageViewBinder.PageViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PageViewHolder {
        val view = AbsPageViewDecorator(inflater.context)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, entity: PageViewEntity) {
        holder.bindData(entity)
    }

    data class PageViewEntity(val bookId: Int, val pageNo: Int, val isPreviewEnd: Boolean = false)

    inner class PageViewHolder(val pageView: AbsPageViewDecorator) : RecyclerView.ViewHolder(pageView) {
        fun bindData(entity: PageViewEntity) {
            // If the book or its chapter is not found, binding stops early, and the decorator
            // keeps whatever page and size it had from an earlier bind.
            val book = Book.get(entity.bookId) ?: return
            val chapter: Chapter = if (entity.isPreviewEnd) {
                LastPageChapter(entity.bookId)
            } else {
                book.getChapterByPage(entity.pageNo) ?: return
            }
            // A preview-end page always asks for page index 0, from a second LastPageChapter
            // instance. setPage below still receives entity.pageNo.
            val absPageView = if (entity.isPreviewEnd) {
                LastPageChapter(entity.bookId).getPageView(pageView.context, 0)
            } else {
                chapter.getPageView(pageView.context, entity.pageNo)
            }
            // Page info is fetched for entity.pageNo even for preview-end entities. The branches
            // below use its contentHeight.
            val pageInfo = book.getPageInfo(entity.pageNo)

            absPageView.setPage(entity.bookId, entity.pageNo)
            pageView.setAbsPage(absPageView)
            // 重置尺寸
            val windowWidth = PageMetrics.getLast().windowWidth
            params(pageView) {
                if (ReaderActivity.showPadModeLayout) {
                    // Pad mode uses half the last measured window width, truncated. For example,
                    // 1601f becomes 800 px.
                    width((windowWidth / 2).toInt())
                } else {
                    widthMatchParent()
                }
                // Horizontal mode fills the parent height. Vertical mode wraps, so each page takes
                // the height of its inner page view.
                if (TouchPage.isReaderModeHorizon) {
                    heightMatchParent()
                } else {
                    heightWrapContent()
                }
            }
            if (absPageView is AbsPageView.ContentAbsPageView) {
                params(absPageView) {
                    if (TouchPage.isReaderModeHorizon) {
                        heightMatchParent()
                    } else {
                        // Vertical content pages get a fixed height: contentHeight truncated to
                        // Int, so 812.7f becomes 812.
                        height(pageInfo.contentHeight.toInt())
                    }
                    widthMatchParent()
                }
            } else {
                params(absPageView) {
                    if (TouchPage.isReaderModeHorizon) {
                        heightMatchParent()
                    } else {
                        // Non-content pages use contentHeight only when it is positive. A value of
                        // 0f or less falls back to wrap content.
                        if (pageInfo.contentHeight > 0f) {
                            height(pageInfo.contentHeight.toInt())
                        } else {
                            heightWrapContent()
                        }
                    }
                    widthMatchParent()
                }

                // If the page has this root child, it fills a fixed-height parent. Otherwise it
                // wraps, matching the choice made for its parent just above.
                absPageView.findViewById<View>(R.id.virtual_chapter_abs_root)?.let {
                    params(it) {
                        if (TouchPage.isReaderModeHorizon) {
                            heightMatchParent()
                        } else {
                            if (pageInfo.contentHeight > 0f) {
                                heightMatchParent()
                            } else {
                                heightWrapContent()
                            }
                        }
                        widthMatchParent()
                    }
                }
            }
        }
    }
}
