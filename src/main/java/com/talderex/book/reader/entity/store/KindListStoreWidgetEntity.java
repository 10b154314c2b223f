/*
 * Store widget whose payload lists WorksKind entries alongside a hasMoreBtn flag.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.entity.WorksKind;

import java.util.List;

public class KindListStoreWidgetEntity extends BaseStoreWidgetEntity {

    public Payload payload;

    public class Payload{
        public boolean hasMoreBtn;
        public List<WorksKind> kindList;
    }
}
