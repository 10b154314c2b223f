/*
 * Audio variant of the tailored recommendation card that forwards its data to the superclass
 * constructor.
 */
package com.talderex.book.reader.entity.store

class AudioTailoredRec : TailoredRecWidgetCardEntity {
    constructor(data: RecItemsData) : super(data) {}
}
