/*
 * Lists one work's bookmarks grouped under chapter-title headers, with a floating header that
 * follows the group at the top of the list. loadData reads the book and bookmarks on a background
 * thread and computes each bookmark's progress percentage. It then hands off to onLoadSucceed on
 * the UI thread, which mixes title Strings and Bookmark objects into the shared items list. The
 * adapter draws that list with one binder per type, and the sticky-header listener scans the same
 * list for the current and next title. Clicking a bookmark opens the reader, and deleting one
 * works in the background and then reloads everything.
 */
package com.talderex.book.reader.fragment.ugc

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Bookmark
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.WorksUgcFragment
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.StickyHeaderOnScrollListener
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.manager.BookmarkManager
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.UgcItemHeaderView
import com.talderex.book.reader.viewbinder.BookMarkChapterTitleViewBinder
import com.talderex.book.reader.viewbinder.BookMarkViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import java.util.UUID

class UgcBookmarkFragment : BaseEndlessRecyclerListFragment<Bookmark>(), WorksUgcFragment.IUgc,
    TrackablePage {
    /**
     * Falls back to 0 when the argument is missing.
     */
    private val worksId: Int by lazy { arguments?.getInt(ARG_WORKS_ID) ?: 0 }
    var works: BaseWorks? = null
    var manifest: Manifest? = null

    init {
        disableForceDark()

        setTitle(R.string.panel_tab_bookmark)
        setPageEmptyHint(R.string.text_bookmark_empty, false)
        // With pull-to-refresh off, the list reloads only on view creation and after a delete.
        enablePullToRefresh(false)
    }

    override fun getPageInfo(): PageInfo
        = Page.UserBookmark(worksId)

    /**
     * No lister is supplied; loadData fills items directly.
     */
    override fun onCreateLister(): ILister<Bookmark>? {
        return null
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        val delegate = BookMarkViewBinder(worksId).apply {
            getData = object : BookMarkViewBinder.GetData {
                // Getters read the fragment fields on each access, so the binder sees the manifest
                // set by the latest load.
                override val manifest: Manifest? get() = this@UgcBookmarkFragment.manifest
                override val works: BaseWorks? get() = this@UgcBookmarkFragment.works
            }
            onDelete = {
                doDelete(it)
            }
            onClick = {

                val position: Position? = if (it.isBookmarkValid) {
                    it.position
                } else {
                    val book = Book.get(worksId)
                    val chapter = book?.getChapterById(it.packageId)
                    if (chapter is PreviewChapter) {
                        book.getPositionForChapter(chapter)
                    } else {
                        book?.getPositionForPage(
                            (Book.get(worksId)?.pageCount ?: 1) - 1
                        )
                    }
                }

                val intent = ReaderProxyActivity.intent(this@UgcBookmarkFragment)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .mBookId(worksId)
                    .positionToShow(position)
                    .checkPurchase(true).get()

                PageOpenHelper.from(view).open(intent)
            }
        }

        // Both row types are registered because items mixes Bookmark rows with String chapter
        // headers.
        adapter.register(Bookmark::class.java, delegate)
        adapter.register(
            String::class.java,
            BookMarkChapterTitleViewBinder()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.addOnScrollListener(
            StickyHeaderOnScrollListener(
                topView!!,
                findCurrentHeaderData = {
                    if (items[it] is Bookmark) {
                        // The nearest title before a bookmark names its group. For [Ch1, b1, b2,
                        // Ch2, b3], index 2 gives Ch1 and index 3 gives Ch2, and a bookmark with
                        // no earlier title gives "".
                        items.subList(0, it)
                            .lastOrNull { it is String } ?: ""
                    } else if (items[it] is String) {
                        items[it] as String
                    } else {
                        ""
                    }
                },
                findNextHeaderPosition = { headerData, currentIndex ->
                    (currentIndex until items.size).firstOrNull { i ->
                        items[i].let { tmp -> tmp is String && tmp != headerData }
                    } ?: -1
                },
                onHeaderDataChanged = {
                    (topView as? UgcItemHeaderView)?.title = it.toString()
                },
            )
        )

        // Loaded after the scroll listener is attached, so the first data already updates the
        // header.
        loadData()
    }

    /**
     * The deletion runs off the UI thread; the toast and a full reload then run on the UI thread.
     */
    private fun doDelete(uuid: UUID) = doAsync {
        BookmarkManager.ofWorks(worksId).apply {
            deleteBookMark(uuid)
        }
        uiThread {
            ToastUtils.showToast("删除成功")
            loadData()
        }
    }

    override fun loadData() {
        doAsync {
            val book = Book.get(worksId)
            val bookmarks = BookmarkManager.ofWorks(worksId).listAllBookmarks()
            // Progress is truncated to a whole percentage of pages, e.g. page 37 of 200 gives 3700
            // / 200 = 18.5, shown as 18. Without a book, progress stays unchanged.
            bookmarks.forEach {
                book?.let { book ->
                    it.progress =
                        ((book.getPageForPosition(it.position) * 100).toFloat() / book.pageCount)
                            .toInt()
                }
            }
            uiThread {
                onLoadSucceed(bookmarks, book?.manifest)
            }
        }
    }

    private fun onLoadSucceed(list: List<Bookmark>, manifest: Manifest?) {
        this.manifest = manifest
        items.clear()
        // A null manifest leaves items empty, so the empty hint shows even when bookmarks exist.
        manifest?.let {
            // Starting from the book title means bookmarks whose chapter title falls back to it
            // get no header. A header is added only when the title differs from the previous
            // bookmark's, so a chapter that appears again later gets a second header.
            var lastTitle: String? = it.title
            list.forEach { bookmark ->
                val toc = Toc.getTocFromCache(it.id)
                var title = toc.getChapterTitle(bookmark.position) ?: it.title
                title?.let {
                    if (lastTitle != title) {
                        items.add(it)
                        lastTitle = it
                    }
                }
                items.add(bookmark)
            }
        }

        if (items.isNotEmpty()) {
            dismissPageEmptyHint()
        } else {
            showPageEmptyHint()
        }
        // Replaces and fully redraws the list, then refreshes the floating header for the new
        // items.
        adapter?.items = items
        adapter?.notifyDataSetChanged()
        updateTopView()
    }


    /**
     * The header is drawn over the list instead of above it.
     */
    override fun topViewFloatOnRecyclerview() = true

    override fun onCreateTopView(): View? {

        // The initial title is the first String in items, and the header is hidden while there is
        // none or it is empty.
        return UgcItemHeaderView(requireContext()).apply {
            val title = items.find {
                it is String
            } as? String

            title?.let {
                setTitle(it)
            }
            showIf(title != null && title.isNotEmpty())
        }
    }

    companion object {
        private const val ARG_WORKS_ID = "key_works_id"
    }
}
