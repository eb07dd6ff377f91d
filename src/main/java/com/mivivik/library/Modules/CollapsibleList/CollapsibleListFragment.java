/*
 * Shows a module's elements in a ListView under a header text, and tapping the header hides or
 * shows the content area. onCreateView inflates the layout and wires the toggle. onResume calls
 * fetchModuleData, and loadModule later receives the parsed module, builds an adapter over its
 * elements, sets the header text and resizes the list. When the layout has no separate content
 * frame, the header hides and shows the list itself.
 */
package com.mivivik.library.Modules.CollapsibleList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class CollapsibleListFragment extends BaseModuleFragment<CollapsibleListModule> {

    ListView contentList;
    ViewGroup contentFrame;
    TextView headerText;

    boolean isReviews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is true only when a module is already attached and its template name is exactly
        // "reviews"; with a null module it is false.
        isReviews = module != null && "reviews".equals(module.getTemplate().getName());

        final View mView = inflater.inflate(optVCLayout(R.layout.module_collapsable_list), container, false);
        contentList = (ListView) mView.findViewById(R.id.mod_clist_content);

        contentFrame = (ViewGroup) mView.findViewById(R.id.l_module_content_frame);
        // Layouts without l_module_content_frame fall back to the list, so the header toggle
        // always has a target.
        if (contentFrame == null)
            contentFrame = contentList;

        headerText = (TextView) mView.findViewById(R.id.header_text);
        // The inflated layout must contain header_text, because this call is made without a null
        // check.
        headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentFrame != null) {
                    // A VISIBLE frame becomes GONE, and GONE or INVISIBLE becomes VISIBLE, so one
                    // tap always leaves it in one of the two states.
                    contentFrame.setVisibility(contentFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    mView.invalidate();
                }
            }
        });
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void loadModule(final CollapsibleListModule moduleInfo, Exception e) {
        // Results that arrive with no module, or after the fragment is detached, are dropped
        // before any view is touched.
        if (moduleInfo == null) return;
        if (!isAdded()) return;

        // On error nothing changes, so any earlier adapter and header text stay on screen.
        if (e == null) {
            BaseElementAdapter adapter = BaseElementAdapter
                    .createAdapter(this, moduleInfo)
                    .initializeItems(moduleInfo.getElements());
            contentList.setAdapter(adapter);
            headerText.setText(moduleInfo.getHeaderText());

            // This runs after setAdapter because the height is computed from the adapter's rows.
            UI.setListViewHeightBasedOnChildren(contentList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contentList != null) {
            // Detaching the adapter means the destroyed list no longer holds it.
            contentList.setAdapter(null);
        }
    }
}
