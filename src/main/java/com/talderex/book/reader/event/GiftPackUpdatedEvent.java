/*
 * Holds a gift pack id; isValidFor is false for a null pack and otherwise compares its id.
 */
package com.talderex.book.reader.event;

import com.talderex.book.reader.entity.GiftPack;

public class GiftPackUpdatedEvent {
    private int mPackId;

    public GiftPackUpdatedEvent(int packId) {
        mPackId = packId;
    }

    public boolean isValidFor(GiftPack giftPack) {
        return giftPack != null && giftPack.id == mPackId;
    }
}
