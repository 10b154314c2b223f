/*
 * Audio variant of the strongly-recommended card that passes its data straight to the superclass.
 */
package com.talderex.book.reader.entity.store

class AudioStronglyRecWidgetCardEntity : StronglyRecWidgetCardEntity {
    constructor(data: StronglyRecItemsData) : super(data) {}
}
