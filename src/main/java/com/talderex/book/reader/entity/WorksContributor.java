/*
 * Holds a contributor profile (name, avatar, description, works count, follow state and latest
 * updated works), keyed by id. The isPublisher and isAgency flags decide both the card title taken
 * from string resources and the result of isOriginAuthor.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.R;
import com.talderex.book.reader.manager.cache.Identifiable;
import com.talderex.book.reader.util.Res;

import java.util.Date;

public class WorksContributor implements Identifiable {
    public int id;
    public int user_id;
    public String name;
    public String avatar;
    public String description;
    public String uri;
    public LatestWorks lastUpdateWorks;
    public int worksCount;
    public boolean isFollowed;
    public boolean isPublisher;
    public boolean isAgency;
    public Date firstOnsaleTime;
    public int checked = 0;

    @Override
    public Integer getId() {
        return id;
    }

    public String getTitle() {
        // isPublisher is checked first, so a contributor flagged as both publisher and agency gets
        // the publisher title; with neither flag set it gets the author title.
        if (isPublisher) {
            return Res.getString(R.string.card_title_publisher);
        } else {
            return Res.getString(isAgency ? R.string.card_title_agent : R.string.card_title_author);
        }
    }

    /**
     * True exactly when getTitle picks the author title.
     */
    public boolean isOriginAuthor() {
        return !isPublisher && !isAgency;
    }


    /**
     * The most recently updated works, with its id, title and update time.
     */
    public static class LatestWorks {
        public int id;
        public String title;
        public Date update_time;
    }
}
