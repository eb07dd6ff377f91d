/*
 * Lists the fair module's plans, each row showing a plan image above a nested list of its
 * providers. onCreateView stores the root view and its RecyclerView, onResume calls
 * fetchModuleData each time, and loadModule filters the plans for the current contractor and
 * installs a fresh adapter. Each holder owns its own inner RecyclerView and ProvidersAdapter and
 * passes new data to that adapter on every bind.
 */
package com.mivivik.library.Modules.FairModule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.FairModule.FairModule;
import com.mivivik.library.Modules.FairModule.adapters.ProvidersAdapter;
import com.mivivik.library.Modules.FairModule.model.Plan;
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

public class PlanFragment extends BaseModuleFragment<FairModule> {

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
        // Stream.ofNullable yields an empty stream for a null plan list; the filter keeps plans
        // whose allowForContractorAnd accepts the current contractor.
        List<Plan> plans = Stream.ofNullable(module.plan)
                .filter(p -> p.allowForContractorAnd(current))
                .toList();


        // When no plan is left, the view is hidden and the adapter is not replaced, so any earlier
        // adapter stays on the RecyclerView.
        if (Ui.visible(mView, Conditions.notNullOrEmpty(plans))) {

            MultiRecyclerAdapter adapter = new MultiRecyclerAdapter();
            // The always-true predicate maps every plan to this holder and the plan template.
            adapter.register(
                    (IPredicate<Plan>) p -> true,
                    (IFunction<View, BindHolder>) BindHolder::new,
                    R.layout.template_fair_plan);
            adapter.setData(plans);

            recyclerView.setAdapter(adapter);
        }
    }

    private static class BindHolder extends RecyclerView.ViewHolder implements IBinder<Plan> {

        private ImageView providersImage;
        private RecyclerView recyclerView;
        private ProvidersAdapter adaper;

        /**
         * The inner list's layout manager and adapter are created once per holder; later binds
         * only hand the adapter new data.
         */
        BindHolder(View v) {
            super(v);
            providersImage = v.findViewById(R.id.module_fair_plan_image);
            recyclerView = v.findViewById(R.id.module_fair_plan_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(IM.context(), LinearLayoutManager.VERTICAL, false));
            adaper = new ProvidersAdapter();
            recyclerView.setAdapter(adaper);
        }

        @Override
        public void onBindViewHolder(Plan item, int adapterPosition) {
            // Only animation is disabled here; no placeholder drawable is given.
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate();
            Glide.with(IM.context()).load(Rest.makeUrl(item.getImage())).apply(requestOptions).into(providersImage);

            // Each bind passes this plan's providers to the holder's own adapter.
            adaper.setData(item.getProviders());

            // The listener is replaced on every bind, so a tap opens the image of the plan now in
            // this row.
            providersImage.setOnClickListener((v) -> {
                ImageFullScreen.newInstance(Rest.makeUrl(item.getImage())).show();
            });
        }
    }
}
