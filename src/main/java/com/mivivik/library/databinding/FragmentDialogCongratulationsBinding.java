/*
 * Binds the fragment_dialog_congratulations layout: a close button plus six text views for the
 * header, title, details, price, price label and product label. Callers get the object from an
 * inflate overload or from bind on an existing tree. bind resolves the seven children in a fixed
 * order and builds the instance only when every one is present. Otherwise it throws a
 * NullPointerException that carries the resource name of the first missing id. The object holds
 * only view references and does not fill any text itself.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentDialogCongratulationsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; callers put this view on screen, not any of the child
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentDialogCongratulationsCloseBtn;

  @NonNull
  public final TextView fragmentDialogCongratulationsDetails;

  @NonNull
  public final TextView fragmentDialogCongratulationsHeader;

  @NonNull
  public final TextView fragmentDialogCongratulationsPrice;

  @NonNull
  public final TextView fragmentDialogCongratulationsPriceLabel;

  @NonNull
  public final TextView fragmentDialogCongratulationsProductLabel;

  @NonNull
  public final TextView fragmentDialogCongratulationsTitle;

  /**
   * Only bind calls this, after confirming each view exists, so every public field is non-null for
   * the life of the instance.
   */
  private FragmentDialogCongratulationsBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentDialogCongratulationsCloseBtn,
      @NonNull TextView fragmentDialogCongratulationsDetails,
      @NonNull TextView fragmentDialogCongratulationsHeader,
      @NonNull TextView fragmentDialogCongratulationsPrice,
      @NonNull TextView fragmentDialogCongratulationsPriceLabel,
      @NonNull TextView fragmentDialogCongratulationsProductLabel,
      @NonNull TextView fragmentDialogCongratulationsTitle) {
    this.rootView = rootView;
    this.fragmentDialogCongratulationsCloseBtn = fragmentDialogCongratulationsCloseBtn;
    this.fragmentDialogCongratulationsDetails = fragmentDialogCongratulationsDetails;
    this.fragmentDialogCongratulationsHeader = fragmentDialogCongratulationsHeader;
    this.fragmentDialogCongratulationsPrice = fragmentDialogCongratulationsPrice;
    this.fragmentDialogCongratulationsPriceLabel = fragmentDialogCongratulationsPriceLabel;
    this.fragmentDialogCongratulationsProductLabel = fragmentDialogCongratulationsProductLabel;
    this.fragmentDialogCongratulationsTitle = fragmentDialogCongratulationsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root get layout params suited to that parent. attachToRoot stays false
   * so the inflated root is what bind receives.
   */
  @NonNull
  public static FragmentDialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_congratulations, parent, false);
    // addView is called only here, so the attach step depends on parent being non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCongratulationsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all failures. id is overwritten before each
    // lookup, so after a break it names the failing view. For example, if the close button,
    // details and header exist but the price view does not, id ends at
    // R.id.fragment_dialog_congratulations_price, and the label checks after it are never run.
    missingId: {
      id = R.id.fragment_dialog_congratulations_close_btn;
      Button fragmentDialogCongratulationsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCongratulationsCloseBtn == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_congratulations_details;
      TextView fragmentDialogCongratulationsDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCongratulationsDetails == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_congratulations_header;
      TextView fragmentDialogCongratulationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCongratulationsHeader == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_congratulations_price;
      TextView fragmentDialogCongratulationsPrice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCongratulationsPrice == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_congratulations_price_label;
      TextView fragmentDialogCongratulationsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCongratulationsPriceLabel == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_congratulations_product_label;
      TextView fragmentDialogCongratulationsProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCongratulationsProductLabel == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_congratulations_title;
      TextView fragmentDialogCongratulationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCongratulationsTitle == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root cast throws a ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new FragmentDialogCongratulationsBinding((LinearLayout) rootView,
          fragmentDialogCongratulationsCloseBtn, fragmentDialogCongratulationsDetails,
          fragmentDialogCongratulationsHeader, fragmentDialogCongratulationsPrice,
          fragmentDialogCongratulationsPriceLabel, fragmentDialogCongratulationsProductLabel,
          fragmentDialogCongratulationsTitle);
    }
    // Converts the integer id into its full resource name so the exception message can be read
    // without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
