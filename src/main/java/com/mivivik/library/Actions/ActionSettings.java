/*
 * Runs one of a few app-settings operations chosen by an integer code from the action's JSON or
 * from a constructor argument. performAction either clears the cache and asks event-bus listeners
 * to refresh the schema, or opens the system details screen for this app.
 */
package com.mivivik.library.Actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Events.InteractionListener;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

import org.json.JSONObject;

public class ActionSettings extends IAction {

    /**
     * Codes matched by performAction; any other value, including the -1 default or the 0 that
     * optInt returns for a missing key, does nothing.
     */
    public static final int SENotification = 3;
    public static final int SELocalization = 4;
    public static final int SEClearCache = 5;

    int type = -1;

    public ActionSettings(JSONObject jsonObject) {
        super(jsonObject);
        type = jsonObject.optInt("setting");
    }

    public ActionSettings(int type) {
        // Builds the JSON the parent constructor expects from the code, so 5 becomes {"setting":
        // 5}, and also stores the code directly.
        super(Json.optJson("{\"setting\": "+type+"}"));
        this.type = type;
    }

    @Override
    public void performAction(View view, ActionWrapper wrapper) {
        switch (type) {
            case ActionSettings.SEClearCache:
                Tools.Cache.clearCache();
                Event.Bus.post(InteractionListener.class).refreshSchema();
                break;
            // Both codes lead to the same app details screen.
            case SENotification:
            case SELocalization:
                showAppSettings();
                break;
        }
    }

    private void showAppSettings() {
        try {

            Intent intent = new Intent();
            // The intent targets this app through a package: URI; NEW_TASK lets a non-activity
            // context start it, and the other two flags keep the screen out of history and
            // recents.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + Tools.getContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            Tools.getContext().startActivity(intent);
        } catch (Exception e) {
            InfoDialog.show("Informacja", "Nie udało się uruchomić ustawień aplikacji.");
        }
    }

    /**
     * Opens the general application settings list; any failure is silently ignored.
     */
    private void showSettingsForApps() {
        try {
            String action = Settings.ACTION_APPLICATION_SETTINGS;
            Intent intent = new Intent(action);

            Context context = Tools.getContext();
            context.startActivity(intent);
        } catch (Exception e) {
            return;
        }
    }
}
