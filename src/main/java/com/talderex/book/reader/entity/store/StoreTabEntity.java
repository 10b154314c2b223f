/*
 * Store tab holding a title and a list of widgets; getId returns its name as its identity.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.manager.cache.Identifiable;

import java.util.List;

public class StoreTabEntity implements Identifiable {

	public String name;
	public String title;
	public List<BaseStoreWidgetEntity> widgetList;

	@Override
	public Object getId() {
		return name;
	}
}
