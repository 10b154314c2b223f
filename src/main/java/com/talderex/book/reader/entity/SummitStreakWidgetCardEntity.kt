/*
 * Models a widget card as plain data: an optional title plus entries, each wrapping a SummitData
 * that pairs one SummitStreakTab with its works list. A tab carries a description, a uri, a
 * selection flag and two States, selected and unselected, each with colours, text and a sized
 * icon.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity

data class SummitStreakWidgetCardEntity(
    val title: TitleWidgetCardEntity?,
    val data: List<SummitStreakEntity>,
) : BaseIndexWidgetCardEntity() {
    data class SummitStreakEntity(val data: SummitData) : BaseIndexWidgetCardEntity() {

        data class SummitData(
            val summit: SummitStreakTab,
            val works_list: List<OriginalListWidgetCardEntity.OriginalListItem>,
        ) : BaseIndexWidgetCardEntity()
    }
    data class SummitStreakTab(
        val desc: String,
        val tab: Tab,
        val uri: String,
        @get:JvmName("is_selectedProperty") val is_selected: Boolean,
    ){
        fun is_selected() = is_selected

        data class Tab(
            val selected: State,
            val unselected: State
        )

        data class State(
            val bg_color: String,
            val icon: Icon,
            val text: String,
            val text_color: String
        ) {
            data class Icon(
                val size: SizeX,
                val url: String
            )
        }

        data class SizeX(
            val height: Int,
            val width: Int
        )
    }
}
