/*
 * Store widget whose payload pairs a list of works with a uri string.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.entity.WorksV1;

import java.util.List;

public class NewWorksStoreWidgetEntity extends BaseStoreWidgetEntity {
	public Payload payload;

	public class Payload {
		public String uri;
		public List<WorksV1> worksList;
	}
}
