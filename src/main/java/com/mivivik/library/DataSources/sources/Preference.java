/*
 * Wraps one typed value stored under a key in a named, private SharedPreferences file. The private
 * constructor maps the element class to a Type code once. get, setValue and getDefaultValue then
 * switch on that code to call the matching typed getter or putter, so a Preference built for
 * Integer reads and writes only with getInt and putInt. Reads fall back to the supplied default,
 * or to false or 0 for booleans and numbers when none was given. When sendEventOnChange is set,
 * each setValue posts a ChangeEvent on the event bus after the write.
 */
package com.mivivik.library.DataSources.sources;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;
import com.inverce.mod.events.annotation.Listener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

public class Preference<T> {

    /**
     * Kept only in source, so it marks getPreferenceType's result as one of these codes at no
     * runtime cost.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int BOOLEAN = 0;
        int INTEGER = 1;
        int LONG = 2;
        int FLOAT = 3;
        int STRING = 4;
        int STRING_SET = 5;
    }

    private String storeFile;
    private String key;
    /**
     * Null means the per-type fallback in getDefaultValue applies.
     */
    private T defaultValue = null;
    private int preferenceType;
    private boolean sendEventOnChange;

    public Preference(Class<T> tClass, String key, String storeFile) {
        this(tClass, key, storeFile, false);
    }

    public Preference(Class<T> type, String key, String storeFile, T defaultValue) {
        this(type, key, storeFile, false);
        this.defaultValue = defaultValue;
    }

    public Preference(Class<T> type, String key, String storeFile, T defaultValue, boolean sendEventOnChange) {
        this(type, key, storeFile, sendEventOnChange);
        this.defaultValue = defaultValue;
    }

    private Preference(Class<T> type, String key, String storeFile, boolean sendEventOnChange) {
        this.key = key;
        this.storeFile = storeFile;
        this.sendEventOnChange = sendEventOnChange;

        // Matching is by class name, so Long.class and the primitive long.class both give LONG.
        // The primitive boolean, int and float classes throw UnsupportedOperationException, and so
        // does any Set implementation class such as HashSet.class, because only the Set interface
        // itself matches.
        switch (type.getName()) {
            case "java.lang.Boolean":
                preferenceType = Type.BOOLEAN;
                break;
            case "java.lang.Float":
                preferenceType = Type.FLOAT;
                break;
            case "long":
            case "java.lang.Long":
                preferenceType = Type.LONG;
                break;
            case "java.lang.Integer":
                preferenceType = Type.INTEGER;
                break;
            case "java.lang.String":
                preferenceType = Type.STRING;
                break;
            case "java.util.Set":
                preferenceType = Type.STRING_SET;
                break;
            default:
                throw new UnsupportedOperationException("This type is unsupported");
        }
    }


    public String getKey() {
        return key;
    }


    @Type
    public int getPreferenceType() {
        return preferenceType;
    }

    /**
     * Looked up again on each access through the context from Tools; the instance keeps no
     * reference to it.
     */
    private SharedPreferences store() {
        return Tools.getContext().getSharedPreferences(storeFile, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        switch (preferenceType) {
            case Type.BOOLEAN:
                // getDefaultValue never returns null for the four boxed-number and boolean types.
                // That keeps these unboxing casts from throwing NullPointerException when no
                // default was given.
                return (T) Boolean.valueOf(store().getBoolean(key, (Boolean) getDefaultValue()));
            case Type.FLOAT:
                return (T) Float.valueOf(store().getFloat(key, (Float) getDefaultValue()));
            case Type.INTEGER:
                return (T) Integer.valueOf(store().getInt(key, (Integer) getDefaultValue()));
            case Type.LONG:
                return (T) Long.valueOf(store().getLong(key, (Long) getDefaultValue()));
            case Type.STRING:
                // String and string-set defaults may be null, so an absent key reads as null here.
                return (T) store().getString(key, (String) getDefaultValue());
            case Type.STRING_SET:
                return (T) store().getStringSet(key, (Set<String>) getDefaultValue());
        }
        // Reached only for a code outside the six, which the constructor never assigns.
        return null;
    }

    @SuppressWarnings("unchecked")
    public <Y> Y getValueT() {
        return (Y) get();
    }

    @SuppressWarnings("unchecked")
    public void setValue(T value) {
        switch (preferenceType) {
            case Type.BOOLEAN:
                // apply() updates the in-memory values at once and writes to disk asynchronously.
                // For BOOLEAN, FLOAT, INTEGER and LONG a null value fails on unboxing. For STRING
                // and STRING_SET, SharedPreferences treats null as removing the key.
                store().edit().putBoolean(key, (Boolean) value).apply();
                break;
            case Type.FLOAT:
                store().edit().putFloat(key, (Float) value).apply();
                break;
            case Type.INTEGER:
                store().edit().putInt(key, (Integer) value).apply();
                break;
            case Type.LONG:
                store().edit().putLong(key, (Long) value).apply();
                break;
            case Type.STRING:
                store().edit().putString(key, (String) value).apply();
                break;
            case Type.STRING_SET:
                store().edit().putStringSet(key, (Set<String>) value).apply();
                break;
        }

        // Fires on every call, whether or not the stored value changed, and passes this Preference
        // so listeners can read getKey or get.
        if (sendEventOnChange) {
            Event.Bus.post(ChangeEvent.class).onPreferenceChange(this);
        }
    }

    @SuppressWarnings("unchecked")
    private T getDefaultValue() {
        switch (preferenceType) {
            case Type.BOOLEAN:
                return defaultValue == null ? (T) Boolean.valueOf(false) : defaultValue;
            case Type.FLOAT:
                return defaultValue == null ? (T) Float.valueOf(0) : defaultValue;
            case Type.INTEGER:
                return defaultValue == null ? (T) Integer.valueOf(0) : defaultValue;
            case Type.LONG:
                return defaultValue == null ? (T) Long.valueOf(0) : defaultValue;
            default:
                return defaultValue;
        }
    }


    /**
     * Listener type posted through Event.Bus from setValue.
     */
    public interface ChangeEvent extends Listener {
        void onPreferenceChange(Preference preference);
    }
}
