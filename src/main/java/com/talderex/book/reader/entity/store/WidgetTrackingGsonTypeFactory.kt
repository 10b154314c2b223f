/*
 * Hooks Gson's adapter lookup for WidgetExposure only. The factory wraps the adapter Gson would
 * otherwise use in an IndexWidgetExposureTypeAdapter. Returning null for every other type lets
 * Gson move on to other factories.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.entity.IndexWidgetExposureEntity
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * GSON 解析 {@link IndexWidgetExposureEntity.WidgetExposure} 时的类型适配工具
 */
class WidgetTrackingGsonTypeFactory: TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        // This is an exact class match, so subclasses of WidgetExposure are not handled here.
        if (type?.rawType != IndexWidgetExposureEntity.WidgetExposure::class.java) {
            return null
        }

        // getDelegateAdapter skips this factory. That keeps the lookup from recursing back into
        // create.
        @Suppress("UNCHECKED_CAST")
        var originAdapter = gson?.getDelegateAdapter(this, type)
                as TypeAdapter<IndexWidgetExposureEntity.WidgetExposure>

        @Suppress("UNCHECKED_CAST")
        return IndexWidgetExposureTypeAdapter(originAdapter) as TypeAdapter<T>
    }
}
