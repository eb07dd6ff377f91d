/*
 * Keeps one process-wide stack of saved page-state bundles, reached through the lazily created
 * get(). save always stores under the single key "static_key", so all pages share one stack.
 */
package com.mivivik.library.Core.page.controllers;

import android.os.Bundle;

import com.mivivik.library.Core.page.BasePageFragment;
import com.inverce.mod.core.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class InstancePreserver extends HashMap<String, ArrayList<Bundle>> {
	private static InstancePreserver instance;

	public static InstancePreserver get() {
		if (instance == null) {
			instance = new InstancePreserver();
		}
		return instance;
	}


	/**
	 * Captures the page state even when popping. With pop, it removes the top entry unless discard
	 * is set. Without pop, it drops the top entry unless discard is set, then pushes the new
	 * state. For example, with two entries, save(p, false, false) removes one and pushes, so index
	 * 1 is logged.
	 */
	public void save(BasePageFragment instance, boolean pop, boolean discard) {
		synchronized (InstancePreserver.class) {
			Bundle state = new Bundle();
			instance.onSaveInstanceState(state);
			String name = "static_key";
			int i = -1;
			if (pop) {
				if(!discard) {
					i = removeLast(name);
				}
			} else {
				if(!discard) {
					removeLast(name);
				}
				i = putNew(name, state);
			}
			try {
				Log.w("Saving", "Saving " + name + "." + i + " " + pop + " " + discard + "\n" + state.toString());
			} catch (Exception e) {
			}
		}
	}

	public int putNew(String name, Bundle value) {
		if (!this.containsKey(name))
			put(name, new ArrayList<Bundle>(4));
		ArrayList<Bundle> bundles = get(name);
		bundles.add(value);
		return bundles.size()-1;
	}

	/**
	 * Returns the size after removal, or -1 when there was nothing to remove.
	 */
	public int removeLast(String name) {
		if (!this.containsKey(name)) {
			return -1;
		}
		ArrayList<Bundle> arr = get(name);
		if (arr == null || arr.size() == 0)
			return -1;
		arr.remove(arr.size() - 1);
		return arr.size();
	}

	public Bundle getLast(String name) {
		if (!this.containsKey("static_key"))
            return null;
		ArrayList<Bundle> arr = get("static_key");
		if (arr == null || arr.size() == 0)
			return null;
		return arr.get(arr.size() - 1);
	}

	public Bundle getLast(BasePageFragment instance) {
		return getLast(getName(instance));
	}

	private String getName(BasePageFragment instance) {
		return instance.getParameter("caller_sid") + instance.getClass().getSimpleName() + instance.getPageId();
	}

	@Override
	public void clear() {
		super.clear();
	}
}
