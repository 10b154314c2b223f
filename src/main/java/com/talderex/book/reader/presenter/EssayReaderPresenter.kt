/*
 * Drives an essay reader view by loading data on background threads with Anko's doAsync and
 * posting each result back to the view with uiThread. Construction registers this presenter with
 * the view, then shows full screen and a loading state. loadWorksMeta opens the book only when the
 * works data is ready and otherwise schedules a download. openBook fills essayData, which
 * essayTitle reads.
 */
package com.talderex.book.reader.presenter

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.contract.EssayReaderContract
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.EssayRepo
import com.talderex.book.reader.repo.worksAgentRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.ReaderUri
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class EssayReaderPresenter(essayReader: EssayReaderContract.View) : EssayReaderContract.Presenter {

    /**
     * Set only inside openBook's background task, so essayTitle returns an empty string until that
     * task has run.
     */
    var essayData: Essay? = null
    private var essayReaderView: EssayReaderContract.View? = null

    init {
        essayReaderView = essayReader.apply {
            setPresenter(this@EssayReaderPresenter)
        }
        essayReaderView?.apply {
            showFullScreen()
            showReaderLoadingView()
        }
    }


    override fun loadWorksMeta(worksId: Int) {
        doAsync {
            // If the repo returns no essay, the call ends here with no view update and no
            // download.
            EssayRepo.get(worksId)?.let { essay ->
                val works = WorksData.get(worksId)
                // When the works is not ready, no view method is called here and only the download
                // is scheduled.
                if (works.isReady()) {
                    uiThread() {
                        openBook(worksId)
                        essayReaderView?.showEssayReaderBottomView(essay)
                    }
                } else {
                    WorksDownloadManager.scheduleDownload(ReaderUri.works(worksId))
                }
            }
        }
    }

    override fun openBook(worksId: Int) {
        doAsync {
            val book = Book.get(worksId)
            // The open event runs as its own background task, so this thread does not wait for it.
            sendBookOpenEvent(worksId)
            essayData = EssayRepo.get(worksId)

            uiThread {
                essayReaderView?.showEssayParagraphs(book, essayData!!)
            }
        }
    }

    override fun loadEssayManifest(worksId: Int) {
        doAsync {
            val manifest = Manifest.load(worksId)
            uiThread {
                essayReaderView?.showEssayAcknowledge(manifest.acknowledgements)
            }
        }
    }

    override fun loadEssayDonateInfo(worksId: Int, worksTitle: String) {
        essayReaderView?.showDonateView(WorksDonateInfoEntity(worksId, worksTitle))
    }


    override fun loadEssayActivity(worksId: Int, essay: Essay) {
        doAsync {
            EssayRepo.essayActivity(worksId)?.let { activity ->
                uiThread {
                    essayReaderView?.showEssayActivityView(activity)
                }
            }
        }
        // These two loads start at once, without waiting for the activity lookup, so the three
        // views can appear in any order.
        loadEssayAuthor(essay.agentId)
        loadEssayDiscussion(worksId)
    }

    override val essayTitle: CharSequence
        get() = essayData?.title?:""


    override fun loadEssayAuthor(agentId: Int) {
        doAsync {
            val author = worksAgentRepo.get(agentId)
            uiThread {
                essayReaderView?.showEssayAuthorView(author)
            }
        }
    }

    override fun loadEssayDiscussion(worksId: Int) {
        doAsync {
            val comments = worksRepo.listComments(worksId).loadMore()
            // An empty first page of comments leaves the discussion view untouched.
            if (!comments.isEmpty()) {
                uiThread {
                    essayReaderView?.showDiscussion(comments)
                }
            }
        }
    }

    override fun sendBookOpenEvent(worksId: Int) {
        // Errors while building or sending the event are swallowed and are logged only in debug
        // builds.
        doAsync(exceptionHandler = {
            if (AppInfo.isDebug()) Logger.e(it)
        }) {
            val map = HashMap<String, String>()
            map.put("works_id", worksId.toString())
            val extra = JsonUtils.toJsonObj(map)

            // The extra JSON holds the works id as a string under "works_id".
            Analysis.sendEventWithExtra("open_works_in_reader", "", extra)
        }
    }

}
