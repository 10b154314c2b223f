/*
 * Picks the view binder that renders a store widget card. A singleton function object reads the
 * card's typeClass and returns the matching ItemViewDelegate class, so one item type can be drawn
 * by several different binders.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.viewbinder.store.AlgSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.LinkSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.PromotionSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RecSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TextSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TopicSourceWidgetCardViewBinder
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

/**
 * As an object with no fields, one stateless instance can be shared by every list that registers
 * it.
 */
internal object RecommendationFragmentRegisterDataTypeClosure : (Int, SourceWidgetCardEntity) -> KClass<out ItemViewDelegate<SourceWidgetCardEntity, *>> {
    override fun invoke(position: Int, t: SourceWidgetCardEntity): KClass<out ItemViewDelegate<SourceWidgetCardEntity, *>> {
        // Class objects compare by identity, so a subclass of a listed type does not match and
        // falls to the default. The position argument plays no part.
        return when (t.typeClass) {
            SourceWidgetCardEntity.TextType::class.java -> TextSourceWidgetCardViewBinder::class
            SourceWidgetCardEntity.RecType::class.java -> RecSourceWidgetCardViewBinder::class
            SourceWidgetCardEntity.PromotionType::class.java -> PromotionSourceWidgetCardViewBinder::class
            SourceWidgetCardEntity.TopicType::class.java -> TopicSourceWidgetCardViewBinder::class
            // Any typeClass not listed here ends in AlgSourceWidgetCardViewBinder.
            SourceWidgetCardEntity.LinkType::class.java -> LinkSourceWidgetCardViewBinder::class
            else -> AlgSourceWidgetCardViewBinder::class
        }
    }
}
