/*
 * Handles the user's feedback threads on the feedback_ng resource through BaseManager: listing,
 * posting, reading and deleting feedback and their followups. Image URIs are uploaded through
 * AttachmentManager first, and the results are sent with the posted text. After a successful
 * change, each method posts an event on the event bus. Unread counts come from UnreadCountManager.
 * The last time feedback was checked is stored per user in Pref under one key, which
 * hasNewFeedSinceLastCheck reads and updateLastCheckedTime writes.
 */
package com.talderex.book.reader.manager

import android.net.Uri
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.Feedback
import com.talderex.book.reader.entity.FeedbackFollowup
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.FeedbackCheckedTimeChangedEvent
import com.talderex.book.reader.event.FeedbackCreatedEvent
import com.talderex.book.reader.event.FeedbackDeletedEvent
import com.talderex.book.reader.event.FeedbackReadEvent
import com.talderex.book.reader.event.FeedbackUpdatedEvent
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Pref
import java.util.Date

object FeedbackManager : BaseManager<Feedback>(
        "feedback_ng",
        Feedback::class.java
) {
    val mAttachmentManager = AttachmentManager
    val mUnreadCountManager: UnreadCountManager? = UnreadCountManager

    fun getFeedback(feedbackId: Int): Feedback {
        return get(feedbackId)
    }

    fun getUnreadCount(): Int {
        return mUnreadCountManager!!.unreadFeedbackCount
    }

    fun listForFeedback(): Lister<Feedback> {
        return list()
    }

    fun listFollowups(feedbackId: Int): Lister<FeedbackFollowup> {
        return getFollowupManager(feedbackId).list()
    }

    fun newFeedback(content: String?, images: List<Uri>?, contact: String?) {
        // When images is null nothing is uploaded and attachments stays null.
        val attachments = images?.let { mAttachmentManager.uploadImageAttachments(it) }

        val feedback = post(RequestParam.json()
                .append("text", content)
                .appendIfNotEmpty("attachments", attachments)
                .appendIfNotEmpty("contact", contact)
        )

        // The event carries the id from the server's response to the post.
        EventBusUtils.post(FeedbackCreatedEvent(feedback!!.id))
    }

    fun newFollowup(feedbackId: Int, content: String?, images: List<Uri>?) {
        val attachments = images?.let { mAttachmentManager.uploadImageAttachments(it) }

        getFollowupManager(feedbackId).post(RequestParam.json()
                .append("text", content)
                .appendIfNotEmpty("attachments", attachments)
        )

        // The event names the parent feedback, not the new followup, since the followup post's
        // result is not kept.
        EventBusUtils.post(FeedbackUpdatedEvent(feedbackId))
    }

    override fun delete(id: Any) {
        super.delete(id)
        // The id is cast to Int for the event. The event is posted only if super.delete returns
        // without throwing.
        EventBusUtils.post(FeedbackDeletedEvent(id as Int))
    }

    private var mFeedbackCheckedTime: Date? = null
    fun hasNewFeedSinceLastCheck(): Boolean {
        // The stored time is re-read on every call. When none was ever saved, START_OF_ARK_ERA is
        // used, so the first check compares against that fixed start.
        mFeedbackCheckedTime = Pref.ofUser().getDate("app_feedback_last_checked_time", DateUtils.START_OF_ARK_ERA)
        return mUnreadCountManager!!.newFeedbackUpdateSince(mFeedbackCheckedTime)
    }

    fun updateLastCheckedTime() {
        // The same key that hasNewFeedSinceLastCheck reads is overwritten with the current time.
        mFeedbackCheckedTime = Date()

        Pref.ofUser().set("app_feedback_last_checked_time", mFeedbackCheckedTime)
        EventBusUtils.post(FeedbackCheckedTimeChangedEvent())
    }

    fun read(feedbackId: Int) {
        // The order matters: mark the feedback read on the server, fetch it again from remote,
        // refresh the unread count, then post the event. Any failure is wrapped by
        // wrapDataLoadException and skips the later steps, including the event.
        try {
            getFeedbackCheckedClient(feedbackId).put()
            getFromRemote(feedbackId)
            mUnreadCountManager!!.refresh()
            EventBusUtils.post(FeedbackReadEvent(feedbackId))
        } catch (e: Exception) {
            throw wrapDataLoadException(e)
        }
    }

    private fun getFollowupManager(feedbackId: Int): BaseManager<FeedbackFollowup> {
        // Followups live under the feedback's id at the followups sub-path.
        return getSubManagerForId(feedbackId, "followups", FeedbackFollowup::class.java)
    }

    private fun getFeedbackCheckedClient(feedbackId: Int): RestClient<DummyEntity> {
        // The read sub-client sits under the feedback's id. read() sends a PUT to it with no
        // parameters.
        return restClient.getSubClientWithId(feedbackId, "read", DummyEntity::class.java)
    }
}
