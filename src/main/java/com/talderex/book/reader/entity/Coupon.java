/*
 * Holds a coupon whose status and kind are codes, checked by helper methods against fixed values.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;
import com.talderex.book.reader.util.DateUtils;

import java.util.Date;

public class Coupon implements Identifiable {
	/**
	 * 优惠券id
	 */
    public int id;

    /**
     * 优惠券类型
     */
    public String typeName;

    /**
     * 优惠券价格
     */
    public int amount;

	/**
	 * 优惠券余额
	 */
	public int balance;

	/**
     * 优惠券使用条件
     */
	public String memo;

	/**
	 * 优惠券状态：可用、已用、过期
	 */
	public char status;
	/**
	 * Status 'S' means spent and 'E' expired; any other char counts as neither.
	 */
	private static final char SPENT = 'S';
	private static final char EXPIRED = 'E';

    public boolean isAvailable; // 是否可用

    /**
     * 创建时间
     */
    public Date createTime;

	/**
	 * 截止日期
	 */
	public Date expireTime;

	/**
	 * 领取链接网址
	 */
	public String url;

	/**
	 * 优惠券种类
	 */
	public int kind;

    @Override
    public Integer getId() {
        return id;
    }

    public boolean isSpent() {
		return status == SPENT;
	}
	
	public boolean isExpired() {
		return status == EXPIRED;
	}

	/**
	 * 是否不限制过期时间
	 */
	public boolean isNoTimeLimited() {
		// Throws NullPointerException when expireTime is null; any date after
		// DATE_OVERFLOW_ISSUE_POINT counts as no limit.
		return expireTime.after(DateUtils.DATE_OVERFLOW_ISSUE_POINT);
	}

	/**
	 * 通用券
	 */
	public boolean isUniversalCoupon() {
		// Kind 0 is universal and 2 is agent; other values, such as 1, match neither method.
		return kind == 0;
	}

	/**
	 * 代理券
	 */
	public boolean isAgentCoupon() {
		return kind == 2;
	}
}
