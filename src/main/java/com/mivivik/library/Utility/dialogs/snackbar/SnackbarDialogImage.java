/*
 * Snackbar row with a title, description and image, inflated from snackbar_with_image unless a
 * subclass overrides setRootView. init finds the child views inside that root, applies XML
 * attributes, then calls the applyAdditionalToViews hook, which runs again whenever a model is
 * set. setAction makes the whole row and each child clickable with the same action, each click
 * also posting removeSnackbar for the stored model as a pre step.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.R;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarImageModel;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.inverce.mod.events.Event;

public class SnackbarDialogImage extends SnackbarDialog {

    protected TextView descriptionTxt;
    protected ImageView leftImageImg;
    protected ViewGroup rootView;
    protected SnackbarImageModel snackBarModel;

    public SnackbarDialogImage(Context context) {
        super(context);
    }

    public SnackbarDialogImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnackbarDialogImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SnackbarDialogImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static SnackbarDialogImage newInstance(Context context) {
        return new SnackbarDialogImage(context);
    }

    @Override
    public SnackbarDialogImage setTitle(String title) {
        return (SnackbarDialogImage) super.setTitle(title);
    }

    public SnackbarDialogImage setDescription(String descritpion) {
        SpanUtils.on(descriptionTxt).boldFromHtml(descritpion).done();
        return this;
    }

    public SnackbarDialogImage setImage(int image) {
        leftImageImg.setImageResource(image);
        return this;
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Must come first: the lookups below search rootView, so a layout chosen by an override
        // needs views with the ids title, description and image.
        setRootView(context);
        titleTxt = (TextView) rootView.findViewById(R.id.title);
        descriptionTxt = (TextView) rootView.findViewById(R.id.description);
        leftImageImg = (ImageView) rootView.findViewById(R.id.image);
        addView(rootView);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SnackbarDialogImage, 0, 0);
            String titleText = typedArray.getString(R.styleable.SnackbarDialogImage_title_with_img);
            String description = typedArray.getString(R.styleable.SnackbarDialogImage_description);
            // -1 marks an absent attribute, so the image keeps the layout's drawable.
            int imageRes = typedArray.getResourceId(R.styleable.SnackbarDialogImage_left_image, -1);

            setText(titleTxt, titleText);
            setText(descriptionTxt, description);
            if (imageRes != -1) {
                leftImageImg.setImageResource(imageRes);
            }
            typedArray.recycle();
        }
        applyAdditionalToViews();
    }

    /**
     * Empty hook for subclasses; it runs at the end of init and after each setSnackBarModel, so
     * overrides must handle a null model during construction.
     */
    protected void applyAdditionalToViews() {

    }

    /**
     * Package-private so subclasses in this package can swap the layout; it runs during init,
     * before subclass field initializers.
     */
    void setRootView(Context context) {
        rootView = (ViewGroup) inflate(context, R.layout.snackbar_with_image, null);
    }

    public SnackbarDialogImage setAction(IAction action) {
        // Binds the same action to the root and its three children so a tap anywhere on the row
        // triggers it along with the dismissal.
        if (rootView != null) {
            ActionBindHelper.create()
                    .withRoot(rootView)
                    .bind(action, rootView, ActionWrapEditUtils.withPre(((action1, wrapper, token) -> performDefaultAction())))
                    .bind(action, titleTxt, ActionWrapEditUtils.withPre(((action1, wrapper, token) -> performDefaultAction())))
                    .bind(action, descriptionTxt, ActionWrapEditUtils.withPre(((action1, wrapper, token) -> performDefaultAction())))
                    .bind(action, leftImageImg, ActionWrapEditUtils.withPre(((action1, wrapper, token) -> performDefaultAction())));
        }
        return this;
    }

    /**
     * Reads snackBarModel at click time, so the adapter can call setAction before
     * setSnackBarModel.
     */
    private void performDefaultAction() {
        Event.Bus.post(SnackbarListener.class).removeSnackbar(snackBarModel);
    }

    public void setSnackBarModel(SnackbarImageModel snackBarModel) {
        this.snackBarModel = snackBarModel;
        applyAdditionalToViews();
    }
}
