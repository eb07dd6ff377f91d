/*
 * Keeps a tree as a flat list for a ListView. notifyDataSetChanged walks the tree depth-first from
 * the root and stores the visible elements in dfsList, which getCount, getItem and getView read.
 * The collapse methods change collapsed flags and then rebuild the list through
 * notifyDataSetChanged. Subclasses supply row holders and binding, and can narrow what appears by
 * overriding shouldAddElement and shouldAddChildren.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter.tree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TreeAdapterBase<T extends TreeElement<T>> extends BaseAdapter {

	/**
	 * Rebuilt whole on each notifyDataSetChanged, and it never holds the root itself, only the
	 * root's descendants.
	 */
	List<T> dfsList = new ArrayList<>();
	protected T root;

	/**
	 * Sorts each node's children in place by their natural order, down through the whole subtree.
	 */
	public synchronized void dfsSortTreeInternal(T element) {
		if(element == null) {
			return;
		}
		Collections.sort(element.children);
		if(element.children != null) {
			for(TreeElement<T> e : element.children) {
				dfsSortTreeInternal((T) e);
			}
		}
	}

	/**
	 * Example: a root with A expanded (children A1, A2) and B collapsed (child B1) gives [A, A1,
	 * A2, B]; a hidden element drops out together with its subtree.
	 */
	protected synchronized List<T> dfsFlattenTreeInternal(T element, List<T> dfsList){
		if(dfsList == null) {
			dfsList = new ArrayList<>();
		}
		if(element == null || element.children == null) {
			return dfsList;
		}

		for(T e : element.children) {
			if(shouldAddElement(e)) {
				dfsList.add(e);

				if (shouldAddChildren(e)) {
					dfsFlattenTreeInternal(e, dfsList);
				}
			}
		}
		return dfsList;
	}

	protected boolean shouldAddElement (T element) {
		return !element.hidden;
	}

	protected boolean shouldAddChildren (T element) {
		return !element.collapsed;
	}

	public synchronized boolean toggleCollapsed (T element) {
		// Collapsing is recursive, so reopening a node shows its children closed, while expanding
		// opens only this node. For example, toggling an open A closes A and every descendant, and
		// toggling it again opens A alone.
		boolean changed = collapseInternal(element, !element.collapsed, !element.collapsed);
		if(changed) {
			notifyDataSetChanged();
			return true;
		} else {
			return false;
		}
	}

	public synchronized boolean collapse (T element, boolean collapse, boolean recursively) {
		return collapse(element, collapse, recursively, true);
	}

	public synchronized boolean collapse (T element, boolean collapse, boolean recursively, boolean notify) {
		boolean changed = collapseInternal(element, collapse, recursively);
		if(changed) {
			if(notify) {
				notifyDataSetChanged();
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Closes the element's subtree, then opens the element and each ancestor up to the top while
	 * closing every sibling along the way. This leaves one branch open, ending at the element with
	 * its children closed. It does not notify, so the caller must call notifyDataSetChanged to see
	 * the result.
	 */
	public synchronized void collapseNoLeafRoot (T element) {
		collapse(element, true, true, false);
		collapseNoLeafInternal(element);
	}

	private synchronized void collapseNoLeafInternal(T element ) {
		if(element == null) {
			return;
		}
		if(element.getParent() != null) {
			for (TreeElement<T> t : element.getParent().getChildren()) {
				if (t != element) {
					t.collapsed = true;
				}
			}
			collapseNoLeafInternal(element.getParent());
		}
		element.collapsed = false;
	}


	private synchronized boolean collapseInternal(T element, boolean collapse, boolean recursively) {
		// The root cannot be collapsed and nothing changes before a root is set; the result tells
		// whether any flag actually changed.
		if(root == element || root == null || element == null) {
			return false;
		}

		boolean changed = false;
		if(element.collapsed != collapse) {
			changed = true;
		}
		element.collapsed = collapse;

		if(recursively) {
			for (T e : element.children) {
				changed |= collapseInternal(e, collapse, true);
			}
		}
		return changed;
	}

	public TreeAdapterBase<T> setRoot(T root) {
		this.root = root;
		this.root.collapsed = false;
		notifyDataSetChanged();
		return this;
	}

	@Override
	public synchronized void notifyDataSetChanged () {
		// Rebuilding before super keeps getCount and getItem in step with the tree when the list
		// requeries.
		this.dfsList = dfsFlattenTreeInternal(root, null);
		super.notifyDataSetChanged();
	}


	public T getRoot() {
		return root;
	}

	public List<T> getDfsList() {
		return dfsList;
	}

	@Override
	public int getCount() {
		return dfsList.size();
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions, including one past the end, give null instead of throwing.
		if(Tools.MathEx.within(position, 0, dfsList.size() - 1)) {
			return dfsList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final T element = getItem(position);
		TreeHolder holder;

		Integer type = getItemViewType(position);
		// A recycled view is reused only if its tag says it was built for the same view type;
		// otherwise a new holder is made and tagged with itself and its type.
		if(convertView != null && type.equals(convertView.getTag(R.id.view_holder_type))) {
			holder = (TreeHolder) convertView.getTag(R.id.view_holder_object);
		} else {
			holder = onCreateViewHolder(parent, type);
			holder.view.setTag(R.id.view_holder_object, holder);
			holder.view.setTag(R.id.view_holder_type, type);
		}

		onBindViewHolder(holder, element, position);
		return holder.view;
	}

	public abstract void onBindViewHolder (TreeHolder holder, T element, int position);
	public abstract TreeHolder onCreateViewHolder (ViewGroup parent, int viewType);
}
