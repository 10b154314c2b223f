/*
 * Wraps a list of banner cards as a single card entity.
 */
package com.talderex.book.reader.entity.store

class BannerListWidgetCardEntity(val data: List<BannerWidgetCardEntity>) : BaseIndexWidgetCardEntity()
