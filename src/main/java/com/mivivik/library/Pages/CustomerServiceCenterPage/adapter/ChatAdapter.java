/*
 * Declares a RecyclerView adapter over plain Object items, with three int view-type constants for
 * date, sent and received entries. Its constructor passes the module fragment and module info
 * straight to RecyclerViewAdapter.
 */
package com.mivivik.library.Pages.CustomerServiceCenterPage.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;

public class ChatAdapter extends RecyclerViewAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * View-type codes 0, 1 and 2, meant to be used as the viewType argument that tells row layouts
     * apart.
     */
    public static final int ITEM_TYPE_DATE = 0;
    public static final int ITEM_TYPE_SEND = 1;
    public static final int ITEM_TYPE_RECEIVED = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int layoutPosition) {

    }

    /**
     * Both arguments are forwarded unchanged; ChatFragment passes null for each.
     */
    public ChatAdapter(BaseModuleFragment moduleFragment, BaseModuleInfo moduleInfo) {
        super(moduleFragment, moduleInfo);
    }
}
