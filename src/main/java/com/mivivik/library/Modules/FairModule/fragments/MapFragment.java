/*
 * Lists the fair module's news entries in cards built from the map template, each with a title,
 * description and image. onCreateView stores the root view and its RecyclerView in fields,
 * onResume calls fetchModuleData every time, and loadModule filters the news for the current
 * contractor and installs a fresh adapter. The nested holder loads each image with Glide and opens
 * it full screen on tap.
 */
package com.mivivik.library.Modules.FairModule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.FairModule.FairModule;
import com.mivivik.library.Modules.FairModule.model.News;
import com.mivivik.library.Modules.Product.ImageFullScreen;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.functional.IFunction;
import com.inverce.mod.core.functional.IPredicate;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.integrations.support.annotations.IBinder;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.List;

public class MapFragment extends BaseModuleFragment<FairModule> {

    /**
     * Set in onCreateView and read in loadModule, so loadModule needs the view to exist first.
     */
    RecyclerView recyclerView;
    View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.module_fair_list, container, false);
        recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void loadModule(FairModule module, Exception exception) {
        Contractor current = Contractor.current();
        // Stream.ofNullable turns a null news list into an empty stream; the filter keeps only
        // entries whose allowForContractorAnd accepts the current contractor.
        List<News> map = Stream.ofNullable(module.news)
                .filter(p -> p.allowForContractorAnd(current))
                .toList();


        // With nothing left after filtering, the whole view is hidden and no adapter is set, so
        // the RecyclerView keeps any earlier adapter.
        if (Ui.visible(mView, Conditions.notNullOrEmpty(map))) {

            MultiRecyclerAdapter adapter = new MultiRecyclerAdapter();
            // The predicate accepts every item, so all rows use this holder and the map template.
            adapter.register(
                    (IPredicate<News>) p -> true,
                    (IFunction<View, BindHolder>) BindHolder::new,
                    R.layout.template_fair_map);
            adapter.setData(map);

            recyclerView.setAdapter(adapter);
        }
    }

    private static class BindHolder extends RecyclerView.ViewHolder implements IBinder<News> {

        TextView title;
        ImageView image;
        TextView description;

        BindHolder(View v) {
            super(v);
            title = v.findViewById(R.id.module_fair_map_title);
            image = v.findViewById(R.id.module_fair_map_image);
            description = v.findViewById(R.id.module_fair_map_description);
        }

        @Override
        public void onBindViewHolder(News item, int adapterPosition) {
            // Title and description are hidden when null or empty; visibility is set on every bind
            // because holders are recycled.
            if (Ui.visible(title, Conditions.notNullOrEmpty(item.getTitle()))) {
                title.setText(item.getTitle());
            }
            if (Ui.visible(description, Conditions.notNullOrEmpty(item.getDescription()))) {
                description.setText(item.getDescription());
            }
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.no_image)
                    .dontAnimate();
            Glide.with(IM.context()).load(Rest.makeUrl(item.getImage())).apply(requestOptions).into(image);

            // The listener is replaced on each bind, so a tap opens the image of the item now
            // shown in this row.
            image.setOnClickListener((v) -> {
                ImageFullScreen.newInstance(Rest.makeUrl(item.getImage())).show();
            });
        }
    }
}
