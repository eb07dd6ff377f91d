/*
 * Turns a list of sections into a flat adapter list in which each section header is followed by
 * its elements only while that section is open. Open state is kept as a set of section title ids,
 * so it carries over when setSections supplies new section objects that share a title. Both
 * setSections and toggleSelection end in refreshSections, which rebuilds the whole list and passes
 * it to setData.
 */
package com.mivivik.library.Pages.Inbox.adapter;

import com.annimon.stream.Stream;
import com.mivivik.library.Utility.data.FlatArrayList;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SectionAdapter<T extends ISection> extends MultiRecyclerAdapter<Object> {
	List<T> sections = new ArrayList<>();
	Set<Integer> opened = new HashSet<>();

	public boolean isOpened(T section) {
		return opened.contains(section.getTitle());
	}

	public void refreshSections() {
		FlatArrayList data = new FlatArrayList<>();
		for (T section : sections) {
			data.store().addSingle(section);

			if (isOpened(section))
				data.store().add(section.getElements());
		}
		setData(data);
	}

	public void setSections(List<T> sections) {
		this.sections = sections;

		refreshSections();
	}

	public void refreshSection(T section) {
		Stream.of(sections)
				.filter(sec -> sec.getTitle() == section.getTitle())
				.forEach(sec -> { });
		refreshSections();
	}

	public void toggleSelection(T section) {
		if (opened.contains(section.getTitle())) opened.remove(section.getTitle());
		else opened.add(section.getTitle());

		refreshSections();
	}
}
