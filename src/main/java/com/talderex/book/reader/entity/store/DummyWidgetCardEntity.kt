/*
 * Index card that holds only one string value.
 */
package com.talderex.book.reader.entity.store

class DummyWidgetCardEntity(val data: String) : BaseIndexWidgetCardEntity()
