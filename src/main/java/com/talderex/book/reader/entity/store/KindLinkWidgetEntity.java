package com.talderex.book.reader.entity.store;

/**
 * A link from a kind's page to the full list of the kind (its title and where it opens).
 */
public class KindLinkWidgetEntity extends BaseStoreWidgetEntity {
    public Payload payload;

    public static class Payload {
        public String title;
        public String uri;
    }
}
