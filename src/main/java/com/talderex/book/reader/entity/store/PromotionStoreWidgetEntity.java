/*
 * Store widget whose payload carries display strings, a more-button link and a list of works.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.entity.WorksV1;

import java.util.List;

public class PromotionStoreWidgetEntity extends BaseStoreWidgetEntity {

    public Payload payload;

    public class Payload {
        public List<String> display;
        public LinkButton moreBtn;
        public List<WorksV1> worksList;
    }
}
