/*
 * Holds search settings parsed from an action's JSON and rewrites search URLs with an encoded
 * query, a category, or an artist and song. It cannot be run as an action; callers read the
 * getters and call the reParse methods. The search type is derived while parsing:
 * module_performers gives AudioRecognizer, then bestseller gives CategorySearch, and Default
 * otherwise.
 */
package com.mivivik.library.Actions;

import android.os.Bundle;
import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Rest.model.WebUtility;
import com.mivivik.library.Utility.data.Properties;
import com.inverce.mod.core.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ActionSearch extends IAction {
	private static final String TAG = "ActionSearch";

	public enum Type {
		AudioRecognizer,
		CategorySearch,
		Default
	}

	protected int page_id;
	protected int page_fail_id;
	protected String param;
	protected String any_char;
	protected int module_id;
	protected int module_category;
	protected int module_performers;

	protected Type searchType = Type.Default;

	public ActionSearch(JSONObject json) {
		super(json);
		JSONObject target = json.optJSONObject("target");
		// Without a target, the int fields stay 0 rather than -1, param and any_char stay null,
		// and searchType stays Default.
		if (target != null) {
			page_id = target.optInt("page", -1);
			page_fail_id = target.optInt("page_fail", -1);

			module_id = target.optInt("module", -1);
			module_category = target.optInt("bestseller", -1);
			module_performers = target.optInt("module_performers", -1);

			// param and any_char are read from the top level of the JSON, not from target.
			param = json.optString("param", "query");
			any_char = json.optString("any_char", "");

			// module_performers is checked first, so an action that sets both fields counts as
			// AudioRecognizer.
			if (module_performers != -1) {
				searchType = Type.AudioRecognizer;
			} else if (module_category != -1) {
				searchType = Type.CategorySearch;
			}
		}
	}

	@Override
	public void performAction(View v, ActionWrapper sender) {
		// Always throws. The object exists only to carry search settings to the search bar.
		throw new RuntimeException(new IllegalAccessException("Running this action is not allowed. This action is special since only allowed on search bar and should never be called as is."));
	}


	public int getModuleId() {
		return module_id;
	}

	public int getCategoryId() {
		return module_category;
	}

	public int getPageId() {
		return page_id;
	}

	public String getParam() {
		return param;
	}

	public String getAnyChar() {
		return any_char;
	}

	public int getPageFailId() {
		return page_fail_id;
	}

	public int getModulePerformers() {
		return module_performers;
	}

	public Type getSearchType() {
		return searchType;
	}

	public String reParse(String uri, Properties properties) {
		String query = (String) properties.get("query");
		String category = (String) properties.get("search_category");
		return reParse(uri, query, category);
	}

	public String reParse(String uri, Bundle b) {
		return reParse(uri, b.getString("query"), b.getString("search_category"));
	}

	public String reParse(String uri, String query, String category) {
		// Example: any_char "*" with query "milk" gives "*milk*"; a null or empty query gives just
		// "*".
		String encodedQuery = query == null || query.length() < 1 ? getAnyChar() : getAnyChar() + query + getAnyChar();
		try {
			// If encoding fails, the text is logged and used unencoded.
			encodedQuery = URLEncoder.encode(encodedQuery, "utf-8");
		} catch (UnsupportedEncodingException e) {
			Log.exs(e);
		}
		uri = WebUtility.setParam(uri, getParam(), encodedQuery);
		// The category is applied after the query parameter.
		uri = reParseCategory(uri, category);

		return uri;
	}

	public String reParseCategory(String uri, Properties properties) {
		String category = properties.get(String.class, "search_category");
		// A missing category returns the URI unchanged.
		return category == null ? uri : reParseCategory(uri, category);
	}

	public String reParseSongAndAuthor(String uri, Properties properties) {
		try {
			// Both values are encoded before either is set, so if one is missing or fails, neither
			// parameter is added and the URI comes back as it was.
			String encodedAuthor = URLEncoder.encode(properties.get(String.class, "ar.artist"), "utf-8");
			String encodedSong   = URLEncoder.encode(properties.get(String.class, "ar.songName"), "utf-8");

			uri = WebUtility.setParam(uri, "authorAnyOrder", encodedAuthor);
			uri = WebUtility.setParam(uri, "track", encodedSong);
		} catch (Exception e) {
			Log.ex(TAG, e);
		}
		return uri;
	}

	public String reParseAuthor(String uri, Properties properties) {
		try {
			String encodedAuthor = URLEncoder.encode(properties.get(String.class, "ar.artist"), "utf-8");
			uri = WebUtility.setParam(uri, "authorAnyOrder", encodedAuthor);
		} catch (Exception e) {
			Log.ex(TAG, e);
		}
		return uri;
	}

	/**
	 * A null category leaves the URL unchanged. "all" or "" only removes searchCategory; any other
	 * value replaces it.
	 */
	public String reParseCategory(String url, String categoryId) {
		if (categoryId != null) {
			url = WebUtility.removeParam(url, "searchCategory");
			if (!"all".equals(categoryId) && categoryId.length() > 0) {
				url = WebUtility.setParam(url, "searchCategory", categoryId);
			}
		}
		return url;
	}
}
