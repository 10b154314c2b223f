/*
 * Gson adapter that picks the concrete BaseStaticFile subclass for each object from its name field
 * before parsing it. read buffers the whole JSON object, looks the name up in a fixed table and
 * has JsonUtils parse the object into that class. write simply defers to the default adapter
 * passed in.
 */
package com.talderex.book.reader.entity.adapter;

import com.talderex.book.reader.entity.staticres.BaseStaticFile;
import com.talderex.book.reader.entity.staticres.HomeTabs;
import com.talderex.book.reader.util.JsonUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StaticFileGsonTypeAdapter extends TypeAdapter<BaseStaticFile> {
	
	protected TypeAdapter<BaseStaticFile> defaultAdapter;
	
	public StaticFileGsonTypeAdapter(TypeAdapter<BaseStaticFile> defaultAdapter) {
		this.defaultAdapter = defaultAdapter;
	}

	@Override
	public void write(JsonWriter out, BaseStaticFile value) throws IOException {
		defaultAdapter.write(out, value);
	}

	@Override
	public BaseStaticFile read(JsonReader in) throws IOException {
		BaseStaticFile staticFile = null;
		try {
			JSONObject jsonObject = JsonUtils.readJSONObject(in);
			String name = jsonObject.optString("name");

            // A name that is not in the table yields null instead of an object, so callers can
            // receive null entries rather than an error.
            Class<? extends BaseStaticFile> clazz = RESOURCE_TYPE.get(name);
			if (clazz == null) {
				return null;
			}

			staticFile = (BaseStaticFile) JsonUtils.fromJsonObj(jsonObject, clazz);
		} catch (Exception e) {
			throw new IOException(e);
		}

		return staticFile;
	}

    /**
     * Unmodifiable table from name constant to target class. At present it holds one entry, which
     * maps TYPE_HOMT_TAB to HomeTabs.
     */
    private static final Map<String, Class<? extends BaseStaticFile>> RESOURCE_TYPE;
    static {
        RESOURCE_TYPE = Collections.unmodifiableMap(new HashMap<String, Class<? extends BaseStaticFile>>() {{
            put(BaseStaticFile.TYPE_HOMT_TAB, HomeTabs.class);
        }});
    }
}
