/*
 * Chooses the view binder that renders a SourceWidgetCardEntity by matching the entity's typeClass
 * against its nested type classes; the multitype adapter calls index for each item to pick one of
 * the binders linked to that entity class.
 */
package com.talderex.book.reader.fragment.base

import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.viewbinder.store.AlgSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.LinkSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.PromotionSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RecSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TextSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TopicSourceWidgetCardViewBinder
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.JavaClassLinker

internal object BaseIndexFragmentRegisterDataTypeClosure : JavaClassLinker<SourceWidgetCardEntity> {
    override fun index(position: Int, t: SourceWidgetCardEntity): Class<out ItemViewDelegate<SourceWidgetCardEntity, *>> {
        // Matching uses Class equality, so a subclass of a listed type does not match, and any
        // typeClass not listed falls back to AlgSourceWidgetCardViewBinder.
        return when (t.typeClass) {
            SourceWidgetCardEntity.TextType::class.java -> TextSourceWidgetCardViewBinder::class.java
            SourceWidgetCardEntity.RecType::class.java -> RecSourceWidgetCardViewBinder::class.java
            SourceWidgetCardEntity.PromotionType::class.java -> PromotionSourceWidgetCardViewBinder::class.java
            SourceWidgetCardEntity.TopicType::class.java -> TopicSourceWidgetCardViewBinder::class.java
            SourceWidgetCardEntity.LinkType::class.java -> LinkSourceWidgetCardViewBinder::class.java
            else -> AlgSourceWidgetCardViewBinder::class.java
        }
    }
}
