package com.mivivik.library.Core.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog helpers.
 */
public class DialogUtils {

    /**
     * Dismisses every dialog fragment held by the manager, including those shown from the child
     * managers of its fragments. State loss is allowed, as the host may already be saved.
     */
    public static void dismissAllDialogs(FragmentManager manager) {
        if (manager == null) return;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            } else if (fragment != null && fragment.isAdded()) {
                dismissAllDialogs(fragment.getChildFragmentManager());
            }
        }
    }
}
