package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;
import java.util.List;

/**
 * The one who puts works on sale: a publisher, an agency or an author of originals, with the
 * works last updated and whether the user follows it.
 */
public class WorksAgent implements Identifiable {
    public static final int TYPE_PUBLISHER = 1;
    public static final int TYPE_AGENCY = 2;
    public static final int TYPE_ORIGIN_AUTHOR = 3;

    public int id;

    /**
     * The user account of an author; 0 for publishers and agencies.
     */
    public int user_id;

    public String name;

    public String avatar;

    public String title;

    public String description;

    public int type;

    public int worksCount;

    public boolean isFollowed;

    public Date firstOnsaleTime;

    public LastUpdateWorks lastUpdateWorks;

    /**
     * Set by the agent page: its promotions, loaded separately.
     */
    public transient List<PromotionEvent> promotionEventList;

    /**
     * Set by the agent page: the id of the sort tab it shows.
     */
    public transient int checked;

    public static class LastUpdateWorks {
        public int id;
        public String title;
        public Date update_time;
    }

    public boolean isPublisher() {
        return type == TYPE_PUBLISHER;
    }

    public boolean isAgency() {
        return type == TYPE_AGENCY;
    }

    public boolean isOriginAuthor() {
        return type == TYPE_ORIGIN_AUTHOR;
    }

    @Override
    public Integer getId() {
        return id;
    }
}
