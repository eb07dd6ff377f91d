package com.mivivik.library.Modules.VerticalList.adapters;

import android.view.View;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;

public class VerticalAdapter extends BindAdapterBase{

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // the last item has no separator below it
        View v = holder.children.get(R.id.l_separator);
        // Layouts without an l_separator child give null here, so the separator is set only
        // when it exists.
        if(v != null)
            v.setVisibility(position >= getCount()-1 ? View.GONE : View.VISIBLE);
    }
}
