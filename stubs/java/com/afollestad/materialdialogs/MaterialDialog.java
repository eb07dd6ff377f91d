// Stand-in for material-dialogs' MaterialDialog (its served build needs the old support library): a Builder making a plain AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * This extends AlertDialog, whereas the library's MaterialDialog is a plain Dialog subclass with
 * its own layout.
 */
public class MaterialDialog extends AlertDialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, int which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    protected MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private SingleButtonCallback onPositive;
        private CharSequence inputHint, inputPrefill;
        private boolean allowEmptyInput;
        private InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            this.allowEmptyInput = allowEmptyInput;
            inputCallback = callback;
            return this;
        }

        /**
         * The input callback gets the text when the positive button is pressed, before onPositive.
         */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            if (title != null) dialog.setTitle(title);
            if (content != null) dialog.setMessage(content);
            EditText input = null;
            if (inputCallback != null) {
                input = new EditText(context);
                input.setHint(inputHint);
                input.setText(inputPrefill);
                dialog.setView(input);
            }
            final EditText field = input;
            if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, which) -> {
                if (field != null) inputCallback.onInput(dialog, field.getText());
                if (onPositive != null) onPositive.onClick(dialog, which);
            });
            if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (d, which) -> { });
            dialog.show();
            if (field != null && !allowEmptyInput) {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positive != null) {
                    positive.setEnabled(field.length() > 0);
                    field.addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                        public void onTextChanged(CharSequence s, int start, int before, int count) { }
                        public void afterTextChanged(Editable s) { positive.setEnabled(s.length() > 0); }
                    });
                }
            }
            return dialog;
        }
    }
}
