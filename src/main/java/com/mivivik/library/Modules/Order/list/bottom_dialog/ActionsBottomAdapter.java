/*
 * Shows a list of MenuOption entries as menu rows, each with a title and an icon taken from the
 * option. A tap on any row first posts a dismissDialog request on the event bus through
 * DialogInteractions, then runs the option's own click listener if it has one. A row without a
 * listener therefore still closes the dialog.
 */
package com.mivivik.library.Modules.Order.list.bottom_dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.R;
import com.mivivik.library.Utility.DialogInteractions;
import com.inverce.mod.events.Event;
import com.inverce.mod.integrations.support.recycler.RecyclerAdapter;

import java.util.List;

public class ActionsBottomAdapter extends RecyclerAdapter<MenuOption, ActionsBottomAdapter.MenuOptionVH> {

    /**
     * The options are handed to setData once, at construction.
     */
    public ActionsBottomAdapter(List<MenuOption> data) {
        setData(data);
    }

    @Override
    public MenuOptionVH onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_action, parent, false);
        return new MenuOptionVH(v);
    }

    @Override
    public void onBindViewHolder(final MenuOptionVH holder, final MenuOption data, int position) {

        holder.itemMenuTitle.setText(data.getTitle());
        holder.itemMenuActionIcon.setImageResource(data.getIcon());

        if(data.getOnClickListener() != null) {
            // The action runs once per tap through normal click handling. The dialog is
            // dismissed before the item's listener runs.
            holder.itemView.setOnClickListener(v -> {
                Event.Bus.post(DialogInteractions.class).dismissDialog();
                data.getOnClickListener().onClick(v);
            });
        } else {
            // Without a listener, a tap only closes the dialog.
            holder.itemView.setOnClickListener(v -> {
                Event.Bus.post(DialogInteractions.class).dismissDialog();
            });
        }
    }

    /**
     * Non-static inner holder that finds the title and icon views once per inflated row.
     */
    public class MenuOptionVH extends RecyclerView.ViewHolder {
        private TextView itemMenuTitle;
        private ImageView itemMenuActionIcon;

        public MenuOptionVH(View itemView) {
            super(itemView);
            itemMenuTitle = itemView.findViewById(R.id.item_menu_action_title);
            itemMenuActionIcon = itemView.findViewById(R.id.item_menu_action_icon);
        }
    }
}
