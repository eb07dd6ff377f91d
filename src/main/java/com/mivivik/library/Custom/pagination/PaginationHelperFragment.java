package com.mivivik.library.Custom.pagination;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;

/**
 * A module fragment with a paged list; it keeps the current helper and disposes the one before.
 */
public abstract class PaginationHelperFragment<M extends BaseModuleInfo> extends BaseModuleFragment<M> {
    protected PaginationHelper paginationHelper;

    public void setPaginationHelper(PaginationHelper paginationHelper) {
        if (this.paginationHelper != null && this.paginationHelper != paginationHelper) {
            this.paginationHelper.dispose();
        }
        this.paginationHelper = paginationHelper;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setPaginationHelper(null);
    }
}
