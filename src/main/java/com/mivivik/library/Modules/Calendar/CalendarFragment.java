/*
 * Screen that shows a CalendarModule's elements in a ListView. Each onResume calls
 * fetchModuleData, and the result comes back through loadModule. loadModule builds an element
 * adapter from the module and either attaches it to the list or, when there are no elements, shows
 * an info dialog instead.
 */
package com.mivivik.library.Modules.Calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.R;

import java.util.List;

public class CalendarFragment extends BaseModuleFragment<CalendarModule> {

    private View     mView;
    private ListView eventsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.module_calendar, container, false);
        eventsList = (ListView) mView.findViewById(R.id.eventsList);
        return (mView);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void loadModule(CalendarModule module, Exception error) {
        // A null module ends the call silently. The error argument is not checked otherwise, so a
        // non-null module is shown even when an error is reported.
        if (module == null) {
            return;
        }
        List<BaseModuleElement> list = module.getElements();
        BaseElementAdapter adapter   = BaseElementAdapter.createAdapter(this, module).initializeItems(list);

        // The adapter is built before this check even for an empty list. In the empty case the
        // list keeps whatever visibility and adapter it already had, and only the dialog appears.
        if (list != null && !list.isEmpty()){
            eventsList.setVisibility(View.VISIBLE);
            eventsList.setAdapter(adapter);
        }else{
            InfoDialog.create().setTitle(R.string.info).setMessage(R.string.no_events).show();
        }
    }
}
