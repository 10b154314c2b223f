/*
 * Gson factory that serves requests for exactly BaseMixedKindItem. It wraps the next matching
 * adapter in a MixedKindsTypeAdapter, and returns null for other types so Gson tries its remaining
 * factories.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.entity.BaseMixedKindItem
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class MixedKindsGsonTypeFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        // Only the base type itself is handled here; concrete subtypes are left to Gson
        if (type?.rawType != BaseMixedKindItem::class.java) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val delegate = gson?.getDelegateAdapter(this, type) as TypeAdapter<BaseMixedKindItem>
        @Suppress("UNCHECKED_CAST")
        return MixedKindsTypeAdapter(delegate) as TypeAdapter<T>
    }
}
