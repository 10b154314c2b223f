/*
 * Shows one work's conversation as a chat list anchored to the bottom, with a chat input view
 * floating below it and an optional QA-assistant hint floating above it. History pages come from
 * the lister. Newer messages come from an auto-refresh delegate that polls with a cursor taken
 * from the current list, and both paths run through formatMessageDate so day labels stay
 * consistent. When the server reports the QA assistant as enabled for the work, AI replies get
 * resolved/unresolved feedback, an editor mention candidate is fetched, and a transfer notice is
 * appended whenever the shared notice state yields an id. Sending goes through
 * MessageSendingCallback, which adds a local row, pauses polling, then merges server results back
 * in.
 */
package com.talderex.book.reader.fragment.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.delegate.AutoRefreshListDelegate
import com.talderex.book.reader.entity.Attachment
import com.talderex.book.reader.entity.QaTransferNotice
import com.talderex.book.reader.entity.QaTransferNoticeState
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.event.BadgeEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksMessageEvent
import com.talderex.book.reader.event.WorksMessageLifeCycleEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.fragment.base.BaseEndlessDiffRecyclerListFragment
import com.talderex.book.reader.fragment.tab.MineFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.AttachmentManager
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.ChatBottomView
import com.talderex.book.reader.view.loading.LoadingLottieView
import com.talderex.book.reader.viewbinder.notification.ConversationViewBinder
import com.talderex.book.reader.viewbinder.notification.QaTransferNoticeViewBinder
import com.talderex.book.reader.R
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.topPadding
import java.util.Date

/**
 * The adapter list mixes WorksConversationMessage rows with QaTransferNotice items, and each
 * rebuild in this class strips and re-adds the notice through applyQaTransferNotice so that at
 * most one remains, at the tail.
 */
class WorksConversationFragment : BaseEndlessDiffRecyclerListFragment<WorksConversationMessage>() {

    /**
     * Null only when the fragment has no arguments bundle, since getInt returns 0 for a missing
     * key; every use here also falls back to 0.
     */
    internal val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) }

    private val worksTitle by lazy { arguments?.getString(KEY_WORKS_TITLE) }

    private val messageId by lazy { arguments?.getInt(KEY_MESSAGE_ID) }
    /**
     * Keyed to the signed-in user's id. It is lazy, so the user repo is first read when onCreate
     * restores state or when the notice is first computed.
     */
    private val qaTransferNoticeState by lazy {
        QaTransferNoticeState(getUserRepo().userInfo.id)
    }
    private var conversationViewBinder: ConversationViewBinder? = null
    private var avatar: String? = null
    private var editorMentionName: String? = null
    /**
     * Each loaded/loading pair is a one-shot guard. Loading is claimed under synchronized(this) so
     * at most one fetch runs at a time, and loaded blocks every later fetch. Results are written
     * back inside list.post, on the main thread.
     */
    @Volatile
    private var editorCandidateLoaded = false
    @Volatile
    private var editorCandidateLoading = false
    @Volatile
    private var qaAssistantEnabled = false
    @Volatile
    private var qaAssistantLoaded = false
    @Volatile
    private var qaAssistantLoading = false
    private var qaHintView: View? = null
    /**
     * Base paddings only; syncConversationInsets adds the hint height on top and takes the chat
     * input height at the bottom when that is larger.
     */
    private val listBaseTopPadding by lazy {
        Res.getDimension(R.dimen.general_subview_vertical_padding_medium).toInt()
    }
    private val listBaseBottomPadding by lazy {
        Res.getDimension(R.dimen.general_subview_vertical_padding_medium).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Bundle cannot hold a null Int, so a missing baseline is stored as
        // NO_QA_TRANSFER_MESSAGE_ID. takeIf turns it back into null: a saved 42 restores as 42,
        // and Int.MIN_VALUE restores as null.
        if (savedInstanceState?.getBoolean(STATE_QA_TRANSFER_NOTICE_INITIALIZED) == true) {
            val feedbackBaseline = savedInstanceState
                .getInt(STATE_QA_TRANSFER_FEEDBACK_BASELINE, NO_QA_TRANSFER_MESSAGE_ID)
                .takeIf { it != NO_QA_TRANSFER_MESSAGE_ID }
            qaTransferNoticeState.restore(true, feedbackBaseline)
        }
        // Paired with unregisterScreenReceiver in onDestroy. Touching refreshDelegate here also
        // builds it through its lazy initializer, which needs an attached context.
        registerScreenReceiver()
        this@WorksConversationFragment.lifecycle.addObserver(refreshDelegate)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save so that onCreate can rebuild the notice state after process death
        // or recreation.
        outState.putBoolean(STATE_QA_TRANSFER_NOTICE_INITIALIZED, qaTransferNoticeState.initialized)
        outState.putInt(
            STATE_QA_TRANSFER_FEEDBACK_BASELINE,
            qaTransferNoticeState.feedbackBaselineMessageId ?: NO_QA_TRANSFER_MESSAGE_ID,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterScreenReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(worksTitle)

        // Padding with clipToPadding off lets rows scroll beneath the floating top and bottom
        // views while the first and last rows can still be scrolled clear of them.
        list.topPadding = listBaseTopPadding
        list.bottomPadding = listBaseBottomPadding
        list.clipToPadding = false
        list.backgroundColor = getThemedColor(R.attr.background_page)

        (list.layoutManager as LinearLayoutManager).stackFromEnd = true
        (rootBottomView.parent as ViewGroup).apply {
            clipToPadding = false
            clipChildren = false
        }
        refreshDelegate.adapter = adapter
        reverseList = true
        setHasOptionsMenu(true)
        // The chat input changes height when it expands or collapses. keepBottomVisible re-scrolls
        // only if the user was already near the end.
        rootBottomView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            syncConversationInsets(keepBottomVisible = true)
        }
        // Posted because rootBottomView has no height before its first layout pass.
        rootBottomView.post { this@WorksConversationFragment.syncConversationInsets() }
        // Called again from onResume. Once the flag has loaded, later calls only re-apply UI state
        // and may fetch the editor candidate.
        refreshQaAssistantFeatures()
    }

    override fun onResume() {
        super.onResume()
        // Marks this work's conversation visible (true) or hidden (false) for subscribers
        // elsewhere; onPause posts the matching false.
        EventBusUtils.post(WorksMessageLifeCycleEvent(worksId ?: 0, true))
        refreshQaAssistantFeatures()
    }

    override fun onPause() {
        super.onPause()
        EventBusUtils.post(WorksMessageLifeCycleEvent(worksId ?: 0, false))
    }

    /**
     * Tells badge and unread counters elsewhere to recheck, since reading this conversation may
     * have cleared unread messages.
     */
    override fun finish() {
        super.finish()
        EventBusUtils.post(BadgeEvent())
        EventBusUtils.post(MineFragment.MineCheckUnreadEvent())
    }


    override fun onCreateLister(): ILister<WorksConversationMessage> {
        return getWorksRepo().getAuthorMessageLister(worksId ?: 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.works_conversation, menu)
    }

    /**
     * applyQaAssistantFeatures invalidates the menu, so the help item appears once the enabled
     * flag arrives.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_qa_assistant_help)?.isVisible = qaAssistantEnabled
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * The hint shows at most once per user: the pref is set as soon as the hint is built, so a
     * later rebuild returns null even if the user never closed it. qaHintView is cleared first so
     * the insets stop counting a hint that is gone.
     */
    override fun onCreateTopView(): View? {
        qaHintView = null
        return if (qaAssistantEnabled && !Pref.ofUser().getBoolean(KEY_QA_ASSISTANT_INTRO_SHOWN)) {
            Pref.ofUser().set(KEY_QA_ASSISTANT_INTRO_SHOWN, true)
            LayoutInflater.from(context).inflate(R.layout.view_qa_assistant_hint, null)
                .also { hint ->
                    qaHintView = hint
                    // Margins are set in a post because the layout params exist only after the
                    // hint has been attached to its FrameLayout parent. The insets are then
                    // recomputed with the new margin.
                    hint.post {
                        (hint.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                            params.topMargin = 8.dp
                            params.marginStart = 12.dp
                            params.marginEnd = 12.dp
                            hint.layoutParams = params
                        }
                        syncConversationInsets()
                    }
                    // The hint's height can change after inflation, so the list top padding
                    // follows every layout change.
                    hint.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        syncConversationInsets()
                    }
                    hint.onClick {
                        QaAssistantIntroFragment().showAsActivity(this@WorksConversationFragment)
                    }
                    hint.findViewById<View>(R.id.action_close_hint).onClick {
                        acknowledgeQaAssistantIntro()
                    }
                }
        } else {
            null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_qa_assistant_help) {
            QaAssistantIntroFragment().showAsActivity(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The pref is set again, then the top view is rebuilt. The insets are recomputed after the
     * next frame so the top padding drops the removed hint's height.
     */
    private fun acknowledgeQaAssistantIntro() {
        Pref.ofUser().set(KEY_QA_ASSISTANT_INTRO_SHOWN, true)
        updateTopView()
        list.post { this@WorksConversationFragment.syncConversationInsets() }
    }

    /**
     * The binder is kept so that applyQaAssistantFeatures and applyEditorCandidate can later
     * switch feedback display and mention names on it.
     */
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        val binder = ConversationViewBinder()
        conversationViewBinder = binder
        binder.apply {
            // Tapping a row collapses the chat input, matching the back-press behaviour.
            onItemClick = { (rootBottomView as? ChatBottomView)?.collapse() }
            onQaFeedback = { message, resolved ->
                submitQaFeedback(message, resolved)
            }
        }
        adapter.register(WorksConversationMessage::class.java, binder)
        adapter.register(QaTransferNotice::class.java, QaTransferNoticeViewBinder())
    }

    /**
     * Feedback is applied optimistically to the adapter's current instance, because the message
     * passed in may be a stale copy. It is ignored while the assistant is off, for non-AI rows,
     * when feedback is no longer pending, or while a submit is already in flight; the submitting
     * flag is what blocks double taps.
     */
    private fun submitQaFeedback(message: WorksConversationMessage, resolved: Boolean) {
        val current = adapter?.getItemById(message.id) as? WorksConversationMessage ?: return
        if (!qaAssistantEnabled || !current.is_ai_msg || !current.isQaFeedbackPending || current.qa_feedback_submitting) return

        val messageId = current.id
        val previousFeedback = current.qa_feedback
        updateQaFeedbackMessage(messageId) {
            it.qa_feedback = if (resolved) "resolved" else "unresolved"
            it.qa_feedback_submitting = true
        }
        // On failure the row returns to its previous feedback and the submitting flag clears. The
        // notice is recomputed, because the optimistic value may have changed it.
        doAsync(
            exceptionHandler = {
                list.post {
                    updateQaFeedbackMessage(messageId) {
                        it.qa_feedback = previousFeedback
                        it.qa_feedback_submitting = false
                    }
                    refreshQaTransferNotice()
                    ToastUtils.showToast(it)
                }
            }
        ) {
            val response = getWorksRepo().submitAuthorMessageQaFeedback(worksId ?: 0, messageId, resolved)
            list.post {
                // The server value wins; when it returns no feedback the requested value is used,
                // so resolved=false yields "unresolved".
                val feedback = response.qa_feedback ?: if (resolved) "resolved" else "unresolved"
                updateQaFeedbackMessage(messageId) {
                    it.qa_feedback = feedback
                    it.qa_feedback_submitting = false
                }
                // Only an unresolved answer records a baseline in the notice state, scrolls to the
                // notice and restarts polling via resetTimer(true), so a follow-up reply can
                // appear.
                val isUnresolved = feedback == "unresolved"
                if (isUnresolved) {
                    qaTransferNoticeState.onUnresolvedFeedbackSubmitted(currentConversationMessages(), messageId)
                }
                refreshQaTransferNotice(scrollToLatest = isUnresolved)
                if (isUnresolved) {
                    refreshDelegate.resetTimer(true)
                }
            }
        }
    }

    /**
     * Mutates the row in place and notifies with the row as payload so only that cell rebinds.
     * Returns null, and changes nothing, when the id is no longer in the list.
     */
    private fun updateQaFeedbackMessage(
        messageId: Int,
        update: (WorksConversationMessage) -> Unit,
    ): WorksConversationMessage? {
        val message = adapter?.getItemById(messageId) as? WorksConversationMessage ?: return null
        update(message)
        adapter?.notifyItemChanged(message, message)
        return message
    }

    private fun currentConversationMessages(): List<WorksConversationMessage> {
        return adapter?.itemList?.filterIsInstance<WorksConversationMessage>() ?: emptyList()
    }

    /**
     * Runs off the main thread (from the delegate and from afterMessageSent). While a local row
     * with id <= 0 is still SENDING, the user's own messages are dropped from the result, so the
     * server copy does not show up next to the local placeholder.
     */
    private fun fetchLatestList(): List<WorksConversationMessage> {
        var items = getWorksRepo().getRecentAuthorMessage(worksId ?: 0, pollingCursor())
        (adapter?.itemList?.filterIsInstance<WorksConversationMessage>())?.let { lasts ->
            if (!lasts.isNullOrEmpty() && lasts.any {
                    if (it.id <= 0
                        && it.sending_status == WorksConversationMessage.SENDING_STATUS.SENDING
                    ) {
                        return@any true
                    }
                    return@any false
                }) {
                val userId = getUserRepo().userInfo.id
                items = items.filterNot { it.user?.id == userId }
            }
        }
        // The last row with a real id is the anchor that decides whether the oldest incoming
        // message needs a day label.
        val message = adapter?.itemList?.filterIsInstance<WorksConversationMessage>()?.lastOrNull { it.id > 0 }
        if (items.isNotEmpty()) {
            formatMessageDate(message, items)
        }
        return items
    }

    /**
     * History pages use the same anchor rule as polling, so day labels stay consistent between the
     * two load paths.
     */
    override fun mapLoadedData(listData: List<WorksConversationMessage>) {
        val message = adapter?.itemList?.filterIsInstance<WorksConversationMessage>()?.lastOrNull { it.id > 0 }
        formatMessageDate(message, listData)
    }

    override fun handleDataList(dataList: MutableList<Any>) {
        // Each list the base class prepares gets the transfer notice re-applied before display.
        dataList?.let { applyQaTransferNotice(it) }
    }

    override fun onAllItemsLoaded(items: List<Any>) {
        super.onAllItemsLoaded(items)
        // The topmost message always shows its time once no older page remains, since there is
        // nothing above it to compare with.
        val firstDataItem = adapter?.itemList?.filterIsInstance<WorksConversationMessage>()?.firstOrNull()
        adapter?.apply {
            firstDataItem?.let {
                it.show_time = true
                notifyItemChanged(it, it)
            }
        }
    }

    /**
     * The input view is built with the current candidate, but the editor name is exposed only
     * while the assistant is enabled. A later load updates it through applyEditorCandidate.
     */
    override fun onCreateBottomView(): View {
        return ChatBottomView(
            context!!,
        ).apply {
            this.worksId = this@WorksConversationFragment.worksId ?: 0
            callback = MessageSendingCallback()
            setEditorMentionCandidate(
                editorName = if (qaAssistantEnabled) editorMentionName else null,
                avatar = avatar,
            )
        }
    }

    private fun refreshQaAssistantFeatures() {
        // After the first load no network call is made; the cached flag is re-applied on the next
        // frame.
        if (qaAssistantLoaded) {
            view?.post { applyQaAssistantFeatures() }
            if (qaAssistantEnabled) {
                refreshEditorCandidate()
            }
            return
        }

        synchronized(this) {
            if (qaAssistantLoading) return
            qaAssistantLoading = true
        }

        doAsync(
            exceptionHandler = { error ->
                Logger.e(error)
                list.post {
                    // A failed check counts as disabled and loaded, so it is not retried on later
                    // resumes for this fragment instance.
                    qaAssistantEnabled = false
                    qaAssistantLoaded = true
                    qaAssistantLoading = false
                    applyQaAssistantFeatures()
                }
            }
        ) {
            val enabled = getWorksRepo().isAuthorMessageQaAssistantEnabled(worksId ?: 0)
            list.post {
                qaAssistantEnabled = enabled
                qaAssistantLoaded = true
                qaAssistantLoading = false
                applyQaAssistantFeatures()
                if (enabled) {
                    refreshEditorCandidate()
                }
            }
        }
    }

    /**
     * The mention name is the chief editor's trimmed screen name. A blank or missing name with an
     * editor present falls back to the official-name string, and no editor gives null. A failure
     * also sets loaded, so it is never retried.
     */
    private fun refreshEditorCandidate() {
        if (!qaAssistantEnabled || editorCandidateLoaded) return
        synchronized(this) {
            if (editorCandidateLoading) return
            editorCandidateLoading = true
        }

        doAsync(
            exceptionHandler = { error ->
                Logger.e(error)
                list.post {
                    editorMentionName = null
                    editorCandidateLoaded = true
                    editorCandidateLoading = false
                    applyEditorCandidate()
                }
            }
        ) {
            val editor = AgentCenterRepo.WorksRepo.getWorksDetail(worksId ?: 0).works.chief_editor
            val mentionName = editor?.screen_name
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?: if (editor != null) {
                    Res.getString(R.string.qa_editor_official_name)
                } else {
                    null
                }
            list.post {
                editorMentionName = mentionName
                avatar = editor?.avatar
                editorCandidateLoaded = true
                editorCandidateLoading = false
                applyEditorCandidate()
            }
        }
    }

    /**
     * notifyDataSetChanged is needed because showsQaFeedback changes how every row binds, not just
     * one.
     */
    private fun applyQaAssistantFeatures() {
        activity?.invalidateOptionsMenu()
        updateTopView()
        conversationViewBinder?.showsQaFeedback = qaAssistantEnabled
        applyEditorCandidate()
        adapter?.notifyDataSetChanged()
        refreshQaTransferNotice()
        list.post { syncConversationInsets() }
    }

    /**
     * The list is empty when the assistant is off or no name was found, and the input view then
     * gets a null candidate.
     */
    private fun applyEditorCandidate() {
        val names = editorMentionName
            ?.takeIf { qaAssistantEnabled }
            ?.let { listOf(it) }
            ?: emptyList()
        conversationViewBinder?.editorMentionNames = names
        (rootBottomView as? ChatBottomView)?.setEditorMentionCandidate(names.firstOrNull(), avatar)
    }

    /**
     * Picks the id after which to poll. Normally it is the newest real id. When the user's own
     * message still awaits a reply, it is the real id before that message, so the pending message
     * and its reply are fetched again. Example: ids [5, 7 (own, pending), 8] give 5. With the
     * pending message first, [7, 8] gives 6. An empty list gives 0.
     */
    private fun pollingCursor(): Int {
        val messages = adapter
            ?.itemList
            ?.filterIsInstance<WorksConversationMessage>()
            ?.filter { it.id > 0 }
            .orEmpty()

        val currentUserId = getUserRepo().userInfo.id
        val pendingUserMessage = messages.lastOrNull {
            it.user?.id == currentUserId && it.isReplyPending
        }

        if (pendingUserMessage == null) {
            return messages.lastOrNull()?.id ?: 0
        }

        val pendingIndex = messages.indexOf(pendingUserMessage)
        return if (pendingIndex > 0) {
            messages.take(pendingIndex).lastOrNull { it.id > 0 }?.id
                ?: (pendingUserMessage.id - 1).coerceAtLeast(0)
        } else {
            (pendingUserMessage.id - 1).coerceAtLeast(0)
        }
    }

    /**
     * The notice is always removed first, then appended at the end only while the assistant is
     * enabled and the state gives an id for the current messages. This keeps repeated calls from
     * stacking notices.
     */
    internal fun applyQaTransferNotice(items: MutableList<Any>) {
        items.removeAll { it is QaTransferNotice }
        val stateId = qaTransferNoticeState.noticeStateId(
            items.filterIsInstance<WorksConversationMessage>(),
        )
        if (qaAssistantEnabled && stateId != null) {
            items.add(QaTransferNotice(stateId))
        }
    }

    /**
     * Works on a copy because submitList diffs against the current list. The scroll runs in the
     * commit callback so the target position exists.
     */
    private fun refreshQaTransferNotice(scrollToLatest: Boolean = false) {
        val targetAdapter = adapter ?: return
        val items = targetAdapter.itemList.toMutableList()
        applyQaTransferNotice(items)
        targetAdapter.submitList(items) {
            if (scrollToLatest && targetAdapter.itemCount > 0) {
                list.smoothScrollToPosition(targetAdapter.itemCount - 1)
            }
        }
    }

    /**
     * Top padding is the base plus the visible hint's height and top margin. Example: base 24px,
     * hint 150px, margin 24px gives 198px. Bottom padding is the larger of the base and the input
     * view height.
     */
    private fun syncConversationInsets(keepBottomVisible: Boolean = false) {
        if (view == null) return

        // Measured before the padding changes, because the new padding can move the last visible
        // position.
        val shouldScrollToBottom = keepBottomVisible && isListNearBottom()
        val hint = qaHintView
        val hintBottom = (hint?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val topPadding = listBaseTopPadding + if (hint?.isShown == true) {
            hint.height + hintBottom
        } else {
            0
        }
        val bottomPadding = maxOf(listBaseBottomPadding, rootBottomView.height)
        // Skipped when nothing changed, so the layout-change listeners that call this method do
        // not keep triggering new layouts.
        if (list.paddingTop != topPadding || list.paddingBottom != bottomPadding) {
            list.setPadding(list.paddingLeft, topPadding, list.paddingRight, bottomPadding)
        }

        if (shouldScrollToBottom && (adapter?.itemCount ?: 0) > 0) {
            list.post {
                list.scrollToPosition((adapter?.itemCount ?: 1) - 1)
            }
        }
    }

    /**
     * Counts as near the bottom when one of the last two positions is visible: with 10 items, last
     * visible 8 or 9. A missing adapter, an empty list or a missing layout manager also count as
     * at the bottom.
     */
    private fun isListNearBottom(): Boolean {
        val totalItems = adapter?.itemCount ?: return true
        if (totalItems == 0) return true
        val layoutManager = list.layoutManager as? LinearLayoutManager ?: return true
        return layoutManager.findLastVisibleItemPosition() >= totalItems - 2
    }

    /**
     * The first back press collapses an expanded input view; only if nothing collapsed does the
     * screen close.
     */
    override fun onBackPressed() {
        val isChatBottomViewCollapsed =
            (rootBottomView as? ChatBottomView)?.collapse() ?: false
        if (!isChatBottomViewCollapsed) {
            super.onBackPressed()
        }
    }

    /**
     * The walk starts at the last element of items. That element gets no label while the lister
     * has more pages. Each later element shows its time only when its day differs from the element
     * visited before it. Example with more pages: C, B (same day as C), A (newer day) leaves C and
     * B unlabelled and labels A.
     */
    private fun formatMessageDate(lastTimeItem: WorksConversationMessage? = null, items: List<Any>) {
        val minIndex = items.filterIsInstance<WorksConversationMessage>().lastOrNull()
        val needFormatLastTimeItem =
            minIndex != null && DateUtils.millisBetween(
                lastTimeItem?.create_time,
                minIndex.create_time
            ) > 0

        var lastAuthorMessageJson: WorksConversationMessage? = null
        items.filterIsInstance<WorksConversationMessage>().reversed().forEachIndexed { idx, message ->
            if (idx == 0 && lister?.hasMore() == true) {
                message.show_time = false
            } else {
                message.show_time =
                    !DateUtils.isSameDay(lastAuthorMessageJson?.create_time, message.create_time)
            }
            lastAuthorMessageJson = message
        }

        // When DateUtils.millisBetween reports a positive gap from the existing anchor to the last
        // incoming message, that message's label is decided against the anchor rather than against
        // the start of the walk.
        if (needFormatLastTimeItem && minIndex != null) {
            minIndex.show_time =
                !DateUtils.isSameDay(lastTimeItem?.create_time, minIndex.create_time)
        }
    }

    /**
     * Built on first access, which is onCreate. Wiring: fetchLatestList supplies new rows,
     * mergedWithServerState merges a known row with its server copy, and the appended callback
     * scrolls to the end after 200ms when rows were appended or a transfer notice is present.
     */
    val refreshDelegate by lazy {
        AutoRefreshListDelegate<Any, WorksConversationMessage>(
            requireContext(),
            ::fetchLatestList,
            { appended ->
                adapter?.let { adapter ->
                    val shouldScrollToLatest = appended || adapter.itemList.any { it is QaTransferNotice }
                    if (shouldScrollToLatest) {
                        list.postDelayed({ this@WorksConversationFragment.list.smoothScrollToPosition(adapter.itemCount - 1) }, 200)
                    }
                }
            },
            { old, new -> old.mergedWithServerState(new) },
            WorksConversationFragmentRefreshDelegateClosure2x4(this),
        )
    }

    /**
     * Polling stops while the screen is off and restarts when it turns back on.
     */
    var mScreenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_SCREEN_ON == intent.action) {
                refreshDelegate.resetTimer(false)
            }
            if (Intent.ACTION_SCREEN_OFF == intent.action) {
                refreshDelegate.stop()
            }
        }
    }

    /**
     * Android 13 and later require an explicit export flag for runtime receivers; a not-exported
     * receiver still gets these system broadcasts.
     */
    private fun registerScreenReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                mScreenReceiver, filter, Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            activity?.registerReceiver(mScreenReceiver, filter)
        }
    }

    // 解绑广播
    private fun unregisterScreenReceiver() {
        // Polling is stopped as well, so the delegate stops fetching after the fragment is
        // destroyed.
        activity?.unregisterReceiver(mScreenReceiver)
        refreshDelegate.stop()
    }

    /**
     * Another part of the app reports new works messages; resetTimer(true) is the same restart the
     * unresolved-feedback path uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksMessageEvent) {
        Logger.i("received worksMessageEvent")
        refreshDelegate.resetTimer(true)
    }

    override fun showLoadingAnim(view: LoadingLottieView) {
        view.showFeedsLoadingView()
    }

    /**
     * Null upload results are dropped, so the returned list can be shorter than images. Load
     * failures surface as DataLoadException.
     */
    @Throws(DataLoadException::class)
    fun uploadAttachments(images: List<Uri>): List<Attachment> {
        return AttachmentManager.uploadAttachments(images).filterNotNull()
    }

    /**
     * Both floating views are kept clear of the rows by the padding that syncConversationInsets
     * computes.
     */
    override fun bottomViewFloatOnRecyclerview(): Boolean {
        return true
    }

    override fun topViewFloatOnRecyclerview(): Boolean {
        return true
    }

    /**
     * The send flow is: beforeMessageSend shows a local row, afterMessageSent waits, fetches and
     * merges the server state, and onSuccess returns the row to idle five seconds later.
     * onSendFailed marks the row as failed instead.
     */
    inner class MessageSendingCallback : ChatBottomView.Callback {

        /**
         * Counts sends in flight and scales the wait: the second overlapping send sleeps 1000ms
         * and posts its merge after the current count times 500ms. The setter clamps the count at
         * 0.
         */
        var delayTimeMutiple = 0
            set(value) {
                field = if (value < 0) 0 else value
            }

        /**
         * The new row shows a time when today's date differs from the day of the last message. It
         * is appended to a copy of the list with the notice re-applied, then scrolled into view
         * 200ms after the diff commits.
         */
        override fun beforeMessageSend(message: WorksConversationMessage) {
            qaTransferNoticeState.onMessageSending()
            adapter?.apply {
                val lastItem = this.itemList.filterIsInstance<WorksConversationMessage>().lastOrNull()
                message.show_time = !DateUtils.isSameDay(Date(System.currentTimeMillis()), lastItem?.create_time)
                message.callback = WorksConversationFragmentMessageSendingCallbackBeforeMessageSendClosure1x1(
                    this@WorksConversationFragment,
                    message,
                    this,
                    this@MessageSendingCallback
                )
                val items = this.itemList.toMutableList()
                items.add(message)
                this@WorksConversationFragment.applyQaTransferNotice(items)
                submitList(items) {
                    this@WorksConversationFragment.list.postDelayed(
                        { this@WorksConversationFragment.list.smoothScrollToPosition(this.itemCount - 1) },
                        200,
                    )
                }
            }
        }

        private val delayLock = Any()

        @Synchronized
        override fun afterMessageSent(tmpMessage: Any?, message: WorksConversationMessage) {
            // Polling is paused so a refresh cannot race the merge below. Each send adds 500ms of
            // sleep on the calling thread.
            synchronized(delayLock) { delayTimeMutiple += 1 }
            refreshDelegate.paused = true

            kotlin.runCatching {
                Thread.sleep(delayTimeMutiple * 500L)
            }
            // A failed fetch becomes an empty list, and the sent message is then added so that the
            // merge still marks it as sent.
            var fetchedList =
                kotlin.runCatching { fetchLatestList().asReversed().toMutableList() }
                    .getOrElse { error ->
                        Logger.e(error)
                        mutableListOf()
                    }
            if (fetchedList.none { it.id == message.id }) {
                fetchedList.add(message)
            }

            // The fetched rows are sorted with the comparator class before merging.
            if (fetchedList.size > 1) {
                fetchedList.sortWith(WorksConversationFragmentMessageSendingCallbackAfterMessageSentInlinedSortByClosure())
            }

            val resultMessage = fetchedList.firstOrNull { it.id == message.id }
            resultMessage?.sending_status = WorksConversationMessage.SENDING_STATUS.SUCCESS

            // Merging happens only when the local row is a WorksConversationMessage; otherwise
            // polling simply resumes.
            if (tmpMessage is WorksConversationMessage && this@WorksConversationFragment.adapter != null) {
                this@WorksConversationFragment.postDelayed({
                    val currentAdapter = this@WorksConversationFragment.adapter
                    val items = currentAdapter?.itemList?.toMutableList() ?: return@postDelayed
                    // The notice and the local placeholder (matched by identity) are removed. Any
                    // other unsent rows with id <= 0 are held aside and re-added after the server
                    // rows, so they stay at the end.
                    items.removeAll { it is QaTransferNotice || it === tmpMessage }
                    val pendingServerMessages =
                        items.filterIsInstance<WorksConversationMessage>().filter { it.id <= 0 }
                    items.removeAll { it is WorksConversationMessage && it.id <= 0 }
                    // Known ids are replaced by their merged server state, and the sent message is
                    // forced to SUCCESS; unknown ids are appended.
                    fetchedList.forEach { latestMessage ->
                        val index = items.indexOfFirst {
                            it is WorksConversationMessage && it.id == latestMessage.id
                        }
                        if (index >= 0) {
                            val currentMessage = items[index] as WorksConversationMessage
                            val mergedMessage = currentMessage.mergedWithServerState(latestMessage)
                            if (latestMessage.id == message.id) {
                                mergedMessage.sending_status = WorksConversationMessage.SENDING_STATUS.SUCCESS
                            }
                            items[index] = mergedMessage
                        } else {
                            items.add(latestMessage)
                        }
                    }
                    items.addAll(pendingServerMessages)
                    this@WorksConversationFragment.applyQaTransferNotice(items)
                    currentAdapter.submitList(items) {
                        if (currentAdapter.itemCount > 0) {
                            this@WorksConversationFragment.list.smoothScrollToPosition(currentAdapter.itemCount - 1)
                        }
                    }
                    // The in-flight count is released and polling resumes. A reply still pending
                    // restarts the timer so the reply is picked up.
                    synchronized(delayLock) { delayTimeMutiple -= 1 }
                    onSuccess(message)
                    refreshDelegate.paused = false
                    if (message.isReplyPending) {
                        refreshDelegate.resetTimer(false)
                    }
                }, delayTimeMutiple * 500L)
            } else {
                refreshDelegate.paused = false
            }
        }

        /**
         * notifyItemChanged is posted to the list because this may run off the main thread.
         */
        override fun onSendFailed(message: WorksConversationMessage) {
            message.sending_status = WorksConversationMessage.SENDING_STATUS.FAIL
            list.post {
                adapter?.notifyItemChanged(message, message)
            }
        }

        /**
         * After five seconds the current instance found by id goes back to idle, so the success
         * indicator is shown only briefly.
         */
        private fun onSuccess(message: WorksConversationMessage) {
            postDelayed({
                val json = (adapter?.getItemById(message.id) as? WorksConversationMessage)
                json?.sending_status = WorksConversationMessage.SENDING_STATUS.IDEL
                adapter?.notifyItemChanged(message, message)
            }, 5_000)
        }
    }

    companion object {
        const val KEY_WORKS_ID = "works_id"
        const val KEY_WORKS_TITLE = "works_title"
        const val KEY_MESSAGE_ID = "message_id"
        const val KEY_QA_ASSISTANT_INTRO_SHOWN = "key_qa_assistant_intro_shown"
        private const val STATE_QA_TRANSFER_NOTICE_INITIALIZED = "state_qa_transfer_notice_initialized"
        private const val STATE_QA_TRANSFER_FEEDBACK_BASELINE = "state_qa_transfer_feedback_baseline"
        /**
         * Sentinel for "no baseline" in the saved Bundle; a real message id is assumed never to
         * equal Int.MIN_VALUE.
         */
        private const val NO_QA_TRANSFER_MESSAGE_ID = Int.MIN_VALUE
    }

}
