/*
 * Validates form fields held in a BindViewHolder and marks the ones that fail. Each check looks up
 * its view in h.children by id. A check that fails cancels the CancellationToken with a message,
 * flags the view and returns true; a passing field returns false and is left untouched. Text
 * fields are tinted with errorTint and switch to correctedTint on their first edit. Checkboxes get
 * an error drawable plus a listener that redraws them as they are toggled.
 */
package com.mivivik.library.Modules.Form;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreConditions {
    /**
     * Color resource ids, resolved through color() each time a tint is applied.
     */
    int errorTint = R.color.red;
    int correctedTint = R.color.blue;

    private PreConditions() {}
    public static PreConditions create() {
        return new PreConditions();
    }

    /**
     * Returns true when the EditText holds no characters; whitespace alone counts as filled. The
     * field is made focusable in touch mode first, so that requestFocus can take effect while the
     * device is in touch mode.
     */
    public boolean checkIfNotEmpty(final BindViewHolder h, int id, CancellationToken token) {
        final EditText child = (EditText) h.children.get(id);
        if (child.getText().toString().equals("")) {
            token.cancel().addMsg("Canceled by empty field that should be filled");
            child.setFocusableInTouchMode(true);
            child.requestFocus();
            setColorChangeOnTextEdit(child);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the score is below 0.5, so 0.0 fails and 0.5 passes. Any exception here,
     * such as the id mapping to another view type, lets the check pass.
     */
    public boolean checkIfNotZero(final BindViewHolder h, int id, CancellationToken token) {
        try {
            StarsView starsView = (StarsView) h.children.get(id);

            if (starsView.getScore() < 0.5f) {
                token.cancel().addMsg("Canceled by empty field that should be filled");
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true for an unchecked box. The listener replaces any earlier one and stays attached,
     * so later toggles keep showing the on or off drawable.
     */
    public boolean checkIfChecked(final BindViewHolder h, int id, CancellationToken token) {
        final CheckBox child = (CheckBox) h.children.get(id);
        if (!child.isChecked()) {
            token.cancel().addMsg("Canceled by checkbox that should be checked");
            child.setButtonDrawable(R.drawable.checkbox_invalid);
            child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (child.isChecked()) {
                        child.setButtonDrawable(R.drawable.checkbox_on9);
                    } else {
                        child.setButtonDrawable(R.drawable.checkbox_off9);
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Same rule as checkIfChecked, but it uses the error, checked and plain checkbox drawables.
     */
    public boolean checkIfCheckedReg(final BindViewHolder h, int id, CancellationToken token) {
        final CheckBox child = (CheckBox) h.children.get(id);
        if (!child.isChecked()) {
            token.cancel().addMsg("Canceled by checkbox that should be checked");
            child.setButtonDrawable(R.drawable.checkbox_error);
            child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (child.isChecked()) {
                        child.setButtonDrawable(R.drawable.checkbox_checked);
                    } else {
                        child.setButtonDrawable(R.drawable.checkbox);
                    }
                }
            });
            return true;
        }
        return false;
    }

    public boolean checkIfEmailIsCorrect(final BindViewHolder h, int id, CancellationToken token) {
        final EditText child = (EditText) h.children.get(id);
        String email = child.getText().toString();

        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        if (!matcher.matches()) {
            token.cancel().addMsg("Canceled by empty field that should be filled by email");
            child.setFocusableInTouchMode(true);
            child.requestFocus();
            setColorChangeOnTextEdit(child);
            return true;
        }
        return false;
    }

    // Tints the field as invalid and switches to the corrected tint on the first edit
    private void setColorChangeOnTextEdit(final EditText editText) {
        editText.getBackground().setColorFilter(color(errorTint), PorterDuff.Mode.SRC_ATOP);
        TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tag may be unset or hold another type, so only a Boolean true counts as
                // already changed. This keeps the recolor to once per failed check.
                boolean isAlreadyChanged = (editText.getTag(R.id.key_tag_is_already_changed) instanceof Boolean) && (Boolean) editText.getTag(R.id.key_tag_is_already_changed);
                if (!isAlreadyChanged) {
                    editText.getBackground().setColorFilter(color(correctedTint), PorterDuff.Mode.SRC_ATOP);
                    editText.setTag(R.id.key_tag_is_already_changed, true);
                }
            }
        };
        // Every failed check creates a new watcher. The one stored by the previous call is removed
        // first so watchers don't pile up on the field. A cleared WeakReference skips the removal.
        Object prevWatcherObject = editText.getTag(R.id.key_tag_text_changed_listener);
        if(prevWatcherObject != null && prevWatcherObject instanceof WeakReference){
            WeakReference prevWatcherWR = ((WeakReference) prevWatcherObject);
            if(prevWatcherWR.get() != null) {
                editText.removeTextChangedListener((TextWatcher)prevWatcherWR.get());
            }
        }

        editText.addTextChangedListener(textWatcher);
        editText.setTag(R.id.key_tag_text_changed_listener, new WeakReference<>(textWatcher));
        // The flag is reset after the watcher is added, so the first edit after this failure
        // applies correctedTint again.
        editText.setTag(R.id.key_tag_is_already_changed, false);
    }

    /**
     * Resolves a color resource through the context returned by Tools.getContext().
     */
    private static int color(int res){
        return Tools.getContext().getResources().getColor(res);
    }

    /**
     * No-op TextWatcher, so callers override only the callback they need, as
     * setColorChangeOnTextEdit does with onTextChanged.
     */
    public static class TextWatcherAdapter implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(Editable s) {}
    }
    
}
