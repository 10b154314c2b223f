package com.talderex.book.reader.viewmodel.messagecenter

import com.talderex.book.reader.entity.AgentListItem
import com.talderex.book.reader.entity.Announcement
import com.talderex.book.reader.entity.DouMessage
import com.talderex.book.reader.entity.InteractionItem
import com.talderex.book.reader.entity.MessageCenterMeta
import com.talderex.book.reader.entity.NotificationItem
import com.talderex.book.reader.entity.NotificationSettingBean
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.DouReadMessageClient

/**
 * The message center's lists and counts: notifications, interactions (comments, likes, follows),
 * agent conversations, announcements, private messages, and the notification settings.
 */
object MessageCenterRepo {

    /** The unread counts of each group and the latest announcement and message. */
    object MessageCenterMetaRepo :
        BaseManager<MessageCenterMeta>("message_center/meta", MessageCenterMeta::class.java)

    /** Notifications of the app (works updates, promotions...). */
    object NormalRepo : BaseManager<NotificationItem>("message_center/notifications", NotificationItem::class.java)

    object CommentRepo :
        BaseManager<InteractionItem>("message_center/interactions/comments", InteractionItem::class.java)

    object LikedRepo :
        BaseManager<InteractionItem>("message_center/interactions/likes", InteractionItem::class.java)

    object FollowRepo :
        BaseManager<InteractionItem>("message_center/interactions/follows", InteractionItem::class.java)

    /** Conversations and notifications about the works an author signed. */
    object AgentRepo : BaseManager<AgentListItem>("message_center/agent", AgentListItem::class.java)

    object AnnouncementRepo : BaseManager<Announcement>("announcements", Announcement::class.java)

    /** The private messages exchanged with one user, oldest first. */
    object ReadMessageRepo {
        fun getDouReadMessage(userId: Int): Lister<DouMessage> {
            // The client pages by message id; a Lister copies its client, so it is set back.
            val client = DouReadMessageClient("user_messages", userId, DouMessage::class.java)
            return Lister(client, DouMessage::class.java).restClient(client)
        }
    }

    /** Which notifications the user gets; one object, changed field by field. */
    object NotificationSettingRepo :
        BaseManager<NotificationSettingBean>("notification_settings", NotificationSettingBean::class.java)

    /** Marks one notification (or agent conversation) as read on the server. */
    @Throws(DataLoadException::class)
    fun markNotificationRead(itemId: Int) {
        NormalRepo.getSubManagerForId(itemId, "read").postOnly(null)
    }

    @Throws(DataLoadException::class)
    fun markAgentConversationRead(conversationId: Int) {
        AgentRepo.getSubManagerForId(conversationId, "read").postOnly(null)
    }
}
