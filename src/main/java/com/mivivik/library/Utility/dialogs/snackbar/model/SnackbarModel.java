/*
 * Holds the data for one snackbar: title, color resource, display time, priority, action, id and a
 * uniqueness flag. Most setters return the model itself so that calls can be chained. Models order
 * themselves by priority alone.
 */
package com.mivivik.library.Utility.dialogs.snackbar.model;

import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.R;

public class SnackbarModel implements Comparable<SnackbarModel> {

    private String title;
    /**
     * Stores a color resource id, not a resolved color value.
     */
    private int backgroundColor = R.color.ek_base_color;
    private int showTimeInSecs = -1;     //czas widocznosci snackbara
    private Priority priority = Priority.MEDIUM;
    private IAction action;
    private int id;
    private boolean unique;

    public String getTitle() {
        return title;
    }

    public SnackbarModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Unlike most setters here, this one and setPriority return nothing, so they end a call chain.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getShowTimeInSecs() {
        return showTimeInSecs;
    }

    public SnackbarModel setShowTimeInSecs(int showTimeInSecs) {
        this.showTimeInSecs = showTimeInSecs;
        return this;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(SnackbarModel another) {
        // Enum order puts ORDINARY before MEDIUM before MOST_IMPORTANT, so an ascending sort lists
        // the least important first. Equal priorities compare as 0 whatever the other fields hold.
        if(getPriority() != another.getPriority())
            return getPriority().compareTo(another.getPriority());
        return 0;
    }

    public IAction getAction() {
        return action == null ? null : action;
    }

    public SnackbarModel setAction(IAction action) {
        this.action = action;
        return this;
    }

    public int getId() {
        return id;
    }

    public SnackbarModel setId(int id) {
        this.id = id;
        return this;
    }

    public boolean isUnique() {
        return unique;
    }

    public SnackbarModel setUnique(boolean unique) {
        this.unique = unique;
        return this;
    }
}
