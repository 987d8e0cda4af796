/*
 * Opens a named SharedPreferences file in private mode and wraps it in a builder. The builder
 * chains typed puts and removals onto one editor, and reads typed values or Gson-decoded objects
 * straight from the file. Reads do not see puts staged on the editor until save has applied them.
 */
package com.elvobex.showandtell.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences by name, with objects kept as Gson JSON. Additions and removals collect in one
 * editor and are written together by save().
 */
public class EasyPreference {

    public static Builder with(Context context, String name) {
        return new Builder(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static class Builder {
        private static final Gson GSON = new Gson();
        private final SharedPreferences preferences;
        private final SharedPreferences.Editor editor;

        private Builder(SharedPreferences preferences) {
            this.preferences = preferences;
            this.editor = preferences.edit();
        }

        public Builder addObject(String key, Object value) {
            // A null value is stored as the JSON text null, which getObject turns back into null,
            // just like a missing key.
            editor.putString(key, GSON.toJson(value));
            return this;
        }

        public Builder addBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public Builder addString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Builder addLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public Builder remove(String key) {
            editor.remove(key);
            return this;
        }

        public void save() {
            // apply updates the in-memory values at once and writes to disk in the background,
            // reporting no failure.
            editor.apply();
        }

        /**
         * Null when nothing is stored under the key.
         */
        public <T> T getObject(String key, Class<T> type) {
            String json = preferences.getString(key, null);
            // Both this method and addString use string storage, so a value stored by addString
            // under the same key is parsed here as JSON of the given type.
            return json == null ? null : GSON.fromJson(json, type);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public String getString(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }

        public long getLong(String key, long defaultValue) {
            return preferences.getLong(key, defaultValue);
        }
    }
}
