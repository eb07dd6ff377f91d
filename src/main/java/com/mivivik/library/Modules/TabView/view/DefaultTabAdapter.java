/*
 * A RecyclerView adapter for DefaultTab items that works without a module. It uses an even-split
 * width, one of two row layouts, and a configurable selected text colour. A tap on a row runs the
 * private NavigateToTab action. That action selects the row, redraws the list and posts
 * onTabChanged through the Event passed to the constructor. Layout, fitItems and colour are read
 * during create and bind, so setting them only affects rows created or bound afterwards.
 */
package com.mivivik.library.Modules.TabView.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

public class DefaultTabAdapter extends RecyclerView.Adapter<DefaultTabAdapter.ViewHolder> {

    private List<DefaultTab> tabs = new ArrayList<>();
    /**
     * How many tabs fit across the screen; the fractional default leaves part of the next tab
     * visible.
     */
    private float fitItems = 3.5f;
    private TabLayout layout = TabLayout.MAIN;
    private int selectedColor = R.color.ek_text_color;

    public DefaultTabAdapter(Event<OnTabChanged> onTabChangedEvent) {
        this.onTabChangedEvent = onTabChangedEvent;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public void setData(List<DefaultTab> tabs) {
        // Copies the caller's list, so later changes to the caller's list do not reach the
        // adapter.
        this.tabs = new ArrayList<>(tabs);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes to it change what is shown.
     */
    public List<DefaultTab> getTabs() {
        return tabs;
    }

    /**
     * Selects the row layout; WITH_IMAGE is the variant that contains the image view used in
     * onBindViewHolder.
     */
    public enum TabLayout {
        MAIN(R.layout.module_tabview_tab_element),
        WITH_IMAGE(R.layout.module_tabview_tab_element_w_image);

        final int res;

        TabLayout(int res) {
            this.res = res;
        }
    }

    private Event<OnTabChanged> onTabChangedEvent;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen when the holder is created, so setLayout must be called before rows
        // are first created.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layout.res, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DefaultTab element = tabs.get(position);
        final BindViewHolder vh = holder.bindViewHolder;

        if (vh.checkAllExist(R.id.mod_tab_selection, R.id.mod_tab_desc, R.id.mod_tab_title)) {
            View background = vh.find(R.id.mod_tab_selection);
            View text[] = new View[]{vh.find(R.id.mod_tab_desc), vh.find(R.id.mod_tab_title)};

            int colorBorder = element.isSelected ? R.color.ek_base_color : R.color.transparent;
            // Selected text uses the configurable colour, while unselected text always uses the
            // light colour.
            int colorText = element.isSelected ? selectedColor : R.color.ek_text_light_color;
            background.setBackgroundResource(colorBorder);

            for (int i = 0; i < text.length; i++) {
                View v = text[i];
                if (v instanceof TextView)
                    ((TextView) v).setTextColor(ActivityCompat.getColor(v.getContext(), colorText));
            }

            vh.setText(element.name, R.id.mod_tab_title);
            vh.setText(element.desc, R.id.mod_tab_desc);
            vh.visible(!Util.nullOrEmpty(element.desc) && !"null".equals(element.desc), R.id.mod_tab_desc);
        }

        // Only layouts with an image view swap the selected or normal image resource.
        if (vh.checkAllExist(R.id.mod_tab_image)) {
            if (vh.find(R.id.mod_tab_image) instanceof ImageView) {
                int img = element.isSelected ? element.selectedImg : element.normalImg;
                ((ImageView) vh.findT(R.id.mod_tab_image)).setImageResource(img);
            }
        }


        // For example, on a 1080 px screen with 2 tabs, min(3.5, 2) = 2 gives 540 px; with 6 tabs,
        // 1080 / 3.5 gives 308 px.
        int width = (int) (Screen.getScreenSize().x / Math.min(fitItems, tabs.size()));

        Ui.Layout.on(vh.view).width(width, true).done();

        // A new action is created on every bind so it captures this row's tab and position.
        NavigateToTab action = new NavigateToTab(element, position);

        ActionBindHelper.create()
                .withHolder(vh)
                .bind(action, vh.view, null)
                .bind(action, R.id.mod_tab_desc, null)
                .bind(action, R.id.mod_tab_title, null);
    }

    public void setFitItems(float fitItems) {
        this.fitItems = fitItems;
    }

    public void setLayout(TabLayout layout) {
        this.layout = layout;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Clears every flag and then sets one, but does not refresh the views; callers call
     * notifyDataSetChanged when needed.
     */
    public void select(int position) {
        Stream.of(tabs)
                .forEach(tab -> tab.setSelected(false));

        tabs.get(position).setSelected(true);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        BindViewHolder bindViewHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            // Wraps the item view once per holder so binds can look up child views by id.
            this.bindViewHolder = BindViewHolder.createFromView(itemView);
        }

    }

    /**
     * The row click action; it is separate from the module NavigateToTab and uses no wrapper data.
     */
    private class NavigateToTab extends IAction {
        DefaultTab tab;
        int position;

        public NavigateToTab(DefaultTab tab, int position) {
            this.tab = tab;
            this.position = position;
        }

        @Override
        protected void performAction(View v, ActionWrapper wrapper) {
            DefaultTabAdapter.this.select(position);
            DefaultTabAdapter.this.notifyDataSetChanged();

            // The scrolling flag is false because this event comes from a tap.
            DefaultTabAdapter.this.onTabChangedEvent.post()
                    .onTabChanged(position, tab, false);
        }

    }

}
