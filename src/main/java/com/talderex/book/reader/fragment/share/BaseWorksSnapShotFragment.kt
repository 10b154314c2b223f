/*
 * Supplies a snapshot-share fragment for one works. loadData returns the works handed in through
 * setWorks or, if none was set, fetches it remotely by worksId. onDataReady then stores the result
 * and hands control to the subclass through onWorksLoaded. Tracking, share-event and content-uri
 * values are built from worksId or from the loaded works.
 */
package com.talderex.book.reader.fragment.share

import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.view.SnapShotView

abstract class BaseWorksSnapShotFragment<V : SnapShotView> : ShareSnapShotFragment<BaseWorks, V>() {
    var worksId: Int = 0

    protected var mWorks: BaseWorks? = null

    fun setWorks(works: BaseWorks) {
        this.mWorks = works
    }

    override fun dataNotFoundHint(): String {
        return "作品已下架"
    }

    override fun loadData(): BaseWorks {
        var works = mWorks
        if (works == null) {
            // This runs only when setWorks was not called before loading, and the fetch uses
            // worksId, which stays 0 unless assigned.
            works = getWorksRepo().getFromRemoteSilently(worksId)
            works.set_author(works.author)
        }

        return works
    }

    final override fun onDataReady(data: BaseWorks) {
        mWorks = data
        onWorksLoaded()
    }

    override fun getContentId(): Any? {
        return worksId
    }

    /**
     * Reports 0 until a works has been set or loaded, for example before onDataReady runs.
     */
    override fun getTrackingExtra(): Map<String, String?> =
        mapOf(
            "works_id" to (mWorks?.id ?: 0).toString()
        )

    override fun getBaseShareEventBuilder(): AnalysisUtils.ShareEventBuilder {
        return super.getBaseShareEventBuilder().apply {
            relatedWorksId(mWorks?.id)
            relatedWorksTitle(mWorks?.title)
        }
    }

    override fun getContentUri(): String {
        return StoreUriHelper.works(worksId).toString()
    }

    protected abstract fun onWorksLoaded()

    override fun shouldShowToast(): Boolean {
        return true
    }

    companion object {

        const val KEY_WORKS_ID = "key_works_id"
    }
}
