/*
 * Decides which profile screen to open for a works. Each preload method fetches the works through
 * the manager inside doAsync, then, inside uiThread, picks one view method by testing the works'
 * flags in a fixed order. The constructor registers this presenter with the view before any load
 * can run.
 */
package com.talderex.book.reader.presenter

import com.talderex.book.reader.contract.ProfileActivityContract
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.WorksManager_

class ProfileActivityPresenter(_profileView: ProfileActivityContract.ProfileActivityView) : ProfileActivityContract.Presenter {

    private var profileView: ProfileActivityContract.ProfileActivityView? = _profileView
    private var worksManager : WorksManager_?

    init {
        // Registers with the view during construction, so the view already holds this presenter
        // before either preload method is called.
        _profileView.setPresenter(this)

        worksManager = WorksManager_().also {
            // cache(null) runs once here, before the manager is used by either preload method.
            it.cache(null)
        }
    }


    /**
     * Loads the works and opens the profile page matching its type.
     */
    override fun preLoadWorksData(worksId: Int){
        // The first lambda forwards its argument to the view's error page; the second does the
        // fetch and picks the screen.
        doAsync({
            profileView?.showErrorPage(it)
        }, {
                worksManager?.let { manager ->
                    val worksData = manager.getFromRemoteWithoutCache(worksId)
                    uiThread {
                        // Branches are tested top to bottom and the first match wins, so a works
                        // flagged both audio and bundle opens the audio book.
                        when {
                            // Compared with true, so a null isAudio falls through to the next test
                            // like false.
                            worksData.isAudio == true -> {
                                // Passes the requested worksId, while every other branch passes
                                // worksData.id.
                                profileView?.showAudioBook(worksId)
                            }
                            worksData.isPreRallyWorks -> {
                                profileView?.showColumnPreRallyProfileFragment(worksData.id)
                            }
                            worksData.isPreIncludedWorks -> {
                                profileView?.showColumnPreIncludedProfileFragment(worksData.id)
                            }
                            worksData.isBundle -> {
                                profileView?.showBundleProfileFragment(worksData.id)
                            }
                            worksData.isColumnOrSerial -> {
                                profileView?.showColumnProfileFragment(worksData.id)
                            }
                            worksData.isEssay() -> {
                                profileView?.showEssayReader(worksData.id)
                            }
                            worksData.isOriginal -> {
                                profileView?.showOriginalWorksProfileFragment(worksData.id)
                            }
                            else -> {
                                // A works matching none of the flags above opens the e-book
                                // profile.
                                profileView?.showEBookProfileFragment(worksData.id)
                            }
                        }

                    }
                }
            }
        )
    }

    /**
     * Loads the works for a legacy column id and opens the matching profile page.
     */
    override fun preLoadWorksDataWithLegacyColumnId(columnId: Int) {
        // Errors go to the error page, the same way as in preLoadWorksData.
        doAsync({
            profileView?.showErrorPage(it)
        }, {
                worksManager?.let { manager ->
                    val worksData = manager.getWorksByLegacyColumnIdWithoutCache(columnId)
                    uiThread {
                        // Only the bundle and column-or-serial flags are checked here; audio,
                        // pre-rally and other works all reach the e-book branch.
                        when {
                            worksData.isBundle -> {
                                profileView?.showBundleProfileFragment(worksData.id)
                            }
                            worksData.isColumnOrSerial -> {
                                profileView?.showColumnProfileFragment(worksData.id)
                            }
                            else -> profileView?.showEBookProfileFragment(worksData.id)
                        }
                    }
                }
            }
        )
    }


}
