package com.talderex.book.reader.entity.store;

/**
 * A link from a kind's page up to its parent kind.
 */
public class KindParentLinkWidgetEntity extends BaseStoreWidgetEntity {
    public KindLinkWidgetEntity.Payload payload;
}
