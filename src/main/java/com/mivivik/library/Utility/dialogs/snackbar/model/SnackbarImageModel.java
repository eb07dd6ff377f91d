package com.mivivik.library.Utility.dialogs.snackbar.model;

import androidx.annotation.DrawableRes;

/**
 * A snackbar with a description and an icon. right puts the icon on the right side, icAnimate
 * spins it, noDesc hides the description.
 */
public class SnackbarImageModel extends SnackbarModel {

    private String description;
    @DrawableRes
    private int image;
    private boolean right;
    private boolean icAnimate;
    private boolean noDesc;

    public String getDescription() {
        return description;
    }

    public SnackbarImageModel setDescription(String description) {
        this.description = description;
        return this;
    }

    public int getImage() {
        return image;
    }

    public SnackbarImageModel setImage(@DrawableRes int image) {
        this.image = image;
        return this;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    /**
     * Both getter forms are read (icAnimate and isIcAnimate).
     */
    public boolean isIcAnimate() {
        return icAnimate;
    }

    public boolean getIcAnimate() {
        return icAnimate;
    }

    public void setIcAnimate(boolean icAnimate) {
        this.icAnimate = icAnimate;
    }

    public boolean isNoDesc() {
        return noDesc;
    }

    public boolean getNoDesc() {
        return noDesc;
    }

    public void setNoDesc(boolean noDesc) {
        this.noDesc = noDesc;
    }
}
