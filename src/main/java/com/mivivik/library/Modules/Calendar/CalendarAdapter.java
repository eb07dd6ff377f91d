/*
 * Adapter for the calendar list that mixes two row kinds: rows backed by a CalendarHeader become
 * header rows, and every other element becomes an item row. getItemViewType decides the kind from
 * the element, and onCreateViewHolder inflates the matching template. onBindViewHolder then shows
 * or hides each item's separator depending on whether the next row is a header.
 */
package com.mivivik.library.Modules.Calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;

public class CalendarAdapter extends BindAdapterBase{

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; only
     * these two values are ever produced.
     */
    private static final int TYPE_ITEM   = 0;
    private static final int TYPE_HEADER = 1;

    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Any code other than TYPE_ITEM or TYPE_HEADER falls through to null, which cannot happen
        // while getItemViewType only returns these two.
        switch (viewType){
            case TYPE_ITEM: return new ViewElementHolder(inflater, parent);
            case TYPE_HEADER: return new ViewHeaderHolder(inflater, parent);
        }
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        Object element = getElement(position);
        if(element instanceof CalendarHeader)
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if(holder instanceof ViewElementHolder) {
            int nextPosition = position + 1;
            if (Util.checkRange(nextPosition, getList()))
                UI.visible(((ViewElementHolder) holder).separator, getItemViewType(nextPosition) != TYPE_HEADER, true);
        }
    }

    public static class ViewElementHolder extends BindViewHolder {
        View separator;

        public ViewElementHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.template_calendar_item, parent, false));
            // The separator is looked up after searchForViews so onBindViewHolder can toggle it
            // directly.
            searchForViews(view, this);
            separator =  findT(R.id.separator);
        }
    }

    public static class ViewHeaderHolder extends BindViewHolder {
        public ViewHeaderHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.template_calendar_header, parent, false));
            searchForViews(view, this);
        }
    }

}
