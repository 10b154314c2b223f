/*
 * Holds a comment with its author and flags. isPostedByMe() is false when no user is attached and
 * otherwise uses the user's isMe().
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.Date;

public class Comment implements Identifiable {
	public int id;
	public String content;
    public UserInfo user;

	public boolean isDeleted;
	public boolean isWorkAuthor;

	public String adminRemark;

    public Date createTime;

	@Override
	public Integer getId() {
		return id;
	}
	
	public boolean isPostedByMe() {
		return null != this.user && this.user.isMe();
	}
}
