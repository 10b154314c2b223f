/*
 * An Identifiable with no fields whose id is always the constant 0.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.manager.cache.Identifiable;

public class DummyEntity implements Identifiable {
	@Override
	public Object getId() {
		return 0;
	}
}
