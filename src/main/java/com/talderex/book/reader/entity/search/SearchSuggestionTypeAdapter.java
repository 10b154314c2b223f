/*
 * Gson adapter that chooses a BaseSearchSuggestion subclass from each object's type field. read
 * loads the object into a JSONObject, maps the type through WIDGET_TYPE and lets JsonUtils parse
 * the same object into the chosen class. write hands values to the default adapter unchanged.
 */
package com.talderex.book.reader.entity.search;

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

public class SearchSuggestionTypeAdapter extends TypeAdapter<BaseSearchSuggestion> {
	
	protected TypeAdapter<BaseSearchSuggestion> defaultAdapter;
	
	public SearchSuggestionTypeAdapter(TypeAdapter<BaseSearchSuggestion> defaultAdapter) {
		this.defaultAdapter = defaultAdapter;
	}

	@Override
	public void write(JsonWriter out, BaseSearchSuggestion value) throws IOException {
		defaultAdapter.write(out, value);
	}

	@Override
	public BaseSearchSuggestion read(JsonReader in) throws IOException {
		try {
			JSONObject jsonObject = JsonUtils.readJSONObject(in);
			String type = jsonObject.optString("type");

            // Example: type "works" gives SearchSuggestionReadingHistory, while any other value,
            // or no type at all, falls back to SearchSuggestionItem, so unlisted types still
            // parse.
            Class<? extends BaseSearchSuggestion> clazz = WIDGET_TYPE.get(type);
			if (clazz == null) {
				clazz = SearchSuggestionItem.class;
			}

			return clazz != BaseSearchSuggestion.class
					? (BaseSearchSuggestion) JsonUtils.fromJsonObj(jsonObject, clazz)
					: new BaseSearchSuggestion();
					
		} catch (Exception e) {
			// Errors are logged before being rethrown as IOException, so the failure propagates
			// out to the caller of Gson.
			Logger.e(e);
			throw new IOException(e);
		}
	}

    private static final Map<String, Class<? extends BaseSearchSuggestion>> WIDGET_TYPE;
    static {
        WIDGET_TYPE = Collections.unmodifiableMap(new HashMap<String, Class<? extends BaseSearchSuggestion>>() {{
            put("works", SearchSuggestionReadingHistory.class);
        }});
    }
}
