/*
 * Binds TabElement rows for the module tab strip. Each bind applies selection colours, hides an
 * empty description and sizes the row. It also attaches a NavigateToTab action that first reports
 * the click. setSelectedElement is the only shown place that changes isSelected, and it redraws
 * all rows afterwards.
 */
package com.mivivik.library.Modules.TabView.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Modules.TabView.actions.NavigateToTab;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Ui;

public class TabAdapter extends BindAdapterBase {


    public TabAdapter(BaseModuleInfo module, BaseModuleFragment fragment) {
        initialize(Tools.getContext(), module, fragment, false, R.layout.module_tabview_tab_element);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        // The base bind runs first, and the styling below overrides colours and visibility on top
        // of it.
        super.onBindViewHolder(holder, position);

        final TabElement element = (TabElement) getElement(position);

        // Colour and visibility changes apply only when the layout has all three views; the width
        // and click binding below run regardless.
        if (holder.checkAllExist(R.id.mod_tab_selection, R.id.mod_tab_desc, R.id.mod_tab_title)) {
            View background = holder.find(R.id.mod_tab_selection);
            View text[] = new View[]{holder.find(R.id.mod_tab_desc),
                    holder.find(R.id.mod_tab_title)};


            int colorBorder = element.isSelected ? R.color.ek_base_color : R.color.transparent;
            int colorText = element.isSelected ? R.color.ek_text_color : R.color.ek_text_light_color;
            background.setBackgroundResource(colorBorder);

            for (int i = 0; i < text.length; i++) {
                View v = text[i];
                if (v instanceof TextView)
                    ((TextView) v).setTextColor(ActivityCompat.getColor(v.getContext(), colorText));
            }

            // A description that is null, empty or the literal text "null" is hidden; JSON null
            // values can arrive as that text.
            holder.visible(!Util.nullOrEmpty(element.desc) && !"null".equals(element.desc), R.id.mod_tab_desc);
        }


        // The title's measured text width plus 10 dp of padding sets a minimum width, so a long
        // title is never clipped by the even split below.
        int textWidth = ((int) ((TextView) holder.find(R.id.mod_tab_title)).getPaint().measureText(element.name)) + Screen.dpToPx(10f);
        // Splits the screen width among at most three tabs. For example, on a 1080 px screen with
        // 5 tabs, the divisor is min(3, 5) = 3, giving 360 px; with 2 tabs, each is 540 px.
        int width = (int) (Screen.getScreenSize().x / Math.min(3f, getCount()));

        width = Math.max(width, textWidth);

        Ui.Layout.on(holder.view).width(width, true).done();


        // The same action is bound to the root, the description and the title, so a tap anywhere
        // on the tab navigates. Each binding's pre-hook reports the click before the action runs.
        ActionBindHelper.create()
                .withHolder(holder)
                .setWrapData(module, fragment.get(), element)
                .bind(new NavigateToTab(), holder.view, ActionWrapEditUtils.withPre((action, wrapper, token) -> {
                    reportClick(element);
                }))
                .bind(new NavigateToTab(), R.id.mod_tab_desc, ActionWrapEditUtils.withPre((action, wrapper, token) -> {
                    reportClick(element);
                }))
                .bind(new NavigateToTab(), R.id.mod_tab_title, ActionWrapEditUtils.withPre((action, wrapper, token) -> {
                    reportClick(element);
                }));
    }

    /**
     * Reports the tab name only on the home page or the Belgian auction page; on any other page
     * the click is not reported.
     */
    private void reportClick(TabElement element) {
        if (element == null) return;
        if (Page.isOnPage(-1, SpecialPage.Home)) {
            Tools.getReporter().reportHomeTabClicked(element.name);
        } else if (Page.isOnPage(-1, SpecialPage.AuctionBelgian)) {
            Tools.getReporter().reportLicitationTab(element.name);
        }
    }

    /**
     * Does nothing when the tab is not in the list. Otherwise it clears every tab's flag before
     * setting the given one, so exactly one tab is highlighted afterwards.
     */
    public void setSelectedElement(TabElement sElement) {
        if (mList.indexOf(sElement) != -1) {
            for (BaseModuleElement element : mList) {
                if (element instanceof TabElement) {
                    ((TabElement) element).isSelected = false;
                }
            }

            sElement.isSelected = true;

            // A full refresh is needed because both the previously selected row and the new one
            // change colour.
            notifyDataSetChanged();
        }
    }
}
