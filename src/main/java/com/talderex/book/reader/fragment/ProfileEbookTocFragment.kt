/*
 * Shows one work's table of contents as a list that cannot be pulled to refresh. onLoadData
 * fetches the Toc for worksId through Book. It turns each entry into an EbookTocItemEntity, or
 * returns a single empty-hint item when there are no entries. onItemsRegister binds a view binder
 * to each of those two item types.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.EbookTocItemEntity
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.ProfileEbookTocItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

class ProfileEbookTocFragment : BaseRecyclerListFragment<Any>() {
    init {
        setTitle(R.string.panel_tab_book_catalog)
    }

    /**
     * Resolved lazily from the fragment arguments, and falls back to 0 when KEY_WORKS_ID was not
     * supplied.
     */
    private val worksId by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enablePullToRefresh(false)
        useThemedToolbar()
    }

    override fun onLoadData(): List<Any> {
        val tocInfo: Toc = Book.getTocFromLocalOrRemote(worksId)

        val tocList = tocInfo.tocList

        // A null tocList and an empty tocList both lead to the hint item; the elvis fallback below
        // only satisfies the nullable type.
        return if (tocList.isNullOrEmpty().not()) {
            (tocList ?: emptyList()).map { EbookTocItemEntity(it) }

        } else {
            listOf(PageEmptyHintEntity("本作品没有目录"))
        }
    }

    override fun customizeRecyclerView(recyclerView: RecyclerView?) {
        list?.topPadding = 20.dp
        list?.bottomPadding = 20.dp
        context?.let {
            // The colour comes from a theme attribute that needs a Context, so the background is
            // left unchanged while the fragment is detached.
            list?.backgroundColor = Res.getThemeColor(it, R.attr.white_ffffff)
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // The hint binder is given an empty lambda, so the hint item does nothing of its own.
        adapter?.register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder {
        })
        adapter?.register(EbookTocItemEntity::class.java, ProfileEbookTocItemViewBinder())
    }

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }
}
