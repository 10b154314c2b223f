/*
 * Each factory call makes a new wrapper over the platform preferences file named by a prefix plus
 * a key. Because of this, ofUser and ofUserUgcCache read the current user id on every call and
 * follow account switches. Writes go through set, which picks the put call by the value's runtime
 * type. The string and number getters return the default, or a text form, when the key holds
 * another type.
 */
package com.talderex.book.reader.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talderex.book.reader.app.App;

import java.util.Date;
import java.util.Set;

/**
 * One SharedPreferences file: app-wide, per device, per signed-in user, per works or per named
 * object. Values other than primitives, strings and dates are kept as JSON.
 */
public class Pref {
    /**
     * The signed-in user's id, set by the account manager; the user's files are named after it.
     */
    public static final String KEY_USER_ID = "app_user_id";

    private final SharedPreferences mPref;

    private Pref(String name) {
        mPref = App.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Pref ofName(String name) {
        return new Pref(name);
    }

    public static Pref ofApp() {
        return ofName("app");
    }

    public static Pref ofDevices() {
        return ofName("devices");
    }

    public static Pref ofUser() {
        // When no user is signed in there is no id and the name falls back to "0", so that state
        // shares the file user_0. If the id was stored as a number, getString's fallback still
        // returns its digits.
        return ofName("user_" + ofApp().getString(KEY_USER_ID, "0"));
    }

    public static Pref ofUserUgcCache() {
        return ofName("user_ugc_cache_" + ofApp().getString(KEY_USER_ID, "0"));
    }

    public static Pref ofSetting() {
        return ofName("setting");
    }

    /**
     * The id is joined as text, so Integer 12 and String "12" open the same file, setting_12; the
     * same holds for works, obj and static resources.
     */
    public static Pref ofSetting(Object worksId) {
        return ofName("setting_" + worksId);
    }

    public static Pref ofWorks(Object worksId) {
        return ofName("works_" + worksId);
    }

    public static Pref ofObj(Object name) {
        return ofName("obj_" + name);
    }

    public static Pref ofStaticResource(String name) {
        return ofName("static_resource_" + name);
    }

    public SharedPreferences getPref() {
        return mPref;
    }

    /**
     * Null removes the key.
     */
    public Pref set(String key, Object value) {
        // The first matching type wins. A Date is stored as millis, and any type not listed falls
        // through to JSON.
        SharedPreferences.Editor editor = mPref.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            // Stored as a float, so precision beyond a float is lost; read it back through
            // getFloat.
            editor.putFloat(key, ((Double) value).floatValue());
        } else if (value instanceof CharSequence) {
            // Stored as plain text, so the spans of a styled string are dropped.
            editor.putString(key, value.toString());
        } else if (value instanceof Date) {
            editor.putLong(key, ((Date) value).getTime());
        } else if (value instanceof Set) {
            @SuppressWarnings("unchecked") Set<String> set = (Set<String>) value;
            editor.putStringSet(key, set);
        } else {
            // Stored as Gson JSON text, which getObject reads back for the same class.
            editor.putString(key, JsonUtils.toJson(value));
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        editor.apply();
        return this;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        try {
            return mPref.getString(key, defaultValue);
        } catch (ClassCastException e) {
            // The key holds another type, so the text of its value is returned instead: a stored
            // int 5 gives "5". A missing key never reaches this line.
            return String.valueOf(mPref.getAll().get(key));
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return mPref.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            // A key of another type reads as the default.
            return defaultValue;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return mPref.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        try {
            return mPref.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public float getFloat(String key, float defaultValue) {
        try {
            return mPref.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public Date getDate(String key, Date defaultValue) {
        // Checked first because getLong's 0 default would otherwise turn a missing key into the
        // epoch. A key of another type still reads as 0, so it gives the epoch.
        if (!mPref.contains(key)) {
            return defaultValue;
        }
        return new Date(getLong(key, 0L));
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return mPref.getStringSet(key, defaultValue);
    }

    /**
     * Null when the key is missing or its JSON does not fit the class.
     */
    public <T> T getObject(String key, Class<T> cls) {
        // A missing key gives null here. A key of another type gives its text form, which the
        // parse below may reject.
        String json = getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JsonUtils.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean contains(String key) {
        return mPref.contains(key);
    }

    public Pref remove(String key) {
        // Applied in the background, like set.
        mPref.edit().remove(key).apply();
        return this;
    }

    public Pref clear() {
        mPref.edit().clear().apply();
        return this;
    }
}
