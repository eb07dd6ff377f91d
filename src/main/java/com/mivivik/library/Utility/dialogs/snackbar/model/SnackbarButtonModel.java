/*
 * Snackbar data that adds the text for an action button to the base model.
 */
package com.mivivik.library.Utility.dialogs.snackbar.model;

public class SnackbarButtonModel extends SnackbarModel {

    private String actionText;

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }
}
