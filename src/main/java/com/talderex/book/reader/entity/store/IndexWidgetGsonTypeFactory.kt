/*
 * Gson factory that wraps the reflective adapter for BaseIndexWidgetCardEntity in an
 * IndexWidgetGsonTypeAdapter, and returns null for other types so Gson keeps looking.
 */
package com.talderex.book.reader.entity.store

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class IndexWidgetGsonTypeFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        // Only the base type itself is handled here; concrete subtypes are left to Gson
        if (type?.rawType != BaseIndexWidgetCardEntity::class.java) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val delegate = gson?.getDelegateAdapter(this, type) as TypeAdapter<BaseIndexWidgetCardEntity>
        @Suppress("UNCHECKED_CAST")
        return IndexWidgetGsonTypeAdapter(delegate) as TypeAdapter<T>
    }
}
