/*
 * Carries one int deposit amount, fixed at construction and exposed by a getter.
 */
package com.talderex.book.reader.event;

public class DepositAmountSelectedEvent {
	private int mDepositAmount;

	public DepositAmountSelectedEvent(int dipositAmount) {
		mDepositAmount = dipositAmount;
	}

	public int getDepositAmount() {
		return mDepositAmount;
	}
}
