/*
 * Binds view_credit_limit_exceeded: a ConstraintLayout root holding a text view and an icon, with
 * the root itself also exposed as creditInfoWrapper. Inflation leads to bind, which finds the two
 * children by id and builds the binding, or throws a NullPointerException naming the first missing
 * id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewCreditLimitExceededBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets both from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout creditInfoWrapper;

  @NonNull
  public final TextView creditLimitExceeded;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Only bind creates instances, once both child lookups have returned views.
   */
  private ViewCreditLimitExceededBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout creditInfoWrapper, @NonNull TextView creditLimitExceeded,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.creditInfoWrapper = creditInfoWrapper;
    this.creditLimitExceeded = creditLimitExceeded;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditLimitExceededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's layout params; with attachToParent true it must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ViewCreditLimitExceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_credit_limit_exceeded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings here, the cast to ConstraintLayout happens first, so a wrong root
   * type throws ClassCastException before any id is searched.
   */
  @NonNull
  public static ViewCreditLimitExceededBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // No lookup is done for this field, so it has no missing-id case; it can only fail through
      // the cast.
      ConstraintLayout creditInfoWrapper = (ConstraintLayout) rootView;

      id = R.id.credit_limit_exceeded;
      TextView creditLimitExceeded = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitExceeded == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // creditInfoWrapper and getRoot() end up as the same object.
      return new ViewCreditLimitExceededBinding((ConstraintLayout) rootView, creditInfoWrapper,
          creditLimitExceeded, warningIcon);
    }
    // Only the two child ids can reach here, since the wrapper never breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
