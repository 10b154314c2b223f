/*
 * Provides a full-screen drawer panel for picking a works kind inside a filter container. The
 * panel reads the container's current WorksFilter and uses its list id to look up the matching
 * WorksKind in a cache, storing the result in worksKindData. When a kind is chosen, the panel
 * builds a new filter from the current one and hands it back through onFilterChanged. The panel
 * only sees a filter once setContainer has run. setContainer fills worksKindData in the
 * background, while showPanel fills it again on the calling thread, so both write the same field.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.constant.StorePageId
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.helper.WorksFilterContainer
import com.talderex.book.reader.repo.WorksKindManager
import com.talderex.book.reader.util.ViewUtils
import org.jetbrains.anko.matchParent

class WorksFilterKindPanel : DrawerLayout, BaseFilterView.FilterPanel<WorksFilterContainer> {
    /**
     * Supplies the current filter and receives each rebuilt one; null until setContainer is
     * called.
     */
    var filterContainer: WorksFilterContainer? = null
    private var isVipCategory = false
    private val worksKindRepo by lazy { WorksKindManager }
    /**
     * Holds the kind resolved for the current filter's list id; changeFilter compares against it
     * to decide whether tags are cleared.
     */
    var worksKindData: WorksKind? = null


    constructor(context: Context) : super(context) {
        // Every constructor forces match_parent in both directions so the drawer fills its parent.
        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
    }

    /**
     * Returns this so the setter can be chained when the panel is built.
     */
    fun setIsVipCategory(isVip: Boolean): WorksFilterKindPanel {
        isVipCategory = isVip
        return this
    }

    private fun updateShowState() {
        val filter = if (filterContainer != null) {
            (filterContainer!!.currentFilter)
        } else {
            null
        }
        // A missing container or a filter that is not a WorksFilter passes null as the cache key.
        worksKindData =
            worksKindRepo.getFromCache(if (filter != null) (filter as? WorksFilter)?.worksListId else null)


        // Only a non-root kind looks up its index kind and root; -1 is passed when the parent id
        // is unknown.
        if (worksKindData?.isRoot == false) {

            // Uses the kind just loaded from the cache for the filter's list id.
            val category = worksKindData ?: return
            val parent = worksKindRepo.getIndexKindFor(category.id)
            val root = worksKindRepo.getRootKindFor(parent?.parentId ?: -1)
        }

    }

    /**
     * Builds a filter for the chosen kind from the current filter, adjusts the sort, price and
     * progress settings for the kind's page, then passes the result to the container.
     */
    private fun changeFilter(category: WorksKind) {

        val filter = if (filterContainer != null) {
            (filterContainer!!.currentFilter as? WorksFilter)
        } else {
            null
        }

        val builder = filter?.edit()
        // Without a current WorksFilter, newFilter stays null, and onFilterChanged then receives
        // null.
        val newFilter = if (filter != null && builder != null) {
            builder.id(category.id)
        } else {
            null
        }


        // Switching to a kind other than the resolved one drops the tag selection; re-picking the
        // same kind keeps the tags.
        if (category != worksKindData && newFilter != null) {
            (newFilter as? WorksFilter.Builder)?.tags(null)
        }

        // A non-root kind takes its parent from its index kind, while a root kind uses its own
        // parentId.
        val parentCategoryId = if (!category.isRoot) {
            worksKindRepo.getIndexKindFor(category.id)?.parentId
        } else {
            category.parentId
        }

        // On the original page, a price-ascending or sales sort becomes hot, and a promotion-only
        // or rebate filter resets priceKind to 0.
        if (parentCategoryId == StorePageId.ORIGINAL) {
            if (filter?.worksListSort == FilterItem.PRICE_ASC.item
                || filter?.worksListSort == FilterItem.SALES.item
            ) {
                (newFilter as? WorksFilter.Builder)?.sort(FilterItem.HOT.item)
            }

            if (filter?.isPromotionOnly!! || filter?.isRebate!!) {
                (newFilter as? WorksFilter.Builder)?.priceKind(0)
            }
        } else {
            (newFilter as? WorksFilter.Builder)?.writingProgress(0)
            // Outside the original page, writing progress has just been reset to 0, and a price
            // kind of 3 is also reset to 0.
            if (filter?.priceKind == 3) {
                (newFilter as? WorksFilter.Builder)?.priceKind(0)
            }
        }

        // build runs only when a builder was made.
        filterContainer?.onFilterChanged(newFilter?.build())
    }

    override fun setContainer(container: WorksFilterContainer) {
        filterContainer = container

        // The lookup runs in the background, so worksKindData may change after setContainer has
        // returned.
        doAsync {
            val filter = if (filterContainer != null) {
                (filterContainer!!.currentFilter as? WorksFilter)
            } else {
                null
            }
            worksKindData =
                worksKindRepo.getFromCache(if (filter != null) (filter as? WorksFilter)?.worksListId else null)

        }

    }

    override fun showPanel() {
        // The panel starts its show animation first and then resolves the kind synchronously, so
        // updateShowState works on a fresh lookup.
        ViewUtils.visibleWithAnim(R.anim.push_top_in, this)
        val filter = if (filterContainer != null) {
            (filterContainer!!.currentFilter as? WorksFilter)
        } else {
            null
        }

        worksKindData =
            worksKindRepo.getFromCache(if (filter != null) (filter as? WorksFilter)?.worksListId else null)

        updateShowState()
    }

    override fun hidePanel() {
        // Only animates the panel out; the filter and the resolved kind are kept.
        ViewUtils.invisibleWithAnim(R.anim.push_top_out, this)
    }

    /**
     * Both specs are rewritten to EXACTLY with their given sizes, so a parent passing AT_MOST 1080
     * still measures the drawer at exactly 1080.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.EXACTLY)
        )
    }
}
