package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardDefaultItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardEssayItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardFinalizedItemViewBinder
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

/**
 * Picks the binder for a single item of an original list by its typeClass. Essay and bulletin
 * items share the essay binder, finalized items have their own binder, and anything else uses the
 * default binder. Like the other binder pickers, it ignores the position argument.
 */
internal object HomeTabWorksFragmentRegisterDataTypeClosure3 :
    (Int, OriginalListWidgetCardEntity.OriginalListItem) -> KClass<out ItemViewDelegate<OriginalListWidgetCardEntity.OriginalListItem, *>> {
    override fun invoke(
        p: Int,
        p1: OriginalListWidgetCardEntity.OriginalListItem
    ): KClass<out ItemViewDelegate<OriginalListWidgetCardEntity.OriginalListItem, *>> {

        // Matching uses equality of Java class objects, so a subclass of one of these types falls
        // through to the default binder.
        when (p1.typeClass) {
            OriginalListWidgetCardEntity.OriginalListItem.EssayType::class.java,
            OriginalListWidgetCardEntity.OriginalListItem.BulletinType::class.java -> {
                return OriginalListWidgetCardEssayItemViewBinder::class
            }
            OriginalListWidgetCardEntity.OriginalListItem.FinalizedType::class.java -> {
                return OriginalListWidgetCardFinalizedItemViewBinder::class
            }
            else -> {
                return OriginalListWidgetCardDefaultItemViewBinder::class
            }
        }
    }

}
