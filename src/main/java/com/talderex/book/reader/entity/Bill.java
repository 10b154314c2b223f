/*
 * Holds a priced bill: the original price, the coupons applied with their amounts, the deductible
 * deposit and discount, the amount to pay, the works covered and an optional VIP tip and alert.
 * The price after discount is balanceToUse plus amountToPay, and the bill counts as free when that
 * sum is zero. Cart items are stored apart from these fields, through separate single-item and
 * list setters.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单
 */
public class Bill implements Identifiable {
	public int totalPrice;  // 原价

	public List<CouponToUse> couponsToUse;

	public int balanceFromDeposit;  // 预存款中可抵扣金额

	public int discountToUse;  // 折扣抵扣金额

	public int balanceToUse;  // 总抵扣金额

	public int amountToPay;  // 支付金额

	public List<WorksV1> works_list;

	public VipTip vipTip;

	public Alert alert;

	public static class VipTip {
		public String icon;
		public String text;
		public String uri;
	}

	public static class Alert {
		public String title;
		public String text;
	}

	public static class CouponToUse {
		public Coupon coupon;
		public int amount;
	}

	public List<WorksV1> getWorks_list() {
		return works_list;
	}

	public void setWorks_list(List<WorksV1> works_list) {
		this.works_list = works_list;
	}

	@Override
	public Object getId() {
		// Constant id, so every bill has the same id.
		return 0;
	}

	public int getTotalPrice() {
		return totalPrice;
	}

	/**
	 * Example: balanceToUse 300 and amountToPay 700 give 1000; totalPrice plays no part.
	 */
	public int getTotalPriceAfterDiscount() {
		return balanceToUse + amountToPay;
	}

	/**
	 * Depends only on that sum, so a bill whose price is fully covered by balanceToUse is not
	 * free.
	 */
	public boolean isTakeForFree() {
		return getTotalPriceAfterDiscount() == 0;
	}

	/**
	 * mCartItem and mCartItems are independent; setting one leaves the other unchanged.
	 */
	private CartItem mCartItem;

	public static class CartItem {
		public String title;
		public String description;
		public int quantity;
		public int type;
		public int promotionPrice;
		public int originalPrice;
		public Float vipDiscount;
		public boolean isSerial;
		public boolean isColumn;
	}

	public CartItem getCartItem() {
		return mCartItem;
	}

	public void setCartItem(final CartItem cartItem) {
		mCartItem = cartItem;
	}

	private ArrayList<CartItem> mCartItems;

	public void setCartItemList(final ArrayList<CartItem> cartItems) {
		mCartItems = cartItems;
	}

	public ArrayList<CartItem> getCartItems() {
		return mCartItems;
	}
}
