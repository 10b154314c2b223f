/*
 * Holds a QR-code payment order. Unlike AliOrderInfo, whose id is always 0, it uses depositId as
 * its id.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;
import com.google.gson.annotations.SerializedName;

public class EInkWXOrderInfo implements Identifiable {

	public String qr_code_url;

	public int depositId;

	public boolean hasFinished;

	/**
	 * Gson reads this field from the JSON key pre_entrustweb_id rather than from the field name.
	 */
	@SerializedName("pre_entrustweb_id")
	public String preEntrustWebId;

	@Override
	public Object getId() {
		return depositId;
	}

}
