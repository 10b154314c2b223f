/*
 * Store widget whose payload Gson fills with a list of WorksV1 entries.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.entity.WorksV1;

import java.util.List;

public class BannerStoreWidgetEntity extends BaseStoreWidgetEntity{
    public Payload payload;

    public class Payload{
        public List<WorksV1> worksList;
    }
}
