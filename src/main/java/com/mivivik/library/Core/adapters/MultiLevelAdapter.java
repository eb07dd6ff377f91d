/*
 * Turns a list of parents into a flat list for a recycler. Every item that implements
 * IChildrenContainer and is in the expanded set has its children inserted right after it. Each
 * expand or collapse reruns setData on the stored originalData, so the displayed list is always
 * rebuilt from the unflattened input.
 */
package com.mivivik.library.Core.adapters;

import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public class MultiLevelAdapter<T> extends MultiRecyclerAdapter<T> {
	protected List<T> originalData;
	protected Set<T> expanded = new HashSet<>();

	public boolean expandSingle(T obj) {
		return expandSingle(obj, false);
	}
	public boolean expandSingle(T obj, boolean notifyChanges) {
		// Clears every other expanded item first, so only obj remains expanded.
		expanded.clear();
		return expand(obj, true, notifyChanges);
	}
	public boolean expand(T obj, boolean expand) {
		return expand(obj, expand, false);
	}
	public boolean expand(T obj, boolean expand, boolean notifyChanges) {
		if(expand) expanded.add(obj);
		else expanded.remove(obj);
		setData(originalData, notifyChanges);
		// Returns the requested state, not whether the set actually changed.
		return expand;
	}

	public boolean isExpanded(T obj) {
		return expanded.contains(obj);
	}

	public boolean toggleCollapsed(T obj) {
		return expand(obj, !isExpanded(obj));
	}

	public boolean toggleCollapsed(T obj, boolean notifyChanges){
		return expand(obj, !isExpanded(obj), notifyChanges);
	}

	@Override
	public void setData (List<? extends T> data, boolean disableAnimations) {
		// A null list becomes empty. A copy is kept as originalData before flattening, so later
		// expands rebuild from the parents only.
		super.setData(reArrange(originalData = new ArrayList<>(data == null ? new ArrayList<T>() : data)), disableAnimations);
	}

	protected List<T> reArrange(List<T> data) {
		List<T> newData = new ArrayList<>();
		for(T obj : data) {
			newData.add(obj);
			if(obj instanceof MultiLevelAdapter.IChildrenContainer) {
				IChildrenContainer childrenObject = (IChildrenContainer) obj;
				// Works one level deep. Children are appended as they are and never examined, so
				// grandchildren stay hidden. For example, [A, B] with A expanded and children [a1,
				// a2] becomes [A, a1, a2, B].
				if(expanded.contains(obj) && childrenObject.getChildren() != null) {
					newData.addAll(childrenObject.getChildren());
				}
			}
		}
		return newData;
	}

	@SuppressWarnings("WeakerAccess")
	public interface IChildrenContainer<T> {
		List<T> getChildren();
	}
}
