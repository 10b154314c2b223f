/*
 * Groups author cards into one list card, and each element keeps its own tracking.
 */
package com.talderex.book.reader.entity.store

class AuthorListWidgetCardEntity(val data: List<AuthorWidgetCardEntity>) : BaseIndexWidgetCardEntity()
