/*
 * Holds the fields of a payment order; getId() returns the constant 0, so every instance has the
 * same id.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

public class AliOrderInfo implements Identifiable {

	public int depositId;

	public String url;

	public String order;
	
	public int amount;

	public String deal_batch_id;

	public boolean hasFinished;

	@Override
	public Object getId() {
		return 0;  // 没有ID属性
	}

}
