/*
 * Shows a plain Fragment as an overlay inside the current activity's root overlay container rather
 * than in its own window. While resumed it listens on the event bus for back presses and
 * navigation requests, and either one removes the overlay. show() and dismiss() act only when
 * Tools.getContext() is an Activity that is the task root. Otherwise they log an
 * IllegalStateException and change nothing.
 */
package com.mivivik.library.Core.dialogs;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;

import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

public class AppLibDialog extends Fragment implements NavigationWatchListener {

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while resumed, so a paused overlay gets no back or navigation
        // events; it must stay paired with the unregister in onPause.
        Event.Bus.register(NavigationWatchListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(NavigationWatchListener.class, this);
    }

    @Override
    public void onBackPressed(CancellationToken token) {
        // The token is cancelled with a reason before removal, so the back press ends at this
        // overlay.
        token.cancel().addMsg("Cancelled by search dialog");
        dismiss();
    }

    @Override
    public void requestNavigation(CancellationToken token, BaseViewFragment waf) {
        // The token is left untouched, so the requested navigation still goes ahead after the
        // overlay closes.
        dismiss();
    }

    public void show() {
        Context context = Tools.getContext();
        // Precondition: the shared context must be a task-root Activity, because the fragment
        // manager is taken from it.
        if(context instanceof Activity && ((Activity) context).isTaskRoot()) {
            try {
                FragmentTransaction ft = ((Activity) context).getFragmentManager().beginTransaction();
                // The tag is the simple class name, so two instances of the same class share one
                // tag.
                ft.add(R.id.layout_root_overlay, this, this.getClass().getSimpleName());
                ft.commit();
            }
            catch (Exception ex) {
                Log.exs("Cant display Dialog", ex);
            }
        } else
            Log.ex("InfoDialog", new IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"));
    }

    protected void dismiss() {
        Context context = Tools.getContext();
        // Removal needs the same task-root Activity context that show() used.
        if(context instanceof Activity && ((Activity) context).isTaskRoot()){
            try{
                // A failing commit is logged rather than thrown.
                FragmentTransaction ft = ((Activity) context).getFragmentManager().beginTransaction();
                ft.remove(this);
                ft.commit();
            } catch (Exception ex) {
                Log.exs("Cant display Dialog", ex);
            }
        }else
            Log.ex("InfoDialog", new IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"));
    }
}
