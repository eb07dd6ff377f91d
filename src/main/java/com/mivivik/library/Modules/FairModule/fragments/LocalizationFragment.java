/*
 * Shows the fair location using the first localization entry allowed for the current contractor.
 * onResume requests module data, and loadModule fills the views. The image, title, description,
 * how-to-get title and how-to-get text are each shown only when their text is non-empty. The whole
 * view is hidden when no entry qualifies or the entry is empty. The map container is hidden when
 * the position is missing or exactly 0,0. Tapping the image opens it full screen.
 */
package com.mivivik.library.Modules.FairModule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.FairModule.FairModule;
import com.mivivik.library.Modules.FairModule.model.Localization;
import com.mivivik.library.Modules.Product.ImageFullScreen;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.verification.Conditions;

public class LocalizationFragment extends BaseModuleFragment<FairModule> {
    private static final float DEFAULT_ZOOM = 15.5f;
    private static final float POLAND_ZOOM = 5.5f;

    View rootView;

    private ImageView image;
    private TextView title;
    private TextView titleHow;
    private TextView desciption;
    private TextView descHow;

    /**
     * Kept as a field; the image click lambda reads it at tap time, so it uses the entry loaded
     * last.
     */
    private Localization localization;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.module_fair_localization_fragment, container, false);

        findViews(rootView);

        return rootView;
    }

    private void findViews(View rootView) {
        image = (ImageView) rootView.findViewById(R.id.module_fair_localization_image);
        title = (TextView) rootView.findViewById(R.id.module_fair_localization_title);
        titleHow = (TextView) rootView.findViewById(R.id.module_fair_localization_title_how);
        desciption = (TextView) rootView.findViewById(R.id.module_fair_localization_description);
        descHow = (TextView) rootView.findViewById(R.id.module_fair_localization_description_how);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadModule(FairModule module, Exception exception) {
        Contractor contractor = Contractor.current();

        // Takes the first allowed entry in list order, with no sorting; a null list yields no
        // entry.
        localization = Stream.ofNullable(module.localization).filter(loc -> loc.allowForContractorAnd(contractor)).findFirst().orElse(null);
        // A missing or empty entry hides the entire fragment view, and no fields are filled.
        if (localization == null || localization.isEmpty()) {
            Ui.visible(rootView, false);
            return;
        }

        // Ui.visible toggles the view from the non-empty check, and its boolean result decides
        // whether the view is then filled; the image is loaded and made tappable only when a path
        // exists.
        if (Ui.visible(image, Conditions.notNullOrEmpty(localization.getImage()))) {
            RequestOptions options = new RequestOptions().dontAnimate();
            // Rest.makeUrl turns the stored image path into the URL used both for loading and for
            // the full-screen view.
            Glide.with(IM.context()).load(Rest.makeUrl(localization.getImage())).apply(options).into(image);
            image.setOnClickListener(v -> ImageFullScreen.newInstance(Rest.makeUrl(localization.getImage())).show());
        }


        if (Ui.visible(title, Conditions.notNullOrEmpty(localization.getTitle()))) {
            title.setText(localization.getTitle());
        }

        if (Ui.visible(desciption, Conditions.notNullOrEmpty(localization.getDesc()))) {
            desciption.setText(localization.getDesc());
        }

        if (Ui.visible(titleHow, Conditions.notNullOrEmpty(localization.getTitleHowToGet()))) {
            titleHow.setText(localization.getTitleHowToGet());
        }

        if (Ui.visible(descHow, Conditions.notNullOrEmpty(localization.getDescHowToGet()))) {
            descHow.setText(localization.getDescHowToGet());
        }

        // A missing position, or one exactly at latitude 0 and longitude 0, counts as no location
        // and hides the map container; otherwise the container keeps its layout visibility.
        if (localization.getPosition() == null || (localization.getPosition().getLatitude() == 0.0d && localization.getPosition().getLongitude() == 0.0d)) {
            Ui.visible(rootView.findViewById(R.id.map_container), false);
        }
    }
}
