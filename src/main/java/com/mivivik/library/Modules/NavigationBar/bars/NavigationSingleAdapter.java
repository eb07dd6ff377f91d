/*
 * NavigationAdapter variant that reports every element as view type 2, so holders use
 * template_navbar_0_button_orange. After the base binding, it writes the element's title onto the
 * l_button Button when the layout has one.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.widget.Button;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;

public class NavigationSingleAdapter extends NavigationAdapter {
    @Override
    public int getItemViewType(int i) {
        return 2;
    }

    @Override
    public void onBindViewHolder(BindViewHolder vh, int i) {
        super.onBindViewHolder(vh, i);
        NavigationElement element = (NavigationElement) getElement(i);
        Button l_button = (Button) vh.children.get(R.id.l_button);
        if(l_button != null){
            l_button.setText(element.title);
        }
    }

}
