package com.mivivik.library.Custom.pagination;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Events.page.PaginationListener;
import com.inverce.mod.events.Event;

import java.lang.ref.WeakReference;

/**
 * Pages a list module. The page lives in the module's URL ("start" and "limit"); the page size is
 * the "limit" there, or the size of the first page, and the page count comes from the module's
 * productsCount. Choosing a page reloads the module through its fragment, which rebuilds its
 * adapters and calls showOnView again; then the ModifyCall refreshes the views and
 * PaginationListener gets the new page (counted from 1).
 */
public class PaginationHelper implements PagingRow.UserListener {

    /**
     * Places the paging row (modifyView) and updates the views after a page change
     * (refreshViews). data is whatever the creator passed in.
     */
    public abstract static class ModifyCall {
        protected Object data;

        public ModifyCall() {
        }

        public ModifyCall(Object data) {
            this.data = data;
        }

        public abstract void modifyView(PagingRow view);

        public abstract void refreshViews(PagingRow view);
    }

    private BaseModuleInfo module;
    private WeakReference<BaseModuleFragment> fragment;
    private BaseElementAdapter[] adapters;
    private PagingRow row;
    private ModifyCall call;

    private PaginationHelper(BaseModuleInfo module, BaseModuleFragment fragment, BaseElementAdapter[] adapters) {
        this.module = module;
        this.fragment = new WeakReference<>(fragment);
        this.adapters = adapters;
    }

    public static PaginationHelper createFor(BaseModuleInfo module, BaseModuleFragment fragment, BaseElementAdapter... adapters) {
        return new PaginationHelper(module, fragment, adapters);
    }

    public BaseModuleInfo getModule() {
        return module;
    }

    /**
     * Puts a paging row into root (a ViewGroup), replacing one an earlier helper left there.
     */
    public PaginationHelper showOnView(View root, ModifyCall call) {
        this.call = call;
        if (!(root instanceof ViewGroup)) return this;
        ViewGroup group = (ViewGroup) root;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (group.getChildAt(i) instanceof PagingRow) group.removeViewAt(i);
        }
        row = new PagingRow(root.getContext());
        row.setUserListener(this);
        call.modifyView(row);
        group.addView(row);
        row.setPages(currentPage(), pageCount());
        return this;
    }

    @Override
    public void onPageSelected(int page) {
        BaseModuleFragment host = fragment != null ? fragment.get() : null;
        if (!(module instanceof ListModuleInfoBase) || host == null) return;
        int size = pageSize();
        if (page < 0 || page >= pageCount()) return;

        final BaseModuleInfo pagedModule = module;
        pagedModule.setJsonUrl(((ListModuleInfoBase) pagedModule).getUrlForPage(page * size, size));
        host.fetchModuleData(new BaseModuleFragment.LoadListener() {
            @Override
            public void moduleLoaded(BaseModuleInfo loaded, Exception e) {
                if (e != null) return;
                // The reload has rebuilt the fragment's paging, so the new helper's row and call
                // are the ones on screen.
                PaginationHelper current = host instanceof PaginationHelperFragment
                        ? ((PaginationHelperFragment<?>) host).paginationHelper : PaginationHelper.this;
                if (current != null && current.call != null && current.row != null) {
                    current.call.refreshViews(current.row);
                }
                Event.Bus.post(PaginationListener.class).onPageChanged(pagedModule, current != null ? current : PaginationHelper.this, page + 1);
            }
        }, false, false, true);
    }

    /**
     * Takes the row off the screen and lets go of the fragment, adapters and views.
     */
    public void dispose() {
        if (row != null && row.getParent() instanceof ViewGroup) {
            ((ViewGroup) row.getParent()).removeView(row);
        }
        row = null;
        call = null;
        fragment = null;
        adapters = null;
    }

    private int param(String name, int fallback) {
        String url = module != null ? module.getJsonUrl() : null;
        if (url == null) return fallback;
        try {
            String value = Uri.parse(url).getQueryParameter(name);
            return value != null ? Integer.parseInt(value) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private int pageSize() {
        int shown = module instanceof ListModuleInfoBase ? ((ListModuleInfoBase) module).getElements().size() : 0;
        if (shown == 0 && adapters != null && adapters.length > 0) shown = adapters[0].getDataSize();
        return Math.max(1, param("limit", shown));
    }

    private int currentPage() {
        return param("start", 0) / pageSize();
    }

    private int pageCount() {
        int total = module instanceof ListModuleInfoBase ? ((ListModuleInfoBase) module).productsCount : 0;
        if (total <= 0) return 1;
        return Math.max(1, (total + pageSize() - 1) / pageSize());
    }
}
