/*
 * Shows an essay as one scrolling RecyclerView, where a MultiTypeAdapter maps each item class in a
 * shared list to its row binder. The fragment is the view side of an essay reader presenter. After
 * the view exists, the list is built, the presenter is created and setPresenter starts loading the
 * works metadata. The overridden show methods are contract callbacks that fill the list.
 * showEssayParagraphs resets it to a header plus the book's paragraphs and then requests
 * acknowledgements, donate info and activity. Each later row is placed relative to rows already
 * present, so final positions depend on which results have arrived. EventBus events reopen the
 * book after a download and refresh the author's follow state.
 */
package com.talderex.book.reader.fragment.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.content.paragraph.CodeParagraph
import com.talderex.book.reader.content.paragraph.IllusParagraph
import com.talderex.book.reader.content.paragraph.RichTextParagraph
import com.talderex.book.reader.contract.EssayReaderContract
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.entity.EssayAcknowledgeEntity
import com.talderex.book.reader.entity.EssayActivity
import com.talderex.book.reader.entity.EssayDiscussionActionEntity
import com.talderex.book.reader.entity.EssayReaderHeaderEntity
import com.talderex.book.reader.entity.EssayReaderWidgetTitleEntity
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.presenter.EssayReaderPresenter
import com.talderex.book.reader.repo.worksAgentRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.bottom.EssayReaderBottomView
import com.talderex.book.reader.view.reader.IllusParagraphView
import com.talderex.book.reader.viewbinder.DiscussionItemViewBinder
import com.talderex.book.reader.viewbinder.EssayDiscussionActionViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksDonateActionViewBinder
import com.talderex.book.reader.viewbinder.reader.CodeParagraphViewBinder
import com.talderex.book.reader.viewbinder.reader.EssayAcknowledgeViewBinder
import com.talderex.book.reader.viewbinder.reader.EssayActivityViewBinder
import com.talderex.book.reader.viewbinder.reader.EssayAuthorViewBinder
import com.talderex.book.reader.viewbinder.reader.EssayLoadingViewBinder
import com.talderex.book.reader.viewbinder.reader.EssayParagraphViewBinder
import com.talderex.book.reader.viewbinder.reader.EssayReaderHeaderViewBinder
import com.talderex.book.reader.viewbinder.reader.EssayReaderWidgetTitleViewBinder
import com.talderex.book.reader.viewbinder.reader.IllusParagraphViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

/**
 * Also receives the follow button callback from the author row binder, which initList registers on
 * that binder.
 */
class EssayReaderFragmentNg : BaseFragment(), EssayReaderContract.View,
    EssayAuthorViewBinder.EssayAuthorFollowCallback {
    private var list: RecyclerView? = null
    /**
     * The adapter is built on the instance assigned in initList, so this and the adapter's data
     * are the same list. Every show method mutates it and then notifies the adapter for the
     * changed range.
     */
    private var items: MutableList<Any>? = ArrayList()
    private var adapter: MultiTypeAdapter? = null
    private var bottomView: EssayReaderBottomView? = null
    private var essayReaderPresenter: EssayReaderContract.Presenter? = null

    /**
     * Works id from the fragment arguments under KEY_WORKS_ID, read once on first use; it is 0
     * when there are no arguments.
     */
    private val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.act_essay_reader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initList runs first, so the list and adapter exist before the presenter is created.
        initList()
        bottomView = view.findViewById<View>(R.id.essay_reader_bottom) as EssayReaderBottomView
        essayReaderPresenter = EssayReaderPresenter(this)
    }

    private fun initList() {
        list = view?.findViewById<View>(android.R.id.list) as RecyclerView
        list?.layoutManager = LinearLayoutManager(app)

        // Replaces the initial list, so the adapter starts from an empty list that it shares with
        // this field.
        items = ArrayList()
        adapter = MultiTypeAdapter(items!!)
        adapter?.register(EssayReaderHeaderEntity::class.java, EssayReaderHeaderViewBinder())
        adapter?.register(RichTextParagraph::class.java, EssayParagraphViewBinder())
        adapter?.register(
            IllusParagraphView.IllusParagraphData::class.java,
            IllusParagraphViewBinder()
        )
        adapter?.register(CodeParagraph::class.java, CodeParagraphViewBinder())

        adapter?.register(
            EssayLoadingViewBinder.EssayLoadingEntity::class.java,
            EssayLoadingViewBinder()
        )
        adapter?.register(EssayAcknowledgeEntity::class.java, EssayAcknowledgeViewBinder())

        adapter?.register(WorksDonateInfoEntity::class.java, WorksDonateActionViewBinder())

        adapter?.register(EssayActivity::class.java, EssayActivityViewBinder())

        adapter?.register(WorksAgent::class.java, EssayAuthorViewBinder().registerFollowCallback(this))

        // Discussion rows get the works id and a callback that redraws the whole list.
        adapter?.register(
            CommentEntity::class.java,
            DiscussionItemViewBinder().showCompatDivider()
                .setWorksId(worksId) { adapter?.notifyDataSetChanged() })
        adapter?.register(
            EssayDiscussionActionEntity::class.java,
            EssayDiscussionActionViewBinder()
        )

        adapter?.register(EssayReaderWidgetTitleEntity::class.java, EssayReaderWidgetTitleViewBinder())
        list?.adapter = adapter
    }

    /**
     * Stores the presenter and at once starts loading the works metadata for worksId.
     */
    override fun setPresenter(p: EssayReaderContract.Presenter) {
        this.essayReaderPresenter = p
        p.loadWorksMeta(worksId)
    }

    override fun showFullScreen() {
        val activity = activity
        if (activity is BaseActivity) {
            // Hiding is deferred with post. Hosts other than BaseActivity keep their action bar.
            post {
                activity.hideActionBarWithoutAnimation()
            }
        }
    }

    override fun showReaderLoadingView() {
        // The loading row is appended here, and the clear in showEssayParagraphs removes it again.
        items?.add(EssayLoadingViewBinder.EssayLoadingEntity())
        adapter?.notifyDataSetChanged()
    }

    override fun showEssayParagraphs(book: Book?, essay: Essay) {
        // A null book leaves the list untouched and starts none of the follow-up loads.
        if (book != null) {
            // Clearing drops the loading row and any earlier content, so the header always sits at
            // index 0.
            items?.clear()
            items?.add(EssayReaderHeaderEntity(essay))

            val chapterCount = book.chapterCount
            // Each content chapter's paragraphs are listed in order: text and code as they are,
            // illustrations wrapped for their binder; other kinds (page breaks) have no row. A
            // DataLoadException while listing a chapter is swallowed.
            if (chapterCount > 0) {
                (0 until chapterCount).map {
                    book.getChapterByIndex(it)
                }.filterIsInstance(ContentChapter::class.java).forEach { chapter ->
                    try {
                        (0 until chapter.paragraphCount).mapNotNull { chapter.getParagraph(it) }.forEach { paragraph ->
                            when (paragraph) {
                                is IllusParagraph -> items?.add(IllusParagraphView.IllusParagraphData(worksId, chapter.packageId, paragraph))
                                is RichTextParagraph -> items?.add(paragraph)
                            }
                        }
                        // Notifying after each chapter lets earlier chapters show even if a later
                        // one throws.
                        adapter?.notifyDataSetChanged()
                    } catch (e: DataLoadException) {
                    }
                }
            }
            // These three loads lead to the acknowledgement, donate and activity rows added by the
            // show callbacks below.
            essayReaderPresenter?.loadEssayManifest(worksId)
            essayReaderPresenter?.loadEssayDonateInfo(worksId, essay.title)
            essayReaderPresenter?.loadEssayActivity(worksId, essay)
        }
    }

    override fun showEssayAcknowledge(acknowledgements: String?) {
        // A works whose manifest has no acknowledgements gets no row (its binder takes text only)
        acknowledgements ?: return
        // Place the acknowledgement right after the last content paragraph
        val insertIndex = items!!.indexOfLast { it is RichTextParagraph || it is IllusParagraphView.IllusParagraphData || it is CodeParagraph } + 1
        items?.add(insertIndex, EssayAcknowledgeEntity(acknowledgements))

        adapter?.notifyItemInserted(insertIndex)
    }

    override fun showDonateView(donateInfo: WorksDonateInfoEntity) {
        // Donate and activity rows are appended, so their relative order follows the order in
        // which these callbacks arrive.
        items?.add(donateInfo)
        adapter?.notifyItemInserted(items!!.size - 1)
    }

    override fun showEssayActivityView(activity: EssayActivity) {
        items?.add(activity)
        adapter?.notifyItemInserted(items!!.size - 1)
    }

    override fun showEssayAuthorView(authorEntity: WorksAgent) {
        // Place the author section after the activity, or after the donate item if there is no activity
        val insertIndex = items!!.indexOfLast { it is EssayActivity }.let { index ->
            if (index >= 0) {
                index
            } else {
                items!!.indexOfLast { it is WorksDonateInfoEntity }
            }
        } + 1
        items?.add(insertIndex, EssayReaderWidgetTitleEntity("作者"))
        items?.add(insertIndex + 1, authorEntity)

        adapter?.notifyItemRangeInserted(insertIndex, 2)
    }

    override fun showDiscussion(discussions: List<CommentEntity>) {
        // The discussion block follows the author row, or starts at index 0 when no author row is
        // present.
        val insertIndex = items!!.indexOfLast { it is WorksAgent } + 1
        items?.add(insertIndex, EssayReaderWidgetTitleEntity("讨论"))

        // At most three comments are shown inline. The subList is a view of the passed list, and
        // addAll copies its elements into items.
        val showInList =  discussions.subList(0, min(discussions.size, 3))
        items?.addAll(insertIndex + 1, showInList)

        if (discussions.size > 3) {
            // The action row needs the presenter's essay title; the !! throws if the presenter or
            // that title is null.
            items?.add(insertIndex + 1 + showInList.size, EssayDiscussionActionEntity(worksId, essayReaderPresenter?.essayTitle!!))
        }
        // The count is the title, the shown comments and the action row when there are more than
        // three. Five comments give 3 + 2 = 5, two give 2 + 1 = 3, and an empty list inserts only
        // the title.
        adapter?.notifyItemRangeInserted(insertIndex, showInList.size + if (discussions.size > 3) 2 else 1)
    }

    override fun showEssayReaderBottomView(essay: Essay) {
        bottomView?.bindEssay(essay)
        bottomView?.visible()
    }

    /**
     * isFollowed is the current state, so true means unfollow. The repo call runs off the main
     * thread, and any exception shows the general failure toast. The list row is not changed here;
     * the AuthorFollowStatusChangedEvent handler below updates it.
     */
    override fun onFollowAuthorBtnClicked(isFollowed: Boolean, agentId: Int) {
        doAsync({
            ToastUtils.showToast(this, it, R.string.toast_general_op_failed)
        }) {
            if (isFollowed) {
                worksAgentRepo.unFollow(agentId)
            }
            else {
                worksAgentRepo.follow(agentId)
            }
        }
    }

    /**
     * One subscriber handles all event types on the main thread. Types other than the two checked
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is DownloadStatusChangedEvent) {
            // Download events for other works are skipped. Once this works' data is ready, the
            // presenter is asked to open the book.
            if (!event.isValidFor(worksId)) {
                return
            }
            if (WorksData.get(worksId).isReady) {
                essayReaderPresenter?.openBook(worksId)
            }
        }
        else if (event is AuthorFollowStatusChangedEvent) {
            // Only the first author row is checked. Its follow flag is changed in place and only
            // that row is rebound, and a row found at index 0 is not updated.
            val agent = items?.filterIsInstance<WorksAgent>()?.firstOrNull()
            if (agent != null && agent.id == event.agentId) {
                val index = items?.indexOf(agent) ?: -1
                if (index > 0) {
                    agent.isFollowed = event.followed
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }



    companion object {
        /**
         * Argument key under which worksId reads the works id.
         */
        const val KEY_WORKS_ID = "key_works_id"
    }
}
