/*
 * Chooses the view binder class for a single item inside an original list card from the item's
 * typeClass, in the same class-linker shape. Essay and bulletin items share the essay binder,
 * finalized and Grid items share the finalized binder, and every other class falls to the default
 * binder.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem.BulletinType
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem.EssayType
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem.FinalizedType
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem.Grid
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardDefaultItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardEssayItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardFinalizedItemViewBinder
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

internal object HomeWorksTabItemFragmentRegisterDataTypeClosure3 :
    Function2<Int, OriginalListItem, KClass<out ItemViewDelegate<OriginalListItem, *>>> {
    override operator fun invoke(
        position: Int,
        entity: OriginalListWidgetCardEntity.OriginalListItem
    ): KClass<out ItemViewDelegate<OriginalListWidgetCardEntity.OriginalListItem, *>> {
        // No initial value is given; each branch below assigns one, and the else branch covers
        // every class not named.
        var clazz: KClass<out ItemViewDelegate<OriginalListItem, *>>
        val typeClass = entity.typeClass
        if (typeClass == EssayType::class.java || typeClass == BulletinType::class.java) {//"日志"
            clazz = OriginalListWidgetCardEssayItemViewBinder::class
        } else if (typeClass == FinalizedType::class.java) {///"完结"
            clazz = OriginalListWidgetCardFinalizedItemViewBinder::class
        } else if (typeClass == Grid::class.java) {///"Grid"
            // Grid items use the finalized binder here, while a card whose data is Grid is given
            // the topic binder by the card-level chooser.
            clazz = OriginalListWidgetCardFinalizedItemViewBinder::class
        } else {
            clazz = OriginalListWidgetCardDefaultItemViewBinder::class
        }
        return clazz;
    }


}
