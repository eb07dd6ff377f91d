/*
 * Application hook that builds an action from an id and JSON data, and rewrites image URLs.
 */
package com.mivivik.library.Core.interfaces;

import com.mivivik.library.Core.actions.IAction;

import org.json.JSONObject;

public interface AppHandler {
	IAction onCreateAction(int actionId, JSONObject data);
	String modifyImageUrl(String image);
}
