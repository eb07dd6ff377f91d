/*
 * Builds an alert or progress dialog from fluent setters. The values are kept in fields and read
 * only when the fragment creates its dialog, so setters must run before show(). Static show
 * helpers cover the common message and error cases. Each button's action is wrapped with this
 * dialog as pre-execute listener, which dismisses it on click. A static weak reference to the last
 * shown instance drives duplicate suppression and the lifecycle hiding in hideLastOnPause and
 * hideLastOnStop. With no activity, show() posts a snackbar instead.
 */
package com.mivivik.library.Core.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionPreExecuteListener;
import com.mivivik.library.Modules.Form.SpanUtils;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarButtonModel;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.functional.IConsumer;
import com.inverce.mod.events.Event;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class InfoDialog extends DialogFragment implements ActionPreExecuteListener {
    /**
     * Chooses which builder onCreateDialog uses.
     */
    private Type type = Type.Alert;

    private String title;
    private String message;
    /**
     * Builder callback for styled message text, applied after the plain message to the same
     * TextView.
     */
    private IConsumer<SpanUtils> messageSpan;

    /**
     * For each button, t is its label, b says whether it is enabled and i is its click action; the
     * setters assign all three together.
     */
    private String tYes, tNo, tNeutral;
    private boolean bYes, bNo, bNeutral;
    private IAction iYes, iNo, iNeutral;
    /**
     * Both flags are applied in modifyDialog and default to true.
     */
    private boolean canceledOnTouchOutside = true, cancelable = true;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * When true, show() skips a dialog that matches the last one shown.
     */
    private boolean checkIfIsLastDialog = false;
    private ButtonStyle buttonStyle = ButtonStyle.Default;
    /**
     * Decides whether hideLastOnPause or hideLastOnStop dismisses this dialog.
     */
    private boolean pustDialogBehaviour = false;

    public static InfoDialog create() {
        // Every created dialog starts with an OK positive button, so later helpers calling
        // setPositive again only replace it.
        return new InfoDialog().setPositive(R.string.ok, null);
    }

    public static void show(int resID) {
        create().setMessage(resID).setPositive(R.string.ok, null).show();
    }

    public static void show(int resID, IAction action) {
        create().setMessage(resID).setPositive(R.string.ok, action).show();
    }

    public static void show(String msg) {
        create().setMessage(msg).setPositive(R.string.ok, null).show();
    }

    public static void show(int title, int msg) {
        create().setTitle(title).setMessage(msg).setPositive(R.string.ok, null).show();
    }

    public static void show(int title, String msg) {
        create().setTitle(title).setMessage(msg).setPositive(R.string.ok, null).show();
    }

    public static void show(String title, String msg) {
        create().setTitle(title).setMessage(msg).setPositive(R.string.ok, null).show();
    }

    public static void showInfo(String msg) {
        create().setTitle(R.string.info).setMessage(msg).setPositive(R.string.ok, null).show();
    }

    public static void showInfo(int resID) {
        create().setTitle(R.string.info).setMessage(resID).setPositive(R.string.ok, null).show();
    }

    /**
     * The "%s" format passes the extracted message through unchanged.
     */
    public static void showError(JSONObject error) {
        showError(error, "%s");
    }

    /**
     * OK plus More gives two buttons, which selects the dialog_error_more layout.
     */
    public static void showError(String message, IAction moreAction) {
        create()
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositive(R.string.ok, null)
            .setNegative(R.string.more, moreAction)
            .show();
    }

    public static void showError(JSONObject error, String format) {
        // Message source in order: no error object gives the network_error string; an errorMsgs
        // array gives its first entry or ""; otherwise the "message" field or "". E.g.
        // {"errorMsgs":["Bad token"]} with format "Error: %s" shows "Error: Bad token" under the
        // Info title.
        final String message =
            error == null
                ? Tools.Res.string(R.string.network_error)
                : error.optJSONArray("errorMsgs") != null
                    ? error.optJSONArray("errorMsgs").optString(0, "")
                    : error.optString("message", "");

        showInfo(String.format(format, message));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        switch (type) {
            case Alert:
                return onCreateAlertDialog(savedInstanceState);
            case Progress:
                return onCreateProgressDialog(savedInstanceState);
        }

        // Both Type values return above, so this empty dialog is reached only if a Type value is
        // added without a case.
        return new AlertDialog.Builder(getActivity()).create();
    }

    private Dialog onCreateAlertDialog(Bundle savedInstanceState) {
        // The count picks the layout: 1 gives dialog_notice, 2 gives dialog_error_more, and 0 or 3
        // give dialog_yes_no. E.g. create().setNegative(...) has OK plus negative, so 2 selects
        // dialog_error_more.
        int buttonCount = (bYes ? 1 : 0) + (bNo ? 1 : 0) + (bNeutral ? 1 : 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view;
        switch (buttonCount) {
            case 1: view = View.inflate(getActivity(), R.layout.dialog_notice, null); break;
            case 2: view = View.inflate(getActivity(), R.layout.dialog_error_more, null); break;
            default: view = View.inflate(getActivity(), R.layout.dialog_yes_no, null); break;
        }

        // The title view is made visible only when a title was set.
        if (title != null) {
            TextView tv = ((TextView) view.findViewById(R.id.title));
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);
        }

        TextView msgTv = ((TextView) view.findViewById(R.id.l_message));
        if (message != null) {
            msgTv.setText(message);
            UI.visible(msgTv, true);
        }

        // This runs after the plain message, so the span builder is the last thing applied to the
        // message view.
        if(messageSpan != null){
            final SpanUtils spanUtils = SpanUtils.on(msgTv);
            messageSpan.accept(spanUtils);
            spanUtils.done();
            UI.visible(msgTv, true);
        }

        Button positive = ((Button) view.findViewById(R.id.l_positive));
        Button negative = ((Button) view.findViewById(R.id.l_negative));
        Button neutral = ((Button) view.findViewById(R.id.l_neutral));
        // findViewById returns null when the inflated layout lacks that id, so a button is set up
        // only if it exists and was enabled.
        if (neutral != null && bNeutral) {
            neutral.setText(tNeutral);
            // A click listener is attached even when the action is null; setting this as
            // pre-listener routes each click through onPreExecute, which dismisses the dialog.
            neutral.setOnClickListener(ActionBank.wrapOrEmpty(this.iNeutral, null, null, null).setPreListener(this));

            // The Filled style gives white text, a gray background for neutral and negative, and a
            // green one for positive.
            if(buttonStyle == ButtonStyle.Filled){
                neutral.setTextColor(ActivityCompat.getColor(IM.context(), R.color.white));
                neutral.setBackgroundResource(R.drawable.rounded_gray_button);
            }

            neutral.setVisibility(View.VISIBLE);
        }

        if (positive != null && bYes) {
            positive.setText(tYes);
            positive.setOnClickListener(ActionBank.wrapOrEmpty(this.iYes, null, null, null).setPreListener(this));

            if(buttonStyle == ButtonStyle.Filled){
                positive.setTextColor(ActivityCompat.getColor(IM.context(), R.color.white));
                positive.setBackgroundResource(R.drawable.rounded_green_button);
            }

            positive.setVisibility(View.VISIBLE);
        }
        if (negative != null && bNo) {
            negative.setText(tNo);
            negative.setOnClickListener(ActionBank.wrapOrEmpty(this.iNo, null, null, null).setPreListener(this));
            if(buttonStyle == ButtonStyle.Filled){
                negative.setTextColor(ActivityCompat.getColor(IM.context(), R.color.white));
                negative.setBackgroundResource(R.drawable.rounded_gray_button);
            }
            negative.setVisibility(View.VISIBLE);
        }

        builder.setView(view);

        Dialog dialog = builder.create();
        return modifyDialog(dialog);
    }

    /**
     * Progress dialogs wire button labels and actions but leave visibility and style as the layout
     * defines them.
     */
    private Dialog onCreateProgressDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_progress, null);

        if (title != null) {
            TextView tv = ((TextView) view.findViewById(R.id.title));
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);
        }

        TextView msgTv = ((TextView) view.findViewById(R.id.l_message));
        if (message != null) {
            msgTv.setText(message);
            UI.visible(msgTv, true);
        }

        if(messageSpan != null){
            final SpanUtils spanUtils = SpanUtils.on(msgTv);
            messageSpan.accept(spanUtils);
            spanUtils.done();
            UI.visible(msgTv, true);
        }

        Button positive = ((Button) view.findViewById(R.id.l_positive));
        Button negative = ((Button) view.findViewById(R.id.l_negative));
        Button neutral = ((Button) view.findViewById(R.id.l_neutral));

        if (neutral != null && bNeutral) {
            neutral.setText(tNeutral);
            neutral.setOnClickListener(ActionBank.wrapOrEmpty(this.iNeutral, null, null, null).setPreListener(this));
        }

        if (positive != null && bYes) {
            positive.setText(tYes);
            positive.setOnClickListener(ActionBank.wrapOrEmpty(this.iYes, null, null, null).setPreListener(this));
        }
        if (negative != null && bNo) {
            negative.setText(tNo);
            negative.setOnClickListener(ActionBank.wrapOrEmpty(this.iNo, null, null, null).setPreListener(this));
        }

        builder.setView(view);
        Dialog dialog = builder.create();
        return modifyDialog(dialog);
    }

    protected Dialog modifyDialog(Dialog dialog) {
        // The fragment's own cancelable flag is set too, because DialogFragment applies that flag
        // to its dialog when showing it.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        setCancelable(cancelable);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Existing window attributes are copied before changing size, so only width (full) and
        // height (wrap) differ.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        return dialog;
    }

    public InfoDialog setOnDismiss(DialogInterface.OnDismissListener onDismiss) {
        this.onDismissListener = onDismiss;
        return this;
    }

    @Override
    public void onPreExecute(IAction action, ActionWrapper aw, CancellationToken cncTkn) {
        // Runs when a wrapped button action is about to execute, so any button click closes the
        // dialog.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own handling runs first, then the caller's listener, if one was set.
        super.onDismiss(dialog);

        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public InfoDialog setCheckIfIsLastDialog(boolean checkIfIsLastDialog) {
        this.checkIfIsLastDialog = checkIfIsLastDialog;
        return this;
    }

    public void show() {
        // Duplicate suppression applies only when it was requested on this instance.
        if(checkIfIsLastDialog) {
            if(isSame(lastDialog.get())) {
                Log.i("Info dialog", "Not showing is the same");
                return;
            }
        }
        Activity activity = IM.activity();
        if (activity != null){
            // The hash-code tag keeps every instance's tag distinct.
            try { show(activity.getFragmentManager(), hashCode() + ""); }
            catch (Exception ex) {
                Log.exs("Cant display Dialog", ex);
            }
        }
        else {
            Log.ex("InfoDialog", new IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"));
            // without an activity, fall back to a snackbar
            Event.Bus.post(SnackbarListener.class).addSnackbar(new SnackbarButtonModel().setTitle(title + " " + message).setAction(iYes));
        }
        // The record happens on every path, including failed display and the snackbar fallback, so
        // later duplicate checks and hide calls refer to this instance.
        lastDialog = new WeakReference<>(this);
        lastDialogTime = System.currentTimeMillis();
    }

    public enum Type {
        Alert, Progress
    }

    public enum ButtonStyle {
        Filled, Default
    }

    public InfoDialog setType(Type type) {
        this.type = type;
        return this;
    }

    public InfoDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public InfoDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public InfoDialog setMessageSpan(IConsumer<SpanUtils> messageSpan) {
        this.messageSpan = messageSpan;
        return this;
    }

    public InfoDialog setTitle(int title) {
        // The resource is resolved at call time, so Tools.getContext() must already be set.
        this.title = Tools.getContext().getResources().getString(title);
        return this;
    }

    public InfoDialog setMessage(int msg) {
        this.message = Tools.getContext().getResources().getString(msg);
        return this;
    }

    public InfoDialog setPositive(String text, IAction action) {
        this.iYes = action;
        this.tYes = text;
        // A null label disables the positive button; the resource-id overload always enables it.
        this.bYes = text != null;
        return this;
    }

    public InfoDialog setNegative(String text, IAction action) {
        this.iNo = action;
        this.tNo = text;
        // The negative button is enabled even when the label is null.
        this.bNo = true;
        return this;
    }

    public InfoDialog setNeutral(String text, IAction action) {
        this.iNeutral = action;
        this.tNeutral = text;
        this.bNeutral = true;
        return this;
    }

    public InfoDialog setNeutral(int text, IAction action) {
        this.iNeutral = action;
        this.tNeutral = Tools.getContext().getResources().getString(text);
        this.bNeutral = true;
        return this;
    }

    public InfoDialog setPositive(int text, IAction action) {
        this.iYes = action;
        this.tYes = Tools.getContext().getResources().getString(text);
        this.bYes = true;
        return this;
    }

    public InfoDialog setNegative(int text, IAction action) {
        this.iNo = action;
        this.tNo = Tools.getContext().getResources().getString(text);
        this.bNo = true;
        return this;
    }

    public InfoDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }
    public InfoDialog setCancelableOnBackKey(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
    public InfoDialog setPustDialogBehaviour(boolean isPustDialog) {
        // with this set the dialog is closed on onStop instead of onPause
        this.pustDialogBehaviour = isPustDialog;
        return this;
    }
    public boolean isPustDialogBehaviour() {
        return this.pustDialogBehaviour;
    }

    //------------------ last dialog ------------------

    private static WeakReference<InfoDialog> lastDialog = new WeakReference<>(null);
    private static long lastDialogTime = 0L;
    /**
     * A match needs the same message and title (null-safe), and the other dialog must have been
     * shown within the last 5000 ms or still be resumed. E.g. "Saved" shown at t=0 and again at
     * t=3000 is skipped; at t=6000 it is skipped only if the first is still resumed.
     */
    private boolean isSame(InfoDialog other) {
        return other != null && (
                !TimeMonitor.hasTimePassed(lastDialogTime, 5000) ||
                        other.isResumed()) && // shown within the last five seconds or still resumed
                Util.safeEquals(message, other.message) &&
                Util.safeEquals(title, other.title);
    }

    @Override
    public void dismiss() {
        try {
            // Failures are logged and not rethrown.
            super.dismiss();
        } catch (Exception ex) { Log.ex(ex);}
    }

    public static boolean isLastVisible() {
        // True only while the last dialog is still referenced and currently visible.
        return lastDialog != null && lastDialog.get() != null && lastDialog.get().isVisible();
    }

    public static void hideLastOnPause() {
        // Pust-style dialogs are left for hideLastOnStop and keep their reference; others are
        // dismissed if added, and the reference is then cleared.
        if(lastDialog != null && lastDialog.get() != null) {
            final InfoDialog dialog = lastDialog.get();
            if(dialog.isPustDialogBehaviour()) {
                Log.v("InfoDialog", "pustDialogBehaviour not hideLastOnPause");
            } else {
                try{
                    if(dialog.isAdded()) {
                        dialog.dismiss();

                    }
                } catch(Exception ignore){ }
                lastDialog = new WeakReference<>(null);
            }
        }
    }

    public static void hideLastOnStop() {
        // Acts only on pust-style dialogs, the reverse of hideLastOnPause; other dialogs stay
        // referenced.
        if(lastDialog != null && lastDialog.get() != null) {
            final InfoDialog dialog = lastDialog.get();
            if(dialog.isPustDialogBehaviour()) {
                try{
                    if(dialog.isAdded()) {
                        dialog.dismiss();
                    }
                } catch(Exception ignore){ }
                lastDialog = new WeakReference<>(null);
            }
        }
    }

    public InfoDialog setButtonStyle(ButtonStyle buttonStyle) {
        this.buttonStyle = buttonStyle;
        return this;
    }
}
