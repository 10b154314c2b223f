/*
 * Lists AI-generated summaries for a works' table of contents in an endless recycler list fetched
 * from WorksManager by works id. Tapping an entry opens the reader at the matching
 * table-of-contents position. After the first load, an empty list gets a single hint row;
 * otherwise the works id is inserted at the top as a header row, bound by TocHeaderViewBinder.
 */
package com.talderex.book.reader.fragment

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Bundle
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.WorksManager
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.TocHeaderViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Default arguments keep a no-arg constructor. The works id is kept in the arguments, so a page
 * the system makes again with that constructor reads the same works; its host gives it the click
 * callback again (TocAndSummaryDialog).
 */
class AiSummaryFrag(worksId: Int = 0, var click: () -> Unit = {}) : BaseEndlessRecyclerListFragment<AISummary>() {

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }

    init {
        // Inside init the constructor parameter is read, not the lazy property, so the given id
        // goes into the arguments; the property later reads it back, or 0 if it is absent.
        bindArgument(KEY_WORKS_ID, worksId)
    }

    val worksId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    override fun onCreateLister(): ILister<AISummary> {
        // The lister is cast unchecked to ILister<AISummary>.
        val lister = WorksManager.getAISummary(worksId)
        return lister as ILister<AISummary>
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(AISummary::class.java, AiTocBinder { tocItem ->
            val item = Book.get(worksId)?.toc?.tocList?.find { it.paragraphId == tocItem.paragraph_id && it.packageId.toLong() == tocItem.package_id }
            val intent = ReaderProxyActivity.intent(app)
                .flags(FLAG_ACTIVITY_CLEAR_TOP)
                .mBookId(worksId)
                .positionToShow(item?.position)
                .get()
            PageOpenHelper.from(this).open(intent)
            // The host callback runs after the reader intent is opened.
            click.invoke()
        })
        // header items are added as boxed Integer, so register the object type
        adapter.register(Int::class.javaObjectType, TocHeaderViewBinder())
        adapter.register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder {

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list?.setBackgroundColor(getThemedColor(R.attr.background_container))
        list?.params {
            heightMatchParent()
        }
        list?.isVerticalScrollBarEnabled = false
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // Example: an empty result becomes [hint] with a full refresh, while [a, b] becomes
        // [worksId, a, b] and only position 0 is announced as inserted.
        if (items.isEmpty()) {
            items.add(PageEmptyHintEntity("本作品没有大纲"))
            adapter?.notifyDataSetChanged()
        } else {
            items.add(0, worksId)
            adapter?.notifyItemInserted(0)
        }

    }

}
