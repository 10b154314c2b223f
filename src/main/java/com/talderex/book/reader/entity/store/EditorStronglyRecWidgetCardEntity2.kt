/*
 * A StronglyRecWidgetCardEntity subtype that adds nothing, built from the same item data.
 */
package com.talderex.book.reader.entity.store

class EditorStronglyRecWidgetCardEntity2(data: StronglyRecWidgetCardEntity.StronglyRecItemsData) : StronglyRecWidgetCardEntity(data)
