package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardItemsViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetStronglyRecViewBinder
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

/**
 * Chooses the binder for an original list card. A card whose data type maps to the compact
 * strongly recommended item class gets the strongly recommended binder; all other cards get the
 * items binder.
 */
internal object HomeTabWorksFragmentRegisterDataTypeClosure2 :
    (Int, OriginalListWidgetCardEntity) -> KClass<out ItemViewDelegate<OriginalListWidgetCardEntity, *>> {
    override fun invoke(
        p: Int,
        p1: OriginalListWidgetCardEntity
    ): KClass<out ItemViewDelegate<OriginalListWidgetCardEntity, *>> {
        // A null data or type becomes an empty string before the type-class lookup.
        val type = p1.data?.type ?: ""

        if (OriginalListWidgetCardEntity.OriginalListItem.getTypeClass(type) == OriginalListWidgetCardEntity.OriginalListItem.CompactStronglyRec::class.java) {
            return OriginalListWidgetStronglyRecViewBinder::class
        }

        return OriginalListWidgetCardItemsViewBinder::class
    }
}
