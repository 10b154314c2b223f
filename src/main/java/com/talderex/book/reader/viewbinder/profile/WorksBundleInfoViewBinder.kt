package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.openProfileFrom
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BundleListFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.textColor

class WorksBundleInfoViewBinder : ItemViewBinder<WorksBundleInfoViewBinder.WorksBundleInfoEntity, WorksBundleInfoViewBinder.WorksBundleInfoViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksBundleInfoViewHolder {
        return WorksBundleInfoViewHolder(inflater.inflate(R.layout.view_profile_bundle_info, parent, false))
    }

    override fun onBindViewHolder(holder: WorksBundleInfoViewHolder, item: WorksBundleInfoEntity) {
        holder.bindBundleInfoData(item)
    }

    /**
     * Only the work id is kept, because the bundle list is fetched each time the row is bound.
     */
    data class WorksBundleInfoEntity(val worksId: Int)

    inner class WorksBundleInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bundleCover: WorksCoverView by bindView(R.id.bundle_cover)
        private val bundleListInfo: TextView by bindView(R.id.bundle_list_info)
        private val bundleSubInfo: TextView by bindView(R.id.bundle_list_count)
        private val originalHeight = itemView.layoutParams.height
        private var boundItem: WorksBundleInfoEntity? = null

        /**
         * Loads the bundle list off the main thread, then fills the views on the UI thread.
         * Nothing here cancels the load, so a result for an earlier item is ignored once the
         * holder has been bound again.
         */
        fun bindBundleInfoData(t: WorksBundleInfoEntity) {
            boundItem = t
            doAsync {
                val bundleList = getBundleList(t.worksId)
                uiThread {
                    if (boundItem === t) {
                        retrofitBundleListData(bundleList, t.worksId)
                    }
                }
            }
        }

        /**
         * Only the first page from loadMore() is used, so the size checks count that page, not
         * every bundle.
         */
        private fun getBundleList(worksId: Int) =
                worksRepo.listWorksBundle(worksId).loadMore()

        private fun retrofitBundleListData(bundleList: List<WorksV1>, worksId: Int) {
            when {
                // With several bundles only the first title and the count are shown, and the click
                // opens the full list for this work. The cover is hidden in this branch.
                bundleList.size > 1 -> {
                    bundleCover.visibility = View.GONE
                    bundleListInfo.text = "本书被选入${bundleList.first().titleWithQuote()}等 ${bundleList.size} 个套装中"
                    bundleSubInfo.text = "查看更多"
                    bundleSubInfo.textColor = getColor(R.color.green)
                    itemView.setOnClickListener {
                        BundleListFragment().withArguments(BundleListFragment.KEY_WORKS_ID to worksId).showAsActivity(itemView)
                    }
                }
                // With one bundle its cover and item count are shown, and the click opens that
                // bundle's own profile.
                bundleList.size == 1 -> {
                    bundleCover.visible()
                    bundleCover.works(bundleList.first())
                    bundleListInfo.text = "本书被选入${bundleList.first().titleWithQuote()}套装"
                    bundleSubInfo.text = "共 ${bundleList.first().bundleItemsCount} 册"
                    itemView.setOnClickListener { bundleList.first().openProfileFrom(itemView) }
                }
            }
            // An empty list collapses the row to zero height and leaves the views untouched.
            // Otherwise the original height is restored, so a recycled holder shows the row again.
            if (bundleList.isEmpty()) {
                itemView.params {
                    height(0)// hide view
                }
            } else {
                itemView.params {
                    height(originalHeight)
                }
            }
        }
    }
}
