/*
 * Binds rows as BindAdapterBase does, then stripes them: even positions (0, 2, 4) get gray and odd
 * positions get white.
 */
package com.mivivik.library.Modules.CollapsibleList;

import android.graphics.Color;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;

public class KeyValueAdapter extends BindAdapterBase {

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.view.setBackgroundColor(position % 2 == 0 ? Color.GRAY : Color.WHITE);
    }
}
