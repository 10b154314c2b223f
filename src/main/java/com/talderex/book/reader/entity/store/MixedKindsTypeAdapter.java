/*
 * Gson adapter that reads each mixed kind item into a BaseMixedKindItem subclass chosen by its
 * type field. read buffers the JSON object, maps type through WIDGET_TYPE and lets JsonUtils
 * convert the buffered object. write leaves serialization to the default adapter given at
 * construction.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.entity.AgencyItem;
import com.talderex.book.reader.entity.BaseMixedKindItem;
import com.talderex.book.reader.entity.CharacterItem;
import com.talderex.book.reader.entity.KindItem;
import com.talderex.book.reader.entity.PlotItem;
import com.talderex.book.reader.entity.SubKindItem;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.util.JsonUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MixedKindsTypeAdapter extends TypeAdapter<BaseMixedKindItem> {
	
	protected TypeAdapter<BaseMixedKindItem> defaultAdapter;
	
	public MixedKindsTypeAdapter(TypeAdapter<BaseMixedKindItem> defaultAdapter) {
		this.defaultAdapter = defaultAdapter;
	}

	@Override
	public void write(JsonWriter out, BaseMixedKindItem value) throws IOException {
		defaultAdapter.write(out, value);
	}

	@Override
	public BaseMixedKindItem read(JsonReader in) throws IOException {
		try {
			JSONObject jsonObject = JsonUtils.readJSONObject(in);
			String type = jsonObject.optString("type");

            // Example: type "plot" parses as PlotItem. An unlisted type maps to the base class
            // itself, which is then created empty rather than parsed, so none of its JSON fields
            // are kept.
            Class<? extends BaseMixedKindItem> clazz = WIDGET_TYPE.get(type);
			if (clazz == null) {
				clazz = BaseMixedKindItem.class;
			}

			return clazz != BaseMixedKindItem.class
					? (BaseMixedKindItem) JsonUtils.fromJsonObj(jsonObject, clazz)
					: new BaseMixedKindItem();
					
		} catch (Exception e) {
			// Failures are logged, then wrapped as IOException for Gson.
			Logger.e(e);
			throw new IOException(e);
		}
	}

    /**
     * Keys are the literal type strings, and each of the five maps to its own item class. Add an
     * entry here to give a new type its own parsed fields.
     */
    private static final Map<String, Class<? extends BaseMixedKindItem>> WIDGET_TYPE;
    static {
        WIDGET_TYPE = Collections.unmodifiableMap(new HashMap<String, Class<? extends BaseMixedKindItem>>() {{
            put("kind", KindItem.class);
            put("character", CharacterItem.class);
            put("sub_kind", SubKindItem.class);
            put("agency", AgencyItem.class);
            put("plot", PlotItem.class);
        }});
    }
}
