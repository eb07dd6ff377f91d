/*
 * Listener told when a module's pagination moves to a new page, receiving the module, its
 * PaginationHelper and the page number.
 */
package com.mivivik.library.Events.page;

import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.inverce.mod.events.annotation.Listener;

public interface PaginationListener extends Listener {
	void onPageChanged(BaseModuleInfo module, PaginationHelper pagination, int newPage);
}
