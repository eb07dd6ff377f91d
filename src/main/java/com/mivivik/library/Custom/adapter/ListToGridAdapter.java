/*
 * Shows a BaseElementAdapter's elements as rows of a fixed number of columns in a list-style view.
 * Each outer row maps to a half-open range of inner positions (GridElement). getView inflates or
 * recycles a row layout, sorts the old children by a type tag into divider, blank and content
 * pools, empties the row, then rebuilds it. Content cells come from the inner adapter, dividers go
 * between columns, and blank cells fill the row after the last element. An observer on the inner
 * adapter forwards change and invalidation so the outer list refreshes.
 */
package com.mivivik.library.Custom.adapter;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.adapters.base.ItemViewHolder;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;

@Deprecated
public class ListToGridAdapter extends BaseAdapter {

    /**
     * Tags stored under view_holder_type on row children let getView sort them for reuse; VH_NONE
     * only marks a null child.
     */
    private static final int VH_NONE = -100;
    private static final int VH_COLUMN_DIV = -200;
    private static final int VH_EMPTY_VIEW = -300;

    private BaseElementAdapter innerAdapter;
    private int columns;
    private LayoutInflater inflater;
    /**
     * Width and height are in dp and converted on use; the colour is ARGB.
     */
    private int dividerWidth = 1, dividerHeight = 1, dividerColor = 0xffEAE9E9;

    public ListToGridAdapter(BaseElementAdapter adapter, int columns) {
        this.innerAdapter   = adapter;
        this.columns        = columns;
        this.inflater = Tools.getInflater();

        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() { notifyDataSetChanged(); }
            @Override
            public void onInvalidated() { notifyDataSetInvalidated(); }
        });
    }

    @Override
    public int getCount() {
        int innerCount = innerAdapter != null ? innerAdapter.getCount() : 0;
        // Ceiling division gives the row count, e.g. 7 items in 3 columns: 7/3 = 2, remainder 1
        // adds a row, so 3 rows; columns must be nonzero.
        return innerCount == 0 ? 0 :
                innerCount / columns + (innerCount % columns != 0 ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // A fresh GridElement is built on each call, derived only from the position and the
        // current inner count.
        return new GridElement(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // BaseAdapter's default type is 0 for every row, so any row view carrying that tag can be
        // recycled.
        Integer itemViewType = getItemViewType(position);
        GridViewHolder vh;
        GridElement element = (GridElement) getItem(position);

        if (convertView == null || !itemViewType.equals(convertView.getTag(R.id.view_holder_type))) {

            vh = new GridViewHolder(convertView = inflater.inflate(R.layout.module_none_list_to_grid_adapter_row, parent, false));
            vh.view.setTag(R.id.view_holder_object, vh);

            vh.view.setTag(R.id.view_holder_type, itemViewType);
        } else {

            vh = (GridViewHolder) convertView.getTag(R.id.view_holder_object);
        }

        // The first row gets a zero-height top divider, so row dividers appear only between rows.
        if (position != 0)
            vh.rowDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Screen.dpToPx(dividerHeight)));
        else
            vh.rowDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));

        // Each pool is sized to the full child count so it can hold every child in the worst case.
        View[] emptyViews = new View[vh.row.getChildCount()];
        View[] divViews   = new View[emptyViews.length];
        View[] gridViews  = new View[emptyViews.length];
        int emptyDstIndex = -1;
        int divDstIndex   = -1;
        int gridDstIndex  = -1;

        for (int i=0;i<emptyViews.length;i++) {
            View child = vh.row.getChildAt(i);
            int tag = VH_NONE;
            if (child != null)
                tag = (Integer) child.getTag(R.id.view_holder_type);

            switch (tag) {
                case VH_COLUMN_DIV: divViews[++divDstIndex] = child; break;
                case VH_EMPTY_VIEW: emptyViews[++emptyDstIndex] = child; break;
                case VH_NONE: break;
                // Any tag other than the two divider/blank markers counts as a content cell
                // previously returned by the inner adapter.
                default: gridViews[++gridDstIndex] = child;
            }
        }

        // Children are detached first, so the three pools are the only source of reused cells in
        // the rebuild.
        vh.row.removeAllViews();

        // element_idx walks start up to end-1 and is then set to -1, which makes every later
        // column a blank cell.
        for (int i=0, element_idx = element.start; i<columns;i++) {

            // A divider goes before every column but the first, so n columns get n-1 dividers.
            if (i != 0) {
                View div;

                // Pools are consumed from the top down like a stack; when a pool runs out, a new
                // view is made.
                if (divDstIndex >= 0 && divViews[divDstIndex] != null) {
                    div = divViews[divDstIndex];
                    divDstIndex--;
                } else {
                    div = new View(Tools.getContext());
                    div.setBackgroundColor(dividerColor);
                    div.setLayoutParams(new LinearLayout.LayoutParams(Screen.dpToPx(dividerWidth), -1));
                    div.setTag(R.id.view_holder_type, VH_COLUMN_DIV);
                }

                vh.row.addView(div);
            }

            View view;
            if (element_idx != -1) {
                if (gridDstIndex >= 0 && gridViews[gridDstIndex] != null) {

                    view = gridViews[gridDstIndex];
                    // The harvested cell is passed as convertView; the inner adapter may rebind it
                    // or return a different view.
                    view = innerAdapter.getView(element_idx, view, vh.row);
                    gridDstIndex--;
                } else
                    view = innerAdapter.getView(element_idx, null, vh.row);

                // Zero width with weight 1 splits the row evenly among all cells and divider
                // widths.
                view.setLayoutParams(getDefaultLayoutParams());
            } else {
                if (emptyDstIndex >= 0 && emptyViews[emptyDstIndex] != null) {
                    view = emptyViews[emptyDstIndex];
                    emptyDstIndex--;
                } else {
                    view = new View(Tools.getContext());
                    // The tag lets the next bind of this row put the blank cell back into the
                    // empty pool.
                    view.setTag(R.id.view_holder_type, VH_EMPTY_VIEW);
                }

                view.setLayoutParams(getDefaultLayoutParams());
            }

            vh.row.addView(view);
            // once past the last element, the remaining columns stay empty
            if (element_idx != -1 && ++element_idx >= element.end) {
                element_idx = -1;
            }
        }

        return vh.view;
    }

    /**
     * Each call makes a new params object because a LayoutParams instance is owned by the view it
     * is set on.
     */
    public LinearLayout.LayoutParams getDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(0, -1, 1);
    }

    /**
     * Inner positions [start, end) shown by one outer row.
     */
    private class GridElement {
        int start, end;
        boolean isFirstRow, isLastRow;

        public GridElement(int position) {
            isFirstRow = position == 0;
            isLastRow  = (getCount()-1) == position;
            // Example with 7 items in 3 columns at position 2: start 6, end 9 capped to 7, so
            // column 0 shows item 6 and the other two are blank.
            start = position*columns;
            end   = start + columns;
            end   = Tools.MathEx.clamp(0, innerAdapter.getCount(), end);
        }

        /**
         * The array always has one slot per column; slots at or past end - start stay null.
         */
        public BaseModuleElement[] getElements() {
            BaseModuleElement[] e = new BaseModuleElement[columns];
            int idx = 0;
            for (int i=start;i<end;i++) {
                e[idx++] = innerAdapter.getElement(i);
            }

            return e;
        }
    }

    private class GridViewHolder extends ItemViewHolder {
        LinearLayout row;
        View rowDivider;

        public GridViewHolder(View base) {
            super(base);
            row = (LinearLayout) base.findViewById(R.id.l_grid_alternative_row);
            rowDivider = base.findViewById(R.id.l_grid_alternative_divider);
            // Colour is applied once when the holder is built, so holders made before a later
            // setDivider keep the old colour, while the divider height is reapplied on every bind.
            rowDivider.setBackgroundColor(dividerColor);
        }
    }

    /**
     * Divider properties; width and height in dp
     */
    public ListToGridAdapter setDivider(int width, int height, int color) {
        // New values affect only views created or laid out afterwards.
        dividerWidth = width;
        dividerHeight = height;
        dividerColor = color;
        return this;
    }
}
