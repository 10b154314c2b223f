/*
 * Most helpers here pass their work to one shared Gson, built once with a Date adapter and four
 * type adapter factories. The org.json bridges go through JSON text: the object is written by that
 * Gson and parsed by JSONObject, or the other way round. The two JsonReader helpers each consume
 * exactly one value from a reader the caller keeps.
 */
package com.talderex.book.reader.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.talderex.book.reader.entity.AgentListItem;
import com.talderex.book.reader.entity.store.IndexWidgetGsonTypeFactory;
import com.talderex.book.reader.entity.store.MixedKindsGsonTypeFactory;
import com.talderex.book.reader.entity.search.SearchSuggestionGsonTypeFactory;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The app's one Gson: field names in snake case as the server sends them (a field's own
 * SerializedName wins), dates as ISO 8601 text or epoch milliseconds.
 */
public class JsonUtils {
    /**
     * Reading tries these patterns in order. A pattern only has to match the start of the text, so
     * the longer patterns come first; otherwise the date-only pattern would accept a full
     * timestamp and drop its time.
     */
    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
    };

    private static final TypeAdapter<Date> DATE_ADAPTER = new TypeAdapter<Date>() {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // Written with seconds and the device zone's offset, so milliseconds are lost on a
                // round trip. A new formatter is made each call because SimpleDateFormat is not
                // thread-safe and this adapter is shared.
                out.value(new SimpleDateFormat(DATE_FORMATS[1], Locale.US).format(value));
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            // The null must be consumed so the reader moves past it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (in.peek() == JsonToken.NUMBER) {
                return new Date(in.nextLong());
            }
            String text = in.nextString();
            // An empty string means no date, not a parse error.
            if (text.isEmpty()) {
                return null;
            }
            // The first pattern that parses wins. Text with seconds and an offset but no
            // milliseconds fails the first pattern at the missing dot and matches the second.
            for (String format : DATE_FORMATS) {
                try {
                    return new SimpleDateFormat(format, Locale.US).parse(text);
                } catch (ParseException ignored) {
                    // try the next format
                }
            }
            // No pattern matched, so the whole fromJson call fails with this exception.
            throw new JsonParseException("unparseable date: " + text);
        }
    };

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date.class, DATE_ADAPTER)
            .registerTypeAdapterFactory(AgentListItem.getAgentListItemTypeAdapterFactory())
            .registerTypeAdapterFactory(new IndexWidgetGsonTypeFactory())
            .registerTypeAdapterFactory(new SearchSuggestionGsonTypeFactory())
            .registerTypeAdapterFactory(new MixedKindsGsonTypeFactory())
            .create();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * The parameterized type keeps the element class. With a raw ArrayList, Gson would fill the
     * list with maps or plain values instead of T.
     */
    public static <T> ArrayList<T> toArrayList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    /**
     * The object as org.json sees it; null when it is not written as a JSON object.
     */
    public static JSONObject toJsonObj(Object obj) {
        // Anything not written as a JSON object fails JSONObject's parse and returns null here. A
        // list gives array text, and a null obj gives the text null.
        try {
            return new JSONObject(toJson(obj));
        } catch (JSONException e) {
            return null;
        }
    }

    public static <T> T fromJsonObj(JSONObject json, Class<T> cls) {
        return json == null ? null : GSON.fromJson(json.toString(), cls);
    }

    /**
     * Reads the next value of the reader as an org.json object.
     */
    public static JSONObject readJSONObject(JsonReader in) throws IOException {
        // Consumes one value of any kind. An array or a primitive then fails JSONObject's parse
        // and surfaces as an IOException.
        JsonElement element = JsonParser.parseReader(in);
        try {
            return new JSONObject(element.toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Reads the next value of the reader and writes it back indented by two spaces, for logs.
     */
    public static String readJSONBlockWithIndent(JsonReader in) {
        // A separate Gson is built on each call, so pretty printing and serializeNulls leave the
        // shared one unchanged. Null members stay visible in the log text.
        return new GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(JsonParser.parseReader(in));
    }
}
