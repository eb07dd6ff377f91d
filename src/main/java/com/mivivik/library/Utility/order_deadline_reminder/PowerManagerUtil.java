/*
 * Looks for a known vendor startup or battery management screen and, at most once a week, asks the
 * user whether to open it. findPowerManagerIntent checks each component with the package manager,
 * and both the check and the launch use it. The prompt state, the last request time and the
 * don't-ask flag, is kept in SharedUtils.
 */
package com.mivivik.library.Utility.order_deadline_reminder;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.R;
import com.mivivik.library.Utility.SharedUtils;

/**
 * Vendor power managers that stop background apps (and so the order deadline reminders).
 */
public class PowerManagerUtil {

    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private static final long REQUEST_INTERVAL = 7L * 24 * 60 * 60 * 1000;

    /**
     * Tried in this order, and a vendor may have several entries. The first entry that resolves on
     * the device wins.
     */
    private static final ComponentName[] POWER_MANAGER_ACTIVITIES = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
            new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"),
            new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
    };

    private Intent findPowerManagerIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ComponentName componentName : POWER_MANAGER_ACTIVITIES) {
            Intent intent = new Intent().setComponent(componentName);
            // A component not present on the device resolves to null, and the next entry is tried.
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                return intent;
            }
        }
        return null;
    }

    public boolean doesDeviceUsePowerManagerAppKiller(Context context) {
        return findPowerManagerIntent(context) != null;
    }

    public void goToPowerManagerSettings(Context context) {
        Intent intent = findPowerManagerIntent(context);
        if (intent != null) {
            // NEW_TASK lets a context that is not an Activity start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Asks at most once per interval, and never after the user declined.
     */
    public void requestPowerManagerProtectionIfShould(Activity activity) {
        // Declining is permanent, and a device with no known screen is never asked.
        if (SharedUtils.getPowerManagerProtectionDontAskAgain() || !doesDeviceUsePowerManagerAppKiller(activity)) {
            return;
        }
        long lastRequest = SharedUtils.getPowerManagerProtectionLastRequestTs();
        // -1 means no request has been made yet. Otherwise a request made less than seven days
        // ago, e.g. three days ago, returns early.
        if (lastRequest != -1 && System.currentTimeMillis() - lastRequest < REQUEST_INTERVAL) {
            return;
        }
        // The time is stored before the dialog shows. A dialog closed without either button still
        // waits a full interval.
        SharedUtils.setPowerManagerProtectionLastRequestTs(System.currentTimeMillis());
        InfoDialog.create()
                .setMessage(R.string.power_manager_setting)
                .setPositive(R.string.ok, new IAction() {
                    @Override
                    protected void performAction(View view, ActionWrapper actionWrapper) {
                        // Resolves the screen again; nothing starts if none resolves now.
                        goToPowerManagerSettings(activity);
                    }
                })
                .setNegative(R.string.no, new IAction() {
                    @Override
                    protected void performAction(View view, ActionWrapper actionWrapper) {
                        // Only "no" sets the flag; "ok" leaves later prompts to the weekly
                        // interval.
                        SharedUtils.setPowerManagerProtectionDontAskAgain(true);
                    }
                })
                .show();
    }
}
