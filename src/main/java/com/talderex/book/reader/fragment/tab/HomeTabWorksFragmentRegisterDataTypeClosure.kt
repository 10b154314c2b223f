package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardRallyStyleViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardViewBinder
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

/**
 * Picks the view binder class for a title card from its title type. Rally works lists and strongly
 * recommended titles each get their own binder, and every other type gets the default one. The
 * position argument is not used.
 */
internal object HomeTabWorksFragmentRegisterDataTypeClosure :
    (Int, TitleWidgetCardEntity) -> KClass<out ItemViewDelegate<TitleWidgetCardEntity, *>> {

    override fun invoke(
        p: Int,
        entity: TitleWidgetCardEntity
    ): KClass<out ItemViewDelegate<TitleWidgetCardEntity, *>> {
        // Example: a DEFAULT title type falls to the else branch.
        return when (entity.data.type) {
            TitleWidgetCardEntity.TitleType.RALLY_WORKS_LIST -> TitleWidgetCardRallyStyleViewBinder::class
            TitleWidgetCardEntity.TitleType.STRONGLY_REC -> TitleWidgetCardStronglyRecViewBinder::class
            else -> TitleWidgetCardViewBinder::class
        }
    }
}
