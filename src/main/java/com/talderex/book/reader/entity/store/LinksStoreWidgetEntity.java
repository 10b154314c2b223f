/*
 * Store widget whose payload Gson fills with a list of BannerData links.
 */
package com.talderex.book.reader.entity.store;

import java.util.List;

public class LinksStoreWidgetEntity extends BaseStoreWidgetEntity {
    public Payload payload;

    public class Payload{
        public List<BannerData> links;
    }
}
