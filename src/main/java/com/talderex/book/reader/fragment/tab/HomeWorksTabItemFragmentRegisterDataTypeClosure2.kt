/*
 * Chooses the view binder class for a whole original list card from the type of its data, in the
 * same class-linker shape. The type string is mapped to an item class by getTypeClass;
 * CompactStronglyRec cards get the strongly recommended binder, Grid cards the topic binder, and
 * all others the items binder.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardItemsViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalTopicViewBinder
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

internal object HomeWorksTabItemFragmentRegisterDataTypeClosure2 :
    Function2<Int, OriginalListWidgetCardEntity, KClass<out ItemViewDelegate<OriginalListWidgetCardEntity, *>>> {
    override operator fun invoke(position: Int, entity: OriginalListWidgetCardEntity): KClass<out ItemViewDelegate<OriginalListWidgetCardEntity, *>> {
        var data = entity.data
        var clazz: KClass<out ItemViewDelegate<OriginalListWidgetCardEntity, *>> =
            OriginalListWidgetCardItemsViewBinder::class
        // With null data the empty string is looked up, so such a card reaches the items binder
        // unless getTypeClass maps it to one of the two classes.
        var type = data?.getType() ?: ""
        val typeClass = OriginalListWidgetCardEntity.OriginalListItem.Companion.getTypeClass(type)

        if (typeClass == OriginalListWidgetCardEntity.OriginalListItem.CompactStronglyRec::class.java) {
            clazz = OriginalListWidgetStronglyRecViewBinder::class

        } else if (typeClass == OriginalListWidgetCardEntity.OriginalListItem.Grid::class.java) {
            clazz = OriginalTopicViewBinder::class

        } else {
            clazz = OriginalListWidgetCardItemsViewBinder::class
        }
        return clazz

    }


}
