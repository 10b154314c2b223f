package com.talderex.book.reader.entity;

import com.google.gson.annotations.SerializedName;
import com.talderex.book.reader.content.page.Position;
import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;
import java.util.UUID;

/**
 * A page the reader marked in a works: where it starts and the first words of it. The uuid is
 * made on the device, so a bookmark is kept before the server has it.
 */
public class Bookmark implements Identifiable {
    /** The server's id, once the server has the bookmark. */
    @SerializedName("id")
    public int serverId;
    public UUID uuid;
    public int worksId;
    public int packageId;
    public Position position = new Position();
    @SerializedName("abstract")
    public String abstractText;
    public String thumbnailUri;
    public Date createTime;
    public Date updateTime;
    /** Percent of the book read at the bookmark, filled in when listed. */
    public transient int progress;

    @Override
    public Object getId() {
        return uuid.toString();
    }

    public String getAbstract() {
        return abstractText;
    }

    public boolean isBookmarkValid() {
        return position != null && position.isValid();
    }
}
