/*
 * Shows a token string in a dialog titled "DEBUG" and lets the user either close it or close it
 * and share the token through the system share chooser. The token is set on the field directly and
 * also saved in the arguments, so onCreate can restore it when the fragment is recreated and the
 * field is empty. createAction returns an action that asks the application object to show this
 * dialog.
 */
package com.mivivik.library.Custom.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mivivik.library.AppLibApplication;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

public class FireBaseInstanceDialog extends AppLibDialogFragment {

    String token = null;

    public static FireBaseInstanceDialog newInstance(String token) {
        FireBaseInstanceDialog f = new FireBaseInstanceDialog();
        f.token = token;
        // Saving the token under "token" in the arguments lets onCreate read it back after the
        // system recreates the fragment, when field values are lost.
        return (FireBaseInstanceDialog) f.addArgumentString("token", token);
    }

    public static IAction createAction() {
        return new IAction() {
            @Override
            protected void performAction(View v, ActionWrapper action) {
                // The cast throws ClassCastException if the running application is not an
                // AppLibApplication.
                AppLibApplication appLibApplication = (AppLibApplication) IM.application();
                appLibApplication.showFirebaseDialog();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A token already set by newInstance takes precedence over the stored argument.
        if(token == null) {
            token = getArgumentString("token", null);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Any exception from setting the title is ignored, and the dialog is returned either way.
        try {
            dialog.setTitle("DEBUG");
        } catch (Exception e) {
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.debug_dialog_firebase_token, container, false);
        TextView editText = (TextView) layout.findViewById(R.id.editText);
        // A null token leaves the text view empty.
        editText.setText(token);

        Button button = (Button) layout.findViewById(R.id.button);
        // Both buttons are optional in the layout, so each listener is attached only when its view
        // is found.
        if (button != null) {
            button.setOnClickListener(v -> {
                try {
                    dismiss();
                } catch (Exception e) {

                }
            });
        }
        Button button2 = (Button) layout.findViewById(R.id.button2);
        if (button2 != null) {
            button2.setOnClickListener(v -> {
                dismiss();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareBody = token;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Firebase");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                Intent chooser = Intent.createChooser(sendIntent, "firebase");
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IM.context().startActivity(chooser);


            });
        }
        return layout;
    }

}
