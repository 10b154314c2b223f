/*
 * Shares one essay. initData loads the Essay for the id in the arguments, and the content getters,
 * screen title and summary view all read that loaded entity. postToServer hands the id, share
 * target and user text to worksRepo. works is lateinit, so any getter or setupViews called before
 * initData completes throws UninitializedPropertyAccessException.
 */
package com.talderex.book.reader.fragment.share

import android.net.Uri
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.fragment.BaseShareEditFragment
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.EssayRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.ShareWorksSummaryView

class ShareEssayEditFragment : BaseShareEditFragment() {

    /**
     * This is null only when the fragment has no arguments bundle, since a missing key makes
     * getInt return 0.
     */
    private val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) }
    private lateinit var works: Essay

    @Throws(DataLoadException::class)
    override fun initData() {
        works = EssayRepo.get(worksId)
    }

    @Throws(DataLoadException::class)
    override fun postToServer(content: String) {
        // worksId!! throws NullPointerException when the fragment has no arguments bundle.
        worksRepo.shareWorks(worksId!!, shareTo, content)
    }

    override fun getContentType(): String {
        return "works"
    }

    override fun getContentId(): Int? {
        return worksId
    }

    override fun getContentTitle(): String {
        return Res.getString(R.string.title_for_shared_essay, works.title, works.author.name)
    }

    /**
     * Builds the essay title, then a dash and the author name, then a bar and the app name.
     */
    override fun getComplicatedContentTitle(): String {
        return RichText()
                .append(works.title)
                .append(" - ", works.author.name)
                .append(" | ").append(Res.getString(R.string.app_name))
                .let(RichText::toString)
    }

    override fun getContentDescription(): String? {
        return works.abstractText
    }

    override fun getContentThumbnailUri(): String? {
        // Uses the essay's own thumbnail when it is non-empty, and otherwise the same bundled
        // asset image as the book list share.
        val imageUrl = if (!works.thumbnail.isNullOrEmpty()) {
            works.thumbnail
        } else {
            Uri.Builder()
                    .scheme("assets")
                    .authority("image")
                    .appendPath("thumbnail_for_topic_share.png")
                    .build()
                    .toString()
        }

        return imageUrl
    }

    override fun getContentUri(): Uri {
        return StoreUriHelper.works(worksId!!)
    }

    override fun getRelatedWorksId(): Any {
        return works.id
    }

    override fun getRelatedWorksTitle(): String {
        return works.title
    }

    override fun setupViews() {
        // The base views are set up first, and then the title and the essay summary are added.
        super.setupViews()
        setTitle(Res.getString(R.string.title_share_works, works.title))
        addBottomView(createBottomView())
    }

    private fun createBottomView(): View {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return ShareWorksSummaryView(requireActivity()).also {
            it.setEssay(works)
        }
    }

    companion object {
        @JvmField
        val KEY_WORKS_ID = "key_works_id"
    }
}
