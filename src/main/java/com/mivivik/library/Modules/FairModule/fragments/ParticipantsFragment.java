/*
 * Shows the fair's participants in a list sorted by value, highest first. onCreateView inflates
 * the layout and attaches one ParticipantsAdapter that lives as long as the view. preFetch points
 * the module at a business-unit-specific endpoint on the second API, onResume calls
 * fetchModuleData, and loadModule hands the sorted participants to the adapter.
 */
package com.mivivik.library.Modules.FairModule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.FairModule.FairModule;
import com.mivivik.library.Modules.FairModule.adapters.ParticipantsAdapter;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.inverce.mod.core.IM;

public class ParticipantsFragment extends BaseModuleFragment<FairModule> {

    private ParticipantsAdapter adapter;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.module_fair_participants_fragment, container, false);

        findViews(v);
        prepareRecycle();

        return v;
    }

    private void findViews(View v) {
        recyclerView = v.findViewById(R.id.module_fair_plan_list);
    }

    private void prepareRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(IM.context(), LinearLayoutManager.VERTICAL, false));
        adapter = new ParticipantsAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void preFetch(FairModule module) {
        super.preFetch(module);
        // The URL ends with the current user's business unit, so each unit gets its own
        // participant data.
        module.setJsonUrl(AppConfig.SERVER_ONLINE_API + "/api/mobile/offer/getCennikProducenci/" + User.getInstance().getBusinessUnit());
        module.useSecondApi(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void loadModule(FairModule module, Exception exception) {

        if (module.participants != null) {
            // Negating Float.compare sorts in descending order: values 1.5, 3.0, 2.0 come out as
            // 3.0, 2.0, 1.5. With a null list the adapter keeps its previous data.
            adapter.setData(Stream.of(module.participants)
                    .sorted((o1, o2) -> - Float.compare(o1.getValue(), o2.getValue())).toList());
        }
    }
}
