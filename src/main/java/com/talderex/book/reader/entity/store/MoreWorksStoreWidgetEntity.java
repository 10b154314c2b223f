/*
 * Store widget holding only a list of works in its nested payload.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.entity.WorksV1;

import java.util.List;

public class MoreWorksStoreWidgetEntity extends BaseStoreWidgetEntity {
	public Payload payload;

	public class Payload {
		public List<WorksV1> worksList;
	}
}
