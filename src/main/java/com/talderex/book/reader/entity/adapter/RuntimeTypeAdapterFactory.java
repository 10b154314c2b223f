/*
 * Reads and writes objects of one base class by a label kept in one field of each JSON object,
 * picking the registered subtype's own adapter. Calls to registerSubtype fill two maps kept in
 * step, label to class and class to label. create then asks Gson for each subtype's delegate
 * adapter and returns an adapter that reads the whole object as a tree, finds the label and hands
 * the tree to that label's delegate. Writing goes the other way: the value's class gives the label
 * and the delegate, and the delegate's output gets the label added unless maintainType keeps it.
 */
package com.talderex.book.reader.entity.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a class hierarchy by a label in each object's {@code typeFieldName} field:
 * each registered subtype has its label. With {@code maintainType} the label field stays in the
 * object the subtype's adapter reads and is not written a second time; with
 * {@code recognizeSubtypes} a subclass of a registered subtype is written under that subtype's
 * label.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    /**
     * Both maps are LinkedHashMaps, so the subclass search in write tries subtypes in registration
     * order.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();
    private final boolean maintainType;
    private final boolean recognizeSubtypes;

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName, boolean maintainType,
                                      boolean recognizeSubtypes) {
        // Both must be non-null, or the constructor throws NullPointerException.
        if (typeFieldName == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.maintainType = maintainType;
        this.recognizeSubtypes = recognizeSubtypes;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName,
                                                      boolean maintainType, boolean recognizeSubtypes) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, maintainType, recognizeSubtypes);
    }

    /**
     * The shorter overloads pass false for each flag they leave out.
     */
    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName,
                                                      boolean maintainType) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, maintainType, false);
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return of(baseType, typeFieldName, false);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        // A class or a label may be registered only once, so each label names exactly one class
        // and each class has exactly one label.
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    /**
     * The label is the class's simple name, so class Dog is written and read as "Dog".
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type) {
        return registerSubtype(type, type.getSimpleName());
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type == null) {
            return null;
        }
        Class<?> rawType = type.getRawType();
        // Without recognizeSubtypes only the exact base type is handled; with it any class
        // assignable to the base type is handled, registered or not.
        boolean handle = recognizeSubtypes ? baseType.isAssignableFrom(rawType) : baseType.equals(rawType);
        if (!handle) {
            return null;
        }

        final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so asking for a subtype's adapter cannot come
            // back into this create and loop.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                // The whole value is read as a tree first, because the label field may come after
                // the fields the delegate needs.
                JsonElement jsonElement = jsonElementAdapter.read(in);
                if (jsonElement == null || jsonElement.isJsonNull()) {
                    return null;
                }
                // Without maintainType the label is removed, so the delegate never sees it as one
                // of its own fields. getAsJsonObject throws if the value is not an object.
                JsonElement labelJsonElement = maintainType
                        ? jsonElement.getAsJsonObject().get(typeFieldName)
                        : jsonElement.getAsJsonObject().remove(typeFieldName);
                if (labelJsonElement == null) {
                    throw new JsonParseException("cannot deserialize " + baseType
                            + " because it does not define a field named " + typeFieldName);
                }
                String label = labelJsonElement.getAsString();
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label);
                // A label with no registered subtype fails the parse.
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named "
                            + label + "; did you forget to register a subtype?");
                }
                return delegate.fromJsonTree(jsonElement);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                // With recognizeSubtypes an unregistered subclass takes the first registered class
                // it extends: if Puppy extends Dog and only Dog is registered as "dog", a Puppy is
                // written with "dog". Reading that back gives a Dog, not a Puppy.
                if (delegate == null && recognizeSubtypes) {
                    for (Map.Entry<Class<?>, String> entry : subtypeToLabel.entrySet()) {
                        if (entry.getKey().isAssignableFrom(srcType)) {
                            label = entry.getValue();
                            //noinspection unchecked
                            delegate = (TypeAdapter<R>) subtypeToDelegate.get(entry.getKey());
                            break;
                        }
                    }
                }
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
                // With maintainType the delegate's object is written as it is, with no label
                // added.
                if (maintainType) {
                    Streams.write(jsonObject, out);
                    return;
                }
                // The label goes first into a new object so it leads the output: Dog {name:"Rex"}
                // with label "dog" and field "type" is written as {"type":"dog","name":"Rex"}.
                JsonObject clone = new JsonObject();
                // If the delegate already wrote a field with the label's name, adding the label
                // would overwrite it, so writing fails.
                if (jsonObject.has(typeFieldName)) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + " because it already defines a field named " + typeFieldName);
                }
                clone.add(typeFieldName, new JsonPrimitive(label));
                for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                    clone.add(e.getKey(), e.getValue());
                }
                Streams.write(clone, out);
            }
        }.nullSafe();
    }
}
