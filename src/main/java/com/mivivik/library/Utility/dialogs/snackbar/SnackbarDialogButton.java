/*
 * Snackbar row with a title and one action button, inflated from snackbar_with_button. Pressing
 * the button set by setButton dismisses the snackbar by posting removeSnackbar with the stored
 * model on the event bus; when an action is given, it is wrapped so that this dismissal is its
 * pre-listener. The adapter fills the view through the chained setters.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.R;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel;
import com.inverce.mod.events.Event;

public class SnackbarDialogButton extends SnackbarDialog {
    /**
     * Read only when the button is clicked, so it may be set after setButton, as the adapter does.
     */
    private SnackbarModel snackbarModel;
    private TextView actionBtn;

    public SnackbarDialogButton(Context context) {
        super(context);
    }

    public static SnackbarDialogButton newInstance(Context context) {
        return new SnackbarDialogButton(context);
    }

    @Override
    public SnackbarDialogButton setTitle(String title) {
        return (SnackbarDialogButton) super.setTitle(title);
    }

    public SnackbarDialogButton setSnackBarModel(SnackbarModel model) {
        this.snackbarModel = model;
        return this;
    }

    public SnackbarDialogButton setButton(String txt, IAction action) {
        actionBtn.setText(txt);
        if (action == null) {
            actionBtn.setOnClickListener(v -> performDefaultAction());
        } else {
            actionBtn.setOnClickListener(ActionBank.wrapOrEmpty(action, null, null, null)
                    .setPreListener((action1, wrapper, token) -> performDefaultAction()));
        }
        return this;
    }

    /**
     * Posts to SnackbarListener rather than touching the list, so whichever listener is
     * registered, such as SnackBarManager, removes the model from the adapter.
     */
    private void performDefaultAction() {
        Event.Bus.post(SnackbarListener.class).removeSnackbar(snackbarModel);
    }

    public SnackbarDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnackbarDialogButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SnackbarDialogButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Inflated without a parent and then added, so the layout sits as a child of this
        // RelativeLayout.
        ViewGroup container = (ViewGroup) inflate(context, R.layout.snackbar_with_button, null);
        titleTxt = (TextView) container.findViewById(R.id.title);
        actionBtn = (TextView) container.findViewById(R.id.action_button);
        addView(container);

        // Attributes are present only when the view comes from XML; empty values keep the layout's
        // text.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SnackbarDialogButton, 0, 0);
            String titleText = typedArray.getString(R.styleable.SnackbarDialogButton_title_with_btn);
            String buttonText = typedArray.getString(R.styleable.SnackbarDialogButton_button_text);

            setText(titleTxt, titleText);
            setText(actionBtn, buttonText);
            typedArray.recycle();
        }
    }

    /**
     * Replaces any listener from setButton, including its dismissal step.
     */
    public void setAction(View.OnClickListener action) {
        if (actionBtn != null) {
            actionBtn.setOnClickListener(action);
        }
    }
}
