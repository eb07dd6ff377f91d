/*
 * Holds a row's root view, which the adapter tags with the holder and returns from getView.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter.tree;

import android.view.View;

public class TreeHolder {
	public View view;

	public TreeHolder (View view) {
		this.view = view;
	}
}
