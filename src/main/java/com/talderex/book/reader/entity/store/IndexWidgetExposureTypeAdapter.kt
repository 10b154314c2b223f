/*
 * Writes a widget exposure as one flat JSON object: five fixed fields, then each extra entry as a
 * string-valued field. Reading is passed to the wrapped default adapter.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.entity.IndexWidgetExposureEntity
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class IndexWidgetExposureTypeAdapter(private var defaultAdapter: TypeAdapter<IndexWidgetExposureEntity.WidgetExposure>) :
    TypeAdapter<IndexWidgetExposureEntity.WidgetExposure>() {

    override fun write(out: JsonWriter, value: IndexWidgetExposureEntity.WidgetExposure) {
        out.beginObject()
        out.name("id").value(value.id)
            .name("idx").value(value.idx)
            .name("per").value(value.per)
            .name("name").value(value.name)
            .name("type").value(value.type)

        // A null extra map adds nothing. Each value is written as its toString, and a null value
        // goes out as JSON null.
        value.extra?.let {
            for ((k, v) in it) {
                out.name(k).value(v?.toString())
            }
        }

        out.endObject()
    }

    override fun read(reader: JsonReader): IndexWidgetExposureEntity.WidgetExposure = defaultAdapter.read(reader)
}
