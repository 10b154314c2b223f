/*
 * Contract for a profile activity: the presenter preloads works data by works id or legacy column
 * id, and the view opens one fragment per kind of works or shows an error page.
 */
package com.talderex.book.reader.contract

interface ProfileActivityContract {

    interface ProfileActivityView {

        fun showErrorPage(e: Throwable)

        fun setPresenter(_p: Presenter)

        fun showOriginalWorksProfileFragment(worksId: Int)
        fun showEBookProfileFragment(worksId: Int)
        fun showBundleProfileFragment(bundleId: Int)
        fun showColumnProfileFragment(worksId: Int)
        fun showColumnPreIncludedProfileFragment(worksId: Int)
        /**
         * 专栏预热期
         */
        fun showColumnPreRallyProfileFragment(worksId: Int)
        fun showAudioBook(worksId: Int)

        /**
         * Essays open in a reader instead of a profile fragment.
         */
        fun showEssayReader(essayId: Int)

    }

    interface Presenter {
        fun preLoadWorksDataWithLegacyColumnId(columnId: Int)
        fun preLoadWorksData(worksId: Int)
    }

}
