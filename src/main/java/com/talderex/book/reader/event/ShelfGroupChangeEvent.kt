package com.talderex.book.reader.event

import com.talderex.book.reader.constant.ArkAction

/**
 * @see ShelfGroupsChangedEvent
 */
class ShelfGroupChangeEvent(groupId: Int, action: ArkAction)
