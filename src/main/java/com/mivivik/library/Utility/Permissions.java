/*
 * Runtime permission helpers that work on the activity from Tools.getActivity(). requestIfShould
 * drops permissions already granted, then drops those the user has blocked, and requests the rest.
 * A SharedPreferences flag per permission, keyed by a fixed prefix plus the permission name,
 * records whether it was requested before. filterBlockedByUser clears that flag on the first
 * request, and getBlockedByUser reads it to tell a blocked permission from one never asked. Two
 * dialog helpers explain that a feature is unavailable, and one of them navigates back.
 */
package com.mivivik.library.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.R;

import java.util.ArrayList;

public class Permissions {
    public static final String[] INITIAL_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    /**
     * Request codes passed to requestPermissions, so the activity's result callback can tell which
     * request an answer belongs to.
     */
    public static final int REQUEST_CODE_CAMERA = 3;
    public static final int REQUEST_CODE_STORAGE = 4;
    public static final int REQUEST_CODE_INITIAL_PERMISSIONS = 5;
    public static final int REQUEST_CODE_INITIAL_PERMISSIONS_ASK_PUSH = 6;

    public static void requestIfShould(String[] permissions, int requestCode) {
        Activity context = Tools.getActivity();
        if (context != null) {
            // Two passes: first drop granted permissions, then drop blocked ones. For example,
            // with camera granted and storage blocked, both arrays end up empty and nothing is
            // requested.
            String[] missingPermissions = getMissingPermissions(context, permissions);
            String[] resultPermissions = filterBlockedByUser(context, missingPermissions);
            if (resultPermissions.length > 0) {
                ActivityCompat.requestPermissions(context, resultPermissions, requestCode);
            }
        }
    }

    private static String[] getMissingPermissions(Activity context, String[] permissions) {
        if (context == null) return new String[0];
        ArrayList<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            boolean shouldAskForPermission = ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
            if (shouldAskForPermission) {
                missingPermissions.add(permission);
            }
        }

        String[] permissionsToReturn = new String[missingPermissions.size()];
        missingPermissions.toArray(permissionsToReturn);
        return permissionsToReturn;
    }

    public static boolean hasPermissions(String[] permissions) {
        // When Util.isApi(M) is false, the check succeeds without querying, since runtime grants
        // apply from API 23.
        if (!Util.isApi(Build.VERSION_CODES.M)) return true;
        Activity context = Tools.getActivity();
        // With no current activity the answer is false, so an unknown state counts as not granted.
        if (context == null) {
            return false;
        }

        try {
            for (String permission : permissions) {
                boolean hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
                // Stops at the first permission not granted; an empty array yields true.
                if (!hasPermission) return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * In case of user denying permission without "DONT ASK ANYMORE"
     */
    public static String[] filterBlockedByUser(Activity context, String[] permissionsWhichMightBeDenied) {
        ArrayList<String> permissions = new ArrayList<>();
        SharedPreferences preferences = SharedUtils.getPreferences();
        // Below M nothing passes this filter, so requestIfShould makes no request there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissionsWhichMightBeDenied) {
                // A rationale flag means the user denied without blocking, so asking again is
                // allowed.
                if (context.shouldShowRequestPermissionRationale(permission)) {
                    permissions.add(permission);
                } else if (preferences.getBoolean("KEY_FIRST_PERMISSION_REQUEST_PREFIX_" + permission, true)) {
                    permissions.add(permission);
                    preferences.edit().putBoolean("KEY_FIRST_PERMISSION_REQUEST_PREFIX_" + permission, false).apply();
                }
            }
        }

        String[] permissionsToReturn = new String[permissions.size()];
        permissions.toArray(permissionsToReturn);
        return permissionsToReturn;
    }

    public static String[] getBlockedByUser(String[] permissions, Activity activity) {
        // Null permissions give an empty array. A null activity returns the input unchanged, so
        // every given permission counts as blocked, and hasUserBlockedAny reports true for any
        // non-empty input.
        if (permissions == null || activity == null) {
            if (permissions == null) return new String[0];
            return permissions;
        }
        ArrayList<String> permissionsBlocked = new ArrayList<>();
        SharedPreferences preferences = SharedUtils.getPreferences();

        for (String permission : getMissingPermissions(activity, permissions)) {
            boolean denies = activity.shouldShowRequestPermissionRationale(permission);
            boolean notRequestedYet = preferences.getBoolean("KEY_FIRST_PERMISSION_REQUEST_PREFIX_" + permission, true);

            // Blocked means no rationale and a first-request flag already cleared. A permission
            // never requested keeps its flag at true and is not counted, even without a rationale.
            if (!denies && !notRequestedYet) {
                permissionsBlocked.add(permission);
            }
        }

        String[] permissionsToReturn = new String[permissionsBlocked.size()];
        permissionsBlocked.toArray(permissionsToReturn);
        return permissionsToReturn;
    }

    public static boolean hasUserBlockedAny(String[] permissions, Activity activity) {
        return getBlockedByUser(permissions, activity).length > 0;
    }

    public static void dialogNotAvailableNavigateBack() {
        InfoDialog.create()
                .setTitle(R.string.info)
                .setMessage(R.string.per_not_available)
                .setPositive(R.string.ok, new IAction() {
                    @Override
                    protected void performAction(View caller, ActionWrapper data) {
                        NavigationRequest.goBack().go();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    public static void dialogNotAvailable() {
        InfoDialog.create().setTitle(R.string.info)
                .setMessage(R.string.per_not_available)
                .setPositive(R.string.ok, null)
                .setCanceledOnTouchOutside(false)
                .show();
    }
}
