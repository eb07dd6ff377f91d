/*
 * A tree node that carries its parent, its children, collapse and hidden flags, and a numeric path
 * read from JSON. parse fills in the path and then lets the base class parse the rest; depth
 * counts parent links up to the top.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter.tree;

import android.text.TextUtils;

import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreeElement<T extends TreeElement<?>> extends BaseModuleElement {
	public TreeElement () {
	}
	public TreeElement (T parent) {
		this();
		this.parent = parent;
	}
	List<T> children = new ArrayList<>();
	ArrayList<Integer> path = new ArrayList<>();
	/**
	 * New nodes start collapsed, so only the top-level rows show until a node is opened.
	 */
	public boolean collapsed = true;
	public boolean hidden;
	public T parent;

	@Override
	public <Y extends BaseModuleElement> Y parse (JSONObject json) throws JSONException {
		if(json.has("path")) {
			Object array = json.opt("path");
			path.clear();
			if(array instanceof JSONArray) {
				for(Integer i : Json.iterate(Integer.class, Json.optArray(json, "path"))) {
					path.add(i);
				}
			} else {
				// A path that is not an array is read as dotted text, so "1.2.3" gives [1, 2, 3],
				// and parts that fail to parse become -1.
				String[] tab = TextUtils.split(String.valueOf(array), "\\.");
				for(String t : tab) {
					path.add(Tools.MathEx.parseInt(t, -1));
				}
			}
		}
		return super.parse(json);
	}

	public List<T> getChildren() {
		return children;
	}

	protected T getParent() {
		return parent;
	}

	public ArrayList<Integer> getPath() {
		return path;
	}

	protected TreeElement setParent (T parent) {
		this.parent = parent; return this;
	}

	public int depth() {
		return internalDepth(this);
	}

	/**
	 * The node with no parent has depth 0, its child has depth 1, and so on down the tree.
	 */
	private static <T extends TreeElement<?>> int internalDepth (T element) {
		if(element == null) return -1;
		if(element.parent == null) return 0;
		return internalDepth(element.parent) + 1;
	}

	public boolean isCollapsed() {
		// A hidden node counts as collapsed even if its own flag is open.
		return collapsed || hidden;
	}

	public boolean isHidden () {
		return hidden;
	}
}
