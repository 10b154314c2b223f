/*
 * Builds a strongly recommended card from the same items data that its parent takes.
 */
package com.talderex.book.reader.entity.store

class EditorStronglyRecWidgetCardEntity3(data: StronglyRecWidgetCardEntity.StronglyRecItemsData) : StronglyRecWidgetCardEntity(data)
