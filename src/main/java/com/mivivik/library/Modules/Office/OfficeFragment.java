/*
 * Renders an office promotions slide show inside the shared office frame layout, and is the
 * fragment for any template id that OfficeModule does not map elsewhere. The promotions template
 * is placed into the frame's content holder at creation. Module data is re-requested on every
 * resume, and each load rebuilds the pager adapter from the module's elements.
 */
package com.mivivik.library.Modules.Office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;

public class OfficeFragment extends BaseModuleFragment<OfficeModule> {
    private ViewGroup rootView;
    private BindViewHolder viewHolder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.module_office_frame, container, false);

        ViewGroup contentHolder = rootView.findViewById(R.id.content_holder);
        // Inflated without a parent and attached to content_holder by hand; the view holder is
        // built on this child, so later lookups search only the promotions template.
        ViewGroup promotionsView = (ViewGroup) inflater.inflate(R.layout.template_office_promotions, null);
        contentHolder.addView(promotionsView);

        viewHolder = BindViewHolder.createFromView(promotionsView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
    }

    @Override
    public void loadModule(OfficeModule module, Exception error) {
        bindOfficePromotions();
    }

    private void bindOfficePromotions() {
        SlideShowViewPager slideView = viewHolder.findT(R.id.product_view_pager);

        // Looping is turned on only when there is more than one slide to cycle: one element gives
        // false, three give true.
        boolean infinite = module.getElements().size() > 1;

        slideView.setAdapter(
                BaseElementAdapter.createAdapter(this, module, infinite)
                        .initializeItems(module.getElements())
        );
    }
}
