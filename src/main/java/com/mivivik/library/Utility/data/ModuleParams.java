/*
 * Holds per-module settings keyed by integer module id, built from JSON objects whose keys are
 * numeric ids and whose values are objects. attachUrlData fills URL parameter maps and
 * attachJsonData fills extra JSON fields; both return this so they can be chained. Callers then
 * fetch a util by id and apply it to a module's URL or append it to a JSON body.
 */
package com.mivivik.library.Utility.data;

import android.util.Pair;
import android.util.SparseArray;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Rest.model.WebUtility;
import com.mivivik.library.Utility.Json;
import com.inverce.mod.core.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleParams {
	private final SparseArray<RequestUrlUtil> urlUtils = new SparseArray<>();
	private final SparseArray<ModuleJsonUtil> jsonUtils = new SparseArray<>();

	private ModuleParams() { }

	public static ModuleParams create() {
		return new ModuleParams();
	}

	public RequestUrlUtil urlUtilFor(int id) {
		return urlUtils.get(id);
	}

	public ModuleJsonUtil jsonUtilFor(int id) {
		return jsonUtils.get(id);
	}

	public ModuleParams attachUrlData(JSONObject urlParamsJson) {
		for (Pair<String, JSONObject> next : Json.iterate(JSONObject.class, urlParamsJson)) {
			// A key that is not numeric throws NumberFormatException, and a repeated id replaces
			// the earlier entry.
			int id = Integer.parseInt(next.first);
			urlUtils.put(id, new RequestUrlUtil(next.second));
		}

		return this;
	}

	public ModuleParams attachJsonData(JSONObject jObj) {
		for (Pair<String, JSONObject> next : Json.iterate(JSONObject.class, jObj)) {
			int id = Integer.parseInt(next.first);
			jsonUtils.put(id, new ModuleJsonUtil(next.second));
		}

		return this;
	}

	/**
	 * Inverts the URL maps for one parameter: if ids 3 and 7 both have "lang"="en", the result is
	 * {"en": [3, 7]}. Ids without the key are left out, and each list follows SparseArray's
	 * ascending key order.
	 */
	public HashMap<String, List<Integer>> groupByKeys(String key) {
		HashMap<String, List<Integer>> params = new HashMap<>();

		for (int i = 0; i < urlUtils.size(); i++) {
			int id = urlUtils.keyAt(i);
			RequestUrlUtil util = urlUtils.valueAt(i);

			if (util.containsKey(key)) {
				String value = util.get(key);
				if (!params.containsKey(value)) params.put(value, new ArrayList<>());
				params.get(value).add(id);
			}
		}

		return params;
	}


	public static class RequestUrlUtil extends HashMap<String, String> {
		public RequestUrlUtil(JSONObject urlParamsJson) {
			for (Pair<String, String> pair : Json.iterate(String.class, urlParamsJson)) {
				put(pair.first, pair.second);
			}
		}

		public void apply(BaseModuleInfo moduleInfo) {
			String jsonUrl = moduleInfo.getJsonUrl();
			for (Map.Entry<String, String> entry : entrySet()) {
				// The check is a substring test on the whole URL. A whitelisted key already
				// present is rewritten in place; any other key is appended, so "a.json" with x=1
				// becomes "a.json?x=1", and a further y=2 becomes "a.json?x=1&y=2".
				if (jsonUrl.contains(entry.getKey()) && AppConfig.Mod.MODULE_EDIT_WHITE_LIST.contains(entry.getKey())) {
					jsonUrl = WebUtility.setParam(jsonUrl, entry.getKey(), entry.getValue());
				} else {
					jsonUrl = String.format("%s%s%s=%s", jsonUrl, jsonUrl.contains("?") ? "&" : "?", entry.getKey(), entry.getValue());
				}
			}
			moduleInfo.setJsonUrl(jsonUrl);
		}
	}

	public static class ModuleJsonUtil {
		JSONObject json;

		public ModuleJsonUtil(JSONObject json) {
			this.json = json;
		}

		/**
		 * Copies each top-level key into jObj and overwrites any key already there; a put that
		 * fails is logged and skipped, so the remaining keys are still copied.
		 */
		public void appendTo(JSONObject jObj) {
			Iterator<String> iter = json.keys();
			while (iter.hasNext()) {
				String key = iter.next();
				try {
					jObj.put(key, json.get(key));
				} catch (JSONException e) {
					Log.ex("Cant attach parameter: " + key, e);
				}
			}
		}
	}
}
