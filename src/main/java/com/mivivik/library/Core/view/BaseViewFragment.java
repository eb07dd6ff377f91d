/*
 * Base fragment that keeps the application context from attach and tracks whether it sits between
 * onPause and the next onResume. It offers two keyed stores. The arguments Bundle, which Android
 * restores when it recreates the fragment, is filled by chaining addArgument* calls and read back
 * with defaults. The in-memory Properties map serves as a parameter store that is not saved with
 * the fragment. The adders return the fragment cast to the caller's subtype, so a subclass can
 * chain them after its constructor.
 */
package com.mivivik.library.Core.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.mivivik.library.Utility.data.Properties;

import java.io.Serializable;
import java.util.HashMap;

public class BaseViewFragment extends Fragment {
    protected Context context;
    protected Properties params = new Properties();
    private boolean isPaused;

    public BaseViewFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the application context is kept, so this field never refers to the attaching
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stays true until the next onResume; before the first pause the flag is false by default.
        isPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public String getFragmentTagName() {
        return getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseViewFragment> T addArgumentInt(String key, int value) {
        // Reusing an existing Bundle keeps keys added by earlier calls; a second add with the same
        // key replaces the value.
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        bundle.putInt(key, value);
        setArguments(bundle);
        // T is inferred from the assignment at the call site, so a wrong type fails there with
        // ClassCastException.
        return (T)this;
    }

    public <T extends BaseViewFragment> T addArgumentString(String key, String value) {
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        bundle.putString(key, value);
        setArguments(bundle);
        return (T)this;
    }

    public <T extends BaseViewFragment> T addArgumentSerializable(String key, Serializable value) {
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        bundle.putSerializable(key, value);
        setArguments(bundle);
        return (T)this;
    }

    public <T extends BaseViewFragment> T addArgumentParcelable(String key, Parcelable value) {
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        bundle.putParcelable(key, value);
        setArguments(bundle);
        return (T)this;
    }

    public int getArgumentInt(String key, int def) {
        Bundle bundle = getArguments();
        // The default is returned both when no Bundle was ever set and when the key is absent.
        return bundle != null ? bundle.getInt(key, def) : def;
    }

    public String getArgumentString(String key, String def) {
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getString(key, def) : def;
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> T getArgumentSerializable(String key) {
        Bundle bundle = getArguments();
        // The unchecked cast means a value of another type surfaces as ClassCastException in the
        // caller.
        return bundle == null ? null : (T)bundle.getSerializable(key);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T getArgumentParcelable(String key) {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getParcelable(key);
    }

    public Object getParameter(String key) {
        return params.get(key);
    }

    public <T> T getParameter(String key, T def) {
        Object value = params.get(key);
        // A missing key and a stored null both yield def.
        return value != null ? (T)value : def;
    }

    public void setParameter(String key, Object value) {
        params.put(key, value);
    }

    public BaseViewFragment putAllParams(HashMap<String, Object> preloadedParams) {
        // A null map is ignored; keys already present are overwritten by the preloaded values.
        if (preloadedParams != null) params.putAll(preloadedParams);
        return this;
    }

    public Properties params() {
        return params;
    }
}
