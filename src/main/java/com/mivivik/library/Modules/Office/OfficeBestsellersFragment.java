/*
 * Shows a clickable bestsellers tile whose background image comes from the office module, and
 * tapping anywhere on it reports the click and opens the bestseller page. Views are looked up,
 * wired and configured once in onCreateView. Module data is re-requested on every resume, and the
 * image is loaded when the module arrives in loadModule.
 */
package com.mivivik.library.Modules.Office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.models.stored.Bestseller;
import com.mivivik.library.Pages.BestsellerPage.mvp.BestsellerPageFragment;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Tools;
import com.bumptech.glide.request.RequestOptions;

public class OfficeBestsellersFragment extends BaseModuleFragment<OfficeModule> {
    private View rankingChangeLabel;
    private ImageView backgroundImg;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.template_office_bestsellers, container, false);

        // Must run first, because setListeners and prepareView use the fields it fills.
        findViews();
        setListeners();
        prepareView();

        return rootView;
    }

    private void findViews() {
        backgroundImg = rootView.findViewById(R.id.image);
        rankingChangeLabel = rootView.findViewById(R.id.ranking_change_label);
    }

    private void setListeners() {
        rootView.setOnClickListener(v -> {
            Tools.getReporter().reportTop10OfficeModuleClicked();
            NavigationRequest.toPage(BestsellerPageFragment.newInstance()).go();
        });
    }

    private void prepareView() {
        // Decided once, when the view is created; resuming does not evaluate it again.
        rankingChangeLabel.setVisibility(Bestseller.isChangeInRankingPlausible() ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
    }

    @Override
    public void loadModule(OfficeModule module, Exception error) {
        // The path is the module's "picture" value from JSON, turned into a full URL by
        // Rest.makeUrl; dontAnimate turns off Glide's transition when the image appears.
        Tools.loadImage(backgroundImg, Rest.makeUrl(module.getImage()), new RequestOptions().dontAnimate());
    }
}
