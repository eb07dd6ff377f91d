/*
 * Concrete inbox section holding a string-resource title id and a replaceable list of children
 * that starts out empty; SectionAdapter keeps its open state by that title.
 */
package com.mivivik.library.Pages.Inbox.model;

import com.mivivik.library.Pages.Inbox.adapter.ISection;

import java.util.ArrayList;
import java.util.List;

public class Section implements ISection {
	int title;
	List<?> children;

	public Section(int title) {
		this.title = title;
		children = new ArrayList<>();
	}

	@Override
	public int getTitle() {
		return title;
	}

	@Override
	public List<?> getElements() {
		return children;
	}

	/**
	 * Stores the given list reference as it is and returns this for chaining.
	 */
	public Section setChildren(List<?> children) {
		this.children = children;
		return this;
	}
}
