/*
 * Base dialog fragment for the support library that closes itself on back presses and navigation
 * requests received over the event bus while it is resumed. On pause it also hides the soft
 * keyboard for the focused view. Fluent helpers store typed values in the fragment's argument
 * Bundle and read them back with defaults. dismiss() falls back to a state-loss dismissal when the
 * normal one throws. Each dialog window is set up without a title once its view exists.
 */
package com.mivivik.library.Core.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import java.io.Serializable;

public class AppLibDialogFragment extends DialogFragment implements NavigationWatchListener {

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only between onResume and onPause, so a hidden dialog does not react to back
        // or navigation events.
        Event.Bus.register(NavigationWatchListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(NavigationWatchListener.class, this);
        // getView() is null when no content view was created, so the keyboard step is skipped in
        // that case.
        if (getView() != null) {
            UI.hideSoftInput(getView().findFocus());
        }
    }

    public void show() {
        Context context = Tools.getContext();
        // Requires an AppCompatActivity that is the task root, since the support fragment manager
        // comes from it.
        if(context instanceof AppCompatActivity && ((Activity) context).isTaskRoot()) {
            try {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                // The tag is the instance hash code as text (e.g. "123456"), so each instance gets
                // its own tag.
                show(appCompatActivity.getSupportFragmentManager(), "" + hashCode());
            }
            catch (Exception ex) {
                Log.exs("Cant display Dialog", ex);
            }
        } else
            Log.ex("InfoDialog", new IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"));
    }

    @Override
    public void onBackPressed(CancellationToken token) {
        // Cancelling the token with a reason keeps the back press from going further once the
        // dialog closes.
        token.cancel().addMsg("Canceled by dialog hiding");
        dismiss();
    }

    @Override
    public void requestNavigation(CancellationToken token, BaseViewFragment waf) {
        // The navigation token is not cancelled, so navigation continues after the dialog closes.
        dismiss();
    }

    /**
     * The generic return lets a subclass chain calls, e.g. MyDialog d = new
     * MyDialog().addArgumentInt("id", 5). The cast is unchecked, so the target type must match
     * this instance's class or one of its supertypes.
     */
    public <T extends AppLibDialogFragment> T addArgumentInt(String key, int value) {
        // An existing Bundle is reused so earlier arguments survive; a new one is made only on the
        // first call.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putInt(key, value);
        setArguments(arguments);
        return (T) this;
    }

    public int getArgumentInt(String key, int defaultValue) {
        Bundle arguments = getArguments();
        // Returns defaultValue both when there is no Bundle and when the key is absent.
        return arguments != null ? arguments.getInt(key, defaultValue) : defaultValue;
    }

    public <T extends AppLibDialogFragment> T addArgumentString(String key, String value) {
        // Uses the same reuse-or-create Bundle pattern as addArgumentInt.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putString(key, value);
        setArguments(arguments);
        return (T) this;
    }

    public String getArgumentString(String key, String defaultValue) {
        Bundle arguments = getArguments();
        // Also returns defaultValue for a missing Bundle or key.
        return arguments != null ? arguments.getString(key, defaultValue) : defaultValue;
    }

    public <T extends AppLibDialogFragment> T addArgumentSerializable(String key, Serializable value) {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putSerializable(key, value);
        setArguments(arguments);
        return (T) this;
    }

    /**
     * Returns null when there is no Bundle or no value under the key; any exception from the
     * lookup is swallowed and also gives null.
     */
    public <T extends Serializable> T getArgumentSerializable(String key) {
        Bundle arguments = getArguments();
        T result = null;
        if (arguments != null) {
            try {
                result = (T) arguments.getSerializable(key);
            } catch (Exception ignore) { }
        }
        return result;
    }

    @Override
    public void dismiss() {
        // The normal dismiss is tried first; if it throws, dismissAllowingStateLoss is tried, and
        // only a second failure is logged.
        try {
            super.dismiss();
        }
        catch (Exception ex) {
            try {
                dismissAllowingStateLoss();
            }
            catch (Exception ex1) {
                Log.ex(ex1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Window setup is deferred until the view exists, so the dialog has already been created
        // by then.
        setUpDialog();
    }

    protected void setUpDialog() {
        try {
            // getDialog() is null when the fragment is not shown as a dialog; the resulting
            // exception is caught and logged.
            Window window = getDialog().getWindow();

            if (window == null) return;

            window.requestFeature(Window.FEATURE_NO_TITLE);
        }catch (Exception e){
            Log.e("Dialog " + e);
        }
    }
}
