/*
 * Editor-action listener that turns a keyboard Done, Search or Next action, or a hardware Enter
 * press, into a call to the subclass's onKeyboardEnter.
 */
package com.mivivik.library.Custom.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class TextOnKeyboardEnter implements TextView.OnEditorActionListener {

  public abstract void onKeyboardEnter();

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    if(i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_NEXT){
      onKeyboardEnter();
      return true;
    }
    else if (keyEvent != null && (keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
      onKeyboardEnter();
      return true;
    }
    return false;
  }
}
