/*
 * Turns a flat card list, through initData, into daily free reading sections, each made of a title
 * card and the items of the original list cards that follow it.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

class DailyFreeReadingListArrayWidgetCardEntity : BaseIndexWidgetCardEntity() {

    val data = mutableListOf<Entity>()

    class Entity {
        var title: TitleWidgetCardEntity? = null
        val data: MutableList<OriginalListWidgetCardEntity.OriginalListItem> = mutableListOf()
    }


    /**
     * Lists before any title are dropped and empty sections are removed, so [list, title A, list
     * of 2, title B] keeps only A with 2 items, and a repeated call appends to the earlier
     * sections.
     */
    fun initData(cards: List<BaseIndexWidgetCardEntity>) {
        for (card in cards) {
            when (card) {
                is TitleWidgetCardEntity -> {
                    this.data.add(Entity().also {
                        it.title = card.apply {
                            this.data.specialBottomPadding = TitleWidgetCardEntity.X_SMALL_BOTTOM_SPACING
                            this.data.specialHorizontalPadding =
                                Res.getDimensionPixelSize(R.dimen.original_list_widget_free_reading_horizontal_spacing)
                        }
                    })
                }
                is OriginalListWidgetCardEntity -> {
                    card.data?.items?.let {
                        this.data.lastOrNull()?.data?.addAll(it)
                    }
                }
            }
        }
        this.data.removeAll { it.title == null || it.data.isEmpty() }
    }
}
