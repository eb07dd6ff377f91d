/*
 * Screen that shows a CarouselModule's elements in a CoverFlowView. onCreateView sizes and tunes
 * the cover flow and adds a preloader. onResume fetches module data, and loadModule removes the
 * preloader and attaches an element adapter when the load succeeded. onDestroyView detaches the
 * adapter from the view.
 */
package com.mivivik.library.Modules.Carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.Carousel.coverflow.CoverFlowView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;

public class CarouselFragment extends BaseModuleFragment<CarouselModule> {

    ViewGroup mView;

    CoverFlowView contentList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_carousel, container, false);
        contentList = (CoverFlowView) mView.findViewById(R.id.mod_carousel_content);

        // Init carousel
        contentList.setCoverHeight(Screen.dpToPx(200f));
        // Cover sizes are given in dp and converted to pixels, so the covers keep the same
        // physical size across screen densities. 00.1f is simply 0.1f.
        contentList.setCoverWidth(Screen.dpToPx(175f));
        contentList.setMaxScaleFactor(1f);
        contentList.setReflectionGap(0);
        contentList.setRotationTreshold(1f);
        contentList.setScalingThreshold(00.1f);
        contentList.setSpacing(.55f);


        // The preloader stays until loadModule runs.
        addPreLoader(mView);
        return (mView);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void loadModule(CarouselModule module, Exception error) {
        // The preloader is removed first, so it also goes away when the load fails or nothing is
        // shown.
        removePreLoader(mView);

        // isAdded guards against a result that arrives after the fragment has been detached. On an
        // error or a null module the carousel keeps its previous content.
        if(module != null && isAdded() && error == null) {
            BaseElementAdapter adapter = BaseElementAdapter.createAdapter(this, module).initializeItems(module.getElements());
            contentList.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contentList != null) {
            // The adapter is cleared when the view is torn down, so the view does not keep the
            // elements.
            contentList.setAdapter(null);
        }
    }
}
