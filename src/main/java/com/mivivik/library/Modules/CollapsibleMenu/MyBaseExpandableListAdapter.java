/*
 * Adapts the module's headers to an ExpandableListView, with groups as HeaderElement and children
 * as their MenuElement items. Counts and lookups read module.elements directly. A group position
 * that is out of range gives a null group and zero children. Each group and child view is freshly
 * inflated and, when its element has an action, gets a click listener from ActionBank.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.base.ItemViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {

    CollapsibleMenuModule module;
    Context mContext;
    LayoutInflater inflater;

    public MyBaseExpandableListAdapter(Context context, CollapsibleMenuModule module) {
        this.module = module;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return module.elements.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        HeaderElement group = getGroup(groupPosition);
        // A missing group counts as having no children, so the list never asks for its child
        // views.
        return group != null ? group.elements.size() : 0;
    }

    @Override
    public HeaderElement getGroup(int groupPosition) {
        // Util.checkRange decides the range; a position outside it gives null instead of an
        // exception.
        return Util.checkRange(groupPosition, module.elements) ? module.elements.get(groupPosition) : null;
    }

    @Override
    public MenuElement getChild(int groupPosition, int childPosition) {
        HeaderElement group = getGroup(groupPosition);
        // A null is returned when either the group or the child position is out of range.
        return group != null && Util.checkRange(childPosition, group.elements) ? group.elements.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; for example, child 0 of group 1 and child 0 of group 2
        // both get 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A new header row is inflated on every call and bound from the group.
        MyHolder holder = new MyHolder(inflater.inflate(R.layout.template_collapsible_menu_1_header, parent, false));

        HeaderElement group = getGroup(groupPosition);
        // A null group leaves the row with its layout's default text and no listener.
        if (group != null) {
            holder.title.setText(group.getTitle());
            if (group.action != null) {
                // Only elements with an action get a listener. It is built from the action, this
                // module and the header itself.
                holder.view.setOnClickListener(ActionBank.wrap(group.action, module, null, group));
            }
        }

        return holder.view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final MyHolder holder = new MyHolder(inflater.inflate(R.layout.template_collapsible_menu_1_item, parent, false));
        MenuElement child = getChild(groupPosition, childPosition);
        if (child != null) {
            holder.title.setText(child.getTitle());
            if (child.action != null) {
                holder.view.setOnClickListener(ActionBank.wrap(child.action, module, null, child));
            }
        }
        return holder.view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are never selectable, so taps on items rely on the listeners set on their
        // views.
        return false;
    }

    /**
     * Looks up the title and image views once per inflated row. The layout must contain
     * R.id.title, because setText is called on it without a null check.
     */
    private class MyHolder extends ItemViewHolder {

        TextView title;
        ImageView image;

        public MyHolder(View inflate) {
            super(inflate);
            title = (TextView) inflate.findViewById(R.id.title);
            image = (ImageView) inflate.findViewById(R.id.image);
        }

    }
}
