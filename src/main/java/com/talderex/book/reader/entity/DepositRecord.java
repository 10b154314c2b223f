/*
 * Holds one deposit or redemption record and maps its type code to a localized label.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.R;
import com.talderex.book.reader.manager.cache.Identifiable;
import com.talderex.book.reader.util.Res;

import java.util.Date;

public class DepositRecord implements Identifiable {
	public static class Type {
		public static int DEPOSIT = 1; 
		public static int COUPON = 2;  
	}
	
	public int id;
	public int amount;
	public Date time;
	public int type;

	public String getTypeName() {
		if (type == Type.DEPOSIT) {
			return Res.getString(R.string.type_record_deposit);
		} else if (type == Type.COUPON) {
			return Res.getString(R.string.type_record_redeem);
		}
		// Any type other than DEPOSIT (1) or COUPON (2) gets an empty label.
		return "";
	}

	@Override
	public Integer getId() {
		return id;
	}
}
