/*
 * Makes Gson deserialize BaseSearchSuggestion through SearchSuggestionTypeAdapter, which wraps the
 * adapter Gson would otherwise use. It returns null for every other type, so Gson falls through to
 * its other factories.
 */
package com.talderex.book.reader.entity.search

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class SearchSuggestionGsonTypeFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        if (type == null || type.rawType != BaseSearchSuggestion::class.java) {
            return null
        }

        // getDelegateAdapter skips this factory when it finds the next adapter, so the wrapper
        // does not end up wrapping itself.
        return SearchSuggestionTypeAdapter(
            gson?.getDelegateAdapter(
                this,
                type
            ) as TypeAdapter<BaseSearchSuggestion>
        ) as TypeAdapter<T>
    }
}
