/*
 * Turns the parameter map into one Gson JsonObject, which is both the body's text and, through
 * getJsonObject, a tree for callers. toElement picks the conversion for each value, and each call
 * builds the object afresh from the map.
 */
package com.talderex.book.reader.network.param;

import com.talderex.book.reader.util.JsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Values sent as one JSON object in the body; entities and lists are written the way the app's
 * Gson writes them, and org.json values as they are.
 */
public class JsonRequestParam extends RequestParam<JsonRequestParam> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    @Override
    public Type getType() {
        return Type.JSON;
    }

    public JsonObject getJsonObject() {
        return toJsonObject();
    }

    public JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            // A null value is written as a JSON null, unlike the form and multipart bodies, which
            // drop it.
            json.add(entry.getKey(), toElement(entry.getValue()));
        }
        return json;
    }

    private static JsonElement toElement(Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            // Gson would serialize an org.json value by its fields, not by the JSON it holds, so
            // its own text is parsed instead.
            return JsonParser.parseString(value.toString());
        }
        return JsonUtils.getGson().toJsonTree(value);
    }

    @Override
    public RequestBody toRequestBody() {
        // The body carries the same text toString returns.
        return RequestBody.create(toString(), JSON);
    }

    @Override
    public String toString() {
        return toJsonObject().toString();
    }
}
