/*
 * Builds a shareable poster of a fandom's event summary. The caller must set fandom first.
 * createSnapShotView builds the poster view around it, loadData returns its event summary, and
 * onDataReady initialises the view and reports success. The other getters derive their values from
 * the fandom's id and title.
 */
package com.talderex.book.reader.fragment.share

import com.talderex.book.reader.entity.Fandom
import com.talderex.book.reader.view.FandomPosterSnapShotView

class ShareFandomActivitySnapShotFragment : ShareSnapShotFragment<Fandom.EventSummary, FandomPosterSnapShotView>() {
    lateinit var fandom: Fandom

    override fun loadData(): Fandom.EventSummary {
        // Throws NullPointerException when the fandom has no event summary.
        return fandom.event_summary!!
    }

    override fun onDataReady(data: Fandom.EventSummary) {
        // The view initialises from the fandom given at creation. Success is reported even when
        // snapShotView is null.
        snapShotView?.initWithData()
        onGenerateSuccess()
    }

    override fun createSnapShotView(inReader: Boolean): FandomPosterSnapShotView {

        val view = FandomPosterSnapShotView(requireContext())
        view.fandom = fandom
        view.onAttach()

        return view
    }

    override fun dataNotFoundHint(): String {
        return "未找到原作词条"
    }

    override fun getContentId(): Any {
        return fandom.id
    }

    override fun getContentUri(): String? {
        // This is null while no snapshot view exists.
        return snapShotView?.link
    }

    override fun getImageName(): String {
        // For example, fandom id 42 gives "fandom_42".
        return "fandom_" + fandom.id
    }

    override fun getImageDesc(): String {
        return fandom.title + "-点亮之旅"
    }

    override fun getContentType(): String {
        return "fandom"
    }

    override fun getContentDescription(): String {
        return fandom.title + "-点亮之旅"
    }

    override fun getTrackingExtra(): Map<String, String> {
        return mapOf("fandom_id" to fandom.id.toString())
    }

    override fun shouldShowToast(): Boolean {
        return true
    }

    override fun getTrackingKind(): String {
        return "fandom_poster"
    }

    override fun isDismissOnSuccess(): Boolean {
        // Returning false keeps the screen open after a successful share.
        return false
    }
}
