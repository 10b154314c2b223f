/*
 * Store widget whose payload holds a list of charts. Each chart has a title, a link button, an int
 * id, one top work and a list of top works.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.entity.WorksV1;

import java.util.List;

public class ChartsStoreWidgetEntity extends BaseStoreWidgetEntity {
    public Payload payload;

    public class Payload{
        public List<Chart> charts;
    }

    public class Chart{
        public String title;
        public LinkButton moreBtn;

        public WorksV1 topWorks;

        public int id;

        public List<WorksV1> top_works_list;
    }
}
