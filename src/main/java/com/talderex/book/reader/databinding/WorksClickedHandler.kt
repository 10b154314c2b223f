/*
 * Routes a click on a works item to the page that matches its kind. The overload taking an id and
 * identities runs on a background task. When identities are unknown, it looks them up through
 * worksRepo while a loading indicator covers the view. It then switches to the UI thread and opens
 * an essay profile, a column or serial profile, a bulletin web page, or the default profile. The
 * other overloads open the default profile directly and log the click.
 */
package com.talderex.book.reader.databinding

import android.view.View
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.dismissLoading
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showLoadingImmediatly
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.WorksIdentity

object WorksClickedHandler {
    fun performClick(identities: Int, worksId: Int, view: View) {
        Logger.ic("perform works click $worksId")
        doAsync {
            var identitiesVar = identities
            // -1 means the identities are unknown and have to be fetched first
            if (identitiesVar == -1) {
                view.showLoadingImmediatly()
                try {
                    identitiesVar = worksRepo.get(worksId).identities
                } catch (e: Throwable) {
                    Logger.e(e)
                    // If the lookup throws, the click still opens the default profile on the UI
                    // thread, and the early return skips the kind-based routing below.
                    uiThread {
                        ProfileActivity().from(view).open(worksId)
                    }
                    return@doAsync
                } finally {
                    // The finally block runs on both the success and failure paths, including
                    // before the early return, so the loading indicator is always dismissed.
                    view.dismissLoading()
                }
            }
            uiThread {
                // The checks run top to bottom, so an identities value that matches several
                // predicates goes to the first one that matches.
                when {
                    WorksIdentity.isEssay(identitiesVar) -> {
                        ProfileActivity().from(view).openEssayProfile(worksId)
                    }

                    WorksIdentity.isColumnOrSerial(identitiesVar) -> {
                        ProfileActivity().from(view).openColumnProfile(worksId)
                    }

                    WorksIdentity.isBulletin(identitiesVar) -> {
                        PageOpenHelper.from(view).open(
                            AppUri.withWebPath(
                                "reader", "bulletin", worksId
                            )
                        )
                    }

                    else -> {
                        ProfileActivity().from(view).open(worksId)
                    }
                }
            }
        }
    }

    fun performClick(works: IdentifiableWorks, view: View) {
        ProfileActivity().from(view).open(works.baseWorks)
        // The page is opened before logging, and any throw from reading the id or logging is
        // caught here instead of reaching the caller.
        try {
            Logger.ic("perform works click " + works.baseWorks.id)
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    fun performClick(works: WorksV2, view: View) {
        ProfileActivity().from(view).open(works)
        try {
            Logger.ic("perform works click " + works.baseWorks.id)
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    /**
     * This overload skips identity routing entirely and always opens the default profile.
     */
    @Deprecated("使用带 identities 的版本效率更高")
    fun performClick(worksId: Int, view: View) {
        Logger.ic("perform works click $worksId")
        ProfileActivity().from(view).open(worksId)
    }
}
