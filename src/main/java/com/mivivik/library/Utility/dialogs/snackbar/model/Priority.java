package com.mivivik.library.Utility.dialogs.snackbar.model;

/**
 * Declaration order sets the ordering that SnackbarModel.compareTo uses.
 */
public enum Priority {
    ORDINARY,       //niezbyt wazne
    MEDIUM,         //wazne
    MOST_IMPORTANT  //koniecznie trzeba zobaczyc
}
