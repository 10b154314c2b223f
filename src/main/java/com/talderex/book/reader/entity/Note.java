package com.talderex.book.reader.entity;

import com.google.gson.annotations.SerializedName;
import com.talderex.book.reader.content.page.Position;
import com.talderex.book.reader.content.page.Range;
import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;
import java.util.UUID;

/**
 * A reader's mark on a works: an underline ("U") or a note with text of its own ("N"), over the
 * range of the book it marks. The uuid is made on the device, so a mark can be kept and shown
 * before the server has given it an id.
 */
public class Note implements Identifiable {
    public static final String TYPE_UNDERLINE = "U";
    public static final String TYPE_NOTE = "N";
    public static final String PRIVACY_PUBLIC = "P";
    public static final String PRIVACY_PRIVATE = "X";

    /** The server's id, once the server has the note. */
    @SerializedName("id")
    public String serverId;
    public UUID uuid;
    public int worksId;
    public int packageId;
    public String type = TYPE_UNDERLINE;
    public String privacy = PRIVACY_PUBLIC;
    public Range range = new Range();
    /** The reader's own text; empty for an underline. */
    public String note;
    /** The marked text of the book. */
    public String content;
    public String quotedText;
    public int mark_style;
    public UserInfo user;
    public UserUgc.UgcWorks works;
    public String location;
    public Source source;
    public String progress;
    public Date createTime;
    public Date updateTime;
    public int nComments;
    public int nFavorites;
    public boolean hasFavorited;
    public boolean isDeleted;
    public String adminRemark;
    public boolean has_purchased = true;
    public boolean can_read_package = true;
    public transient boolean _disableUserInfoClick;
    /** Picked in a list that selects notes (to export them); never sent to the server. */
    public transient boolean isChecked;
    public transient boolean _enableNavigation;

    /**
     * The uuid, the key of the local store, until the server has answered with its id.
     */
    @Override
    public Object getId() {
        return uuid != null ? uuid.toString() : serverId;
    }

    public boolean isNote() {
        return TYPE_NOTE.equals(type);
    }

    public boolean isUnderline() {
        return TYPE_UNDERLINE.equals(type);
    }

    public boolean isPrivate() {
        return PRIVACY_PRIVATE.equals(privacy);
    }

    public void setPrivate(boolean isPrivate) {
        privacy = isPrivate ? PRIVACY_PRIVATE : PRIVACY_PUBLIC;
    }

    public boolean isPublic() {
        return !isPrivate();
    }

    public String getMarkedContentSafe() {
        if (content != null) {
            return content;
        }
        return quotedText != null ? quotedText : "";
    }

    public boolean isRangeValid() {
        return range != null && range.isValid();
    }

    public boolean isNoteValid() {
        return isNote() && note != null && !note.trim().isEmpty();
    }

    /**
     * The marked text is there to show: the range is sound and the works part is readable.
     */
    public boolean isContentValid() {
        return isRangeValid() && can_read_package && !getMarkedContentSafe().isEmpty();
    }

    public int getUserId() {
        return user != null ? user.getId() : 0;
    }

    public UserInfo getUserInfo() {
        return user;
    }

    public boolean wasCreatedByMe() {
        return user != null && user.isMe();
    }

    /** Where the mark begins in the book. */
    public Position getPosition() {
        return range != null ? range.startPosition : null;
    }

    public long getStartParagraphId() {
        return range != null && range.startPosition != null ? range.startPosition.paragraphId : -1;
    }

    public long getEndParagraphId() {
        return range != null && range.endPosition != null ? range.endPosition.paragraphId : -1;
    }

    public int getStartOffset() {
        return range != null && range.startPosition != null ? range.startPosition.paragraphOffset : 0;
    }

    public int getEndOffset() {
        return range != null && range.endPosition != null ? range.endPosition.paragraphOffset : 0;
    }
}
