/*
 * Pairs a reader screen's display callbacks with the loading operations that feed them. Presenter
 * loads are keyed by a works id or an agent id. The View receives the resulting essay, activity,
 * author, donation, discussion and loading data, and is given its Presenter through setPresenter.
 */
package com.talderex.book.reader.contract

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.entity.EssayActivity
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.entity.WorksDonateInfoEntity

interface EssayReaderContract {
    interface View {
        fun showEssayReaderBottomView(essay: Essay)
        fun showEssayActivityView(essayActivity: EssayActivity)
        /**
         * The book is nullable, so a caller may pass an essay with no Book.
         */
        fun showEssayParagraphs(book: Book?, essay: Essay)
        fun setPresenter(presenter: EssayReaderContract.Presenter)
        fun showEssayAcknowledge(title: String?)
        fun showDonateView(worksDonateInfoEntity: WorksDonateInfoEntity)
        fun showEssayAuthorView(authorEntity: WorksAgent)
        fun showDiscussion(comments: List<CommentEntity>)
        fun showFullScreen()
        fun showReaderLoadingView()
    }

    interface Presenter {
        fun openBook(worksId: Int)
        fun sendBookOpenEvent(worksId: Int)
        fun loadEssayAuthor(agentId: Int)
        fun loadEssayDonateInfo(worksId: Int, worksTitle: String)
        fun loadEssayManifest(worksId: Int)
        fun loadWorksMeta(worksId: Int)
        fun loadEssayActivity(worksId: Int, essay: Essay)
        val essayTitle: CharSequence
        fun loadEssayDiscussion(worksId: Int)
    }
}
