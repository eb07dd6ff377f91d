/*
 * Shows the single element of a SingleFrameModule inside one frame. onCreateView places a
 * preloader in the frame. onResume fetches the module data and subscribes to data-change events,
 * and onPause unsubscribes. preFetch fills the order id into the URL before the fetch, and
 * loadModule replaces the preloader with views built by the adapter.
 */
package com.mivivik.library.Modules.SingleFrame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Events.NotifyDataSetChangeListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.Collections;

@Deprecated
public class SingleFrameFragment extends BaseModuleFragment<SingleFrameModule> implements NotifyDataSetChangeListener {

    FrameLayout contentFrame;
    /**
     * This is set once the token message has been shown, so that message appears at most once per
     * fragment instance.
     */
    boolean dontTryRelogin = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.module_single_frame, container, false);

        contentFrame = v.findViewById(R.id.mod_single_content);

        addPreLoader(contentFrame);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();

        Event.Bus.register(NotifyDataSetChangeListener.class, this);
    }

    @Override
    protected void preFetch(SingleFrameModule module) {
        if(module.getTemplate().is("order") && getParameter("caller_sid") != null) {
            // For example, ".../{order_id}" with caller_sid "42" becomes ".../42". The parameter
            // is cast to String.
            module.setJsonUrl(module.getJsonUrl().replace("{order_id}", (String) getParameter("caller_sid")));
        }
    }

    @Override
    public void loadModule(SingleFrameModule result, Exception e) {
        // Results that arrive null, with an error, or after the fragment is detached are ignored,
        // and in that case the preloader stays.
        if (result != null && isAdded() && e == null) {
            removePreLoader(contentFrame);
            contentFrame.removeAllViews();
            // When the order template has no element, needReFetch false shows a general failure
            // message. Otherwise the token message is shown once, and only for a logged-in user.
            // Rendering still continues with an empty list.
            if(result.element == null && "order".equals(result.getTemplate().getName())) {
                if(!result.needReFetch) {
                    InfoDialog.show(R.string.operation_has_not_completed_succesfully);
                } else {
                    if (!dontTryRelogin && Tools.getUser().isLoggedIn()) {
                        dontTryRelogin = true;
                        InfoDialog.show(R.string.operation_has_not_completed_incorrect_toke);
                    }
                }
            }
            // Builds holders for zero or one element, pushes them into the frame, and then
            // releases the adapter.
            BaseElementAdapter.createAdapter(this, result)
                    .initializeItems(result.element == null ? new ArrayList<>() : Collections.singletonList(result.getElement()))
                    .holderPushAllTo(contentFrame)
                    .cleanUpAdapter();

            TextView description = contentFrame.findViewById(R.id.description);
            if (description != null) {
                // A description shorter than two characters, such as an empty one, is hidden.
                if (description.getText() == null || description.getText().length() < 2)
                    description.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(NotifyDataSetChangeListener.class, this);
    }

    @Override
    public void notifyDataSetChange() {
        // Each data-change event received while resumed triggers a reload.
        reload(null);
    }
}
