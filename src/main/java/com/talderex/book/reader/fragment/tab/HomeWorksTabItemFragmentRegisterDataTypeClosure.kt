/*
 * Chooses the view binder class for a title card from its widgetType, in the (position, item) to
 * class shape of a MultiType class linker. Rally works lists get the rally style binder, both
 * strongly recommended types share one binder, and every other type gets the default binder.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardRallyStyleViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardViewBinder
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

internal object HomeWorksTabItemFragmentRegisterDataTypeClosure :
    Function2<Int, TitleWidgetCardEntity, KClass<out ItemViewDelegate<TitleWidgetCardEntity, *>>> {

    override operator fun invoke(position: Int, entity: TitleWidgetCardEntity): KClass<out ItemViewDelegate<TitleWidgetCardEntity, *>> {
        var clazz: KClass<out ItemViewDelegate<TitleWidgetCardEntity, *>> =
            TitleWidgetCardViewBinder::class //默认是 TitleWidgetCardViewBinder

        if (entity.widgetType == TitleWidgetCardEntity.TitleType.RALLY_WORKS_LIST) {
            clazz = TitleWidgetCardRallyStyleViewBinder::class

        } else if (entity.widgetType == TitleWidgetCardEntity.TitleType.STRONGLY_REC) {//“强推”
            // STRONGLY_REC and EBOOK_STRONGLY_REC map to the same binder class.
            clazz = TitleWidgetCardStronglyRecViewBinder::class

        } else if (entity.widgetType == TitleWidgetCardEntity.TitleType.EBOOK_STRONGLY_REC) {//“强推”
            clazz = TitleWidgetCardStronglyRecViewBinder::class

        } else {
            clazz = TitleWidgetCardViewBinder::class
        }
        return clazz
    }
}
