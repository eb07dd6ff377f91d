/*
 * Contract for an inbox group: an integer title and its child items.
 */
package com.mivivik.library.Pages.Inbox.adapter;

import java.util.List;

public interface ISection {
	int getTitle();
	List<?> getElements();
}
