/*
 * Models a store card whose data wraps a list of channel items, each with a name, a total and a
 * link holding nullable text and URI.
 */
package com.talderex.book.reader.entity.store

class ChannelListWidgetCardEntity(
        val data: ChannelListData
) : BaseIndexWidgetCardEntity() {

    inner class ChannelListData(
            val items: List<ChannelItem>
    )

    class ChannelItem(
            val name: String = "",
            val total: Int = 0,

            val link: ChannelItemLink
    )

    /**
     * As an inner class, each link can only be created through an existing card instance.
     */
    inner class ChannelItemLink(
            val text: String? = "",
            val uri: String? = ""
    )
}
