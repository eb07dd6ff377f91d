/*
 * Binds the dialog_credit_limit layout: seven child views found by id, plus the ConstraintLayout
 * root. Both inflate overloads inflate the layout without attaching it during inflation and then
 * call bind, which is also the entry point for a root inflated elsewhere. bind checks the children
 * in field order and throws on the first one it cannot find, so a returned binding never holds a
 * null view and always matches one layout tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogCreditLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView centralIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView title;

  private DialogCreditLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowUp,
      @NonNull Button buttonOk, @NonNull ImageView centralIcon,
      @NonNull ConstraintLayout content, @NonNull TextView desc, @NonNull TextView desc2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowUp = arrowUp;
    this.buttonOk = buttonOk;
    this.centralIcon = centralIcon;
    this.content = content;
    this.desc = desc;
    this.desc2 = desc2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_credit_limit, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation and only when asked, and this needs a non-null
      // parent. bind then searches the same root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditLimitBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.central_icon;
      ImageView centralIcon = ViewBindings.findChildViewById(rootView, id);
      if (centralIcon == null) {
        break missingId;
      }

      // The search covers only the descendants of rootView, so content is a nested
      // ConstraintLayout below the root, never the root itself.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      // R.id.title is one shared id constant that other layouts also use for their title views.
      // Because the lookup searches only under this root, it finds this layout's own view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCreditLimitBinding((ConstraintLayout) rootView, arrowUp, buttonOk,
          centralIcon, content, desc, desc2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
