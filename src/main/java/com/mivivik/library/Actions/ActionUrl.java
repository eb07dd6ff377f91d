/*
 * Opens a URL from JSON or a constructor argument with an ACTION_VIEW intent, after Rest.makeUrl
 * has turned it into the final address.
 */
package com.mivivik.library.Actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Tools;

import org.json.JSONObject;

public class ActionUrl extends IAction {

    String url;

    public ActionUrl(String url) {
        this.url = url;
    }

    public ActionUrl(JSONObject jsonObject) {
        super(jsonObject);
        url = jsonObject.optString("url");
    }

    @Override
    public void performAction(View view, ActionWrapper wrapper) {
        String myUrl = Rest.makeUrl(url);

        // A null or one-character result is treated as invalid and reported without starting
        // anything.
        if(myUrl == null || myUrl.length() < 2) {
            InfoDialog.show("Nawigacja się nie udała, błędny url.");
            return;
        }

        try {
            // normalise "tel://" to "tel:"
            if (myUrl.startsWith("tel:")) {
                myUrl = myUrl.replace("tel://", "tel:");
            }

            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
            // NEW_TASK lets a non-activity context start the viewer; any failure, such as no app
            // handling the URI, shows the same error dialog.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Tools.getContext().startActivity(myIntent);
        } catch (Exception e) {
            InfoDialog.show("Nawigacja się nie udała, błędny url.");
        }
    }

    public String getUrl() {
        return url;
    }
}
