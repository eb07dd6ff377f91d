/*
 * Builds a typed holder for the views of the dialog_fresh_edit_declatation layout, so callers
 * reach its fifteen child views through fields instead of repeated lookups. Either inflate
 * overload creates the view tree and passes its root to bind. bind looks up every required id in
 * turn and either builds the holder or throws an exception naming the first absent id. bind can
 * also be called directly on a tree inflated elsewhere. Every field is final and set once, so a
 * holder stays tied to the one tree it was bound to.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogFreshEditDeclatationBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed as ConstraintLayout because bind casts the passed root to
   * that type, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bruttoWorth;

  @NonNull
  public final LinearLayout clearFocusDialog;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView deluxeEditRecycler;

  @NonNull
  public final TextView editDeclaration;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group freshBottomViews;

  @NonNull
  public final ConstraintLayout freshDeclarationInfo;

  @NonNull
  public final ImageView freshDeclarationInfoIcon;

  @NonNull
  public final TextView freshDeclarationInfoText;

  @NonNull
  public final EditText freshEditBruttoWorthValue;

  @NonNull
  public final EditText freshEditNettoWorthValue;

  @NonNull
  public final ImageView freshRoundClose;

  @NonNull
  public final TextView nettoWorth;

  @NonNull
  public final View view7;

  private DialogFreshEditDeclatationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bruttoWorth, @NonNull LinearLayout clearFocusDialog,
      @NonNull Button closeButton, @NonNull ImageView closeIcon,
      @NonNull RecyclerView deluxeEditRecycler, @NonNull TextView editDeclaration,
      @NonNull Group freshBottomViews, @NonNull ConstraintLayout freshDeclarationInfo,
      @NonNull ImageView freshDeclarationInfoIcon, @NonNull TextView freshDeclarationInfoText,
      @NonNull EditText freshEditBruttoWorthValue, @NonNull EditText freshEditNettoWorthValue,
      @NonNull ImageView freshRoundClose, @NonNull TextView nettoWorth, @NonNull View view7) {
    this.rootView = rootView;
    this.bruttoWorth = bruttoWorth;
    this.clearFocusDialog = clearFocusDialog;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.deluxeEditRecycler = deluxeEditRecycler;
    this.editDeclaration = editDeclaration;
    this.freshBottomViews = freshBottomViews;
    this.freshDeclarationInfo = freshDeclarationInfo;
    this.freshDeclarationInfoIcon = freshDeclarationInfoIcon;
    this.freshDeclarationInfoText = freshDeclarationInfoText;
    this.freshEditBruttoWorthValue = freshEditBruttoWorthValue;
    this.freshEditNettoWorthValue = freshEditNettoWorthValue;
    this.freshRoundClose = freshRoundClose;
    this.nettoWorth = nettoWorth;
    this.view7 = view7;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller decides where getRoot() is placed.
   */
  @NonNull
  public static DialogFreshEditDeclatationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreshEditDeclatationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent to build layout params for the
    // root. Any attaching happens below through addView, which keeps root pointing at the layout's
    // own root rather than at the parent.
    View root = inflater.inflate(R.layout.dialog_fresh_edit_declatation, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the exception thrown by bind, after any
    // addView has already run.
    return bind(root);
  }

  /**
   * Does no inflating; it accepts any tree whose root is a ConstraintLayout and that holds all
   * fifteen ids.
   */
  @NonNull
  public static DialogFreshEditDeclatationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id it is about to look up before the lookup. When a lookup returns null
    // and breaks out, id still names the view that was absent.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both brutto_worth and
      // close_button were missing, only brutto_worth would be reported.
      id = R.id.brutto_worth;
      TextView bruttoWorth = ViewBindings.findChildViewById(rootView, id);
      if (bruttoWorth == null) {
        break missingId;
      }

      id = R.id.clear_focus_dialog;
      LinearLayout clearFocusDialog = ViewBindings.findChildViewById(rootView, id);
      if (clearFocusDialog == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.deluxe_edit_recycler;
      RecyclerView deluxeEditRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deluxeEditRecycler == null) {
        break missingId;
      }

      id = R.id.edit_declaration;
      TextView editDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (editDeclaration == null) {
        break missingId;
      }

      id = R.id.fresh_bottom_views;
      Group freshBottomViews = ViewBindings.findChildViewById(rootView, id);
      if (freshBottomViews == null) {
        break missingId;
      }

      id = R.id.fresh_declaration_info;
      ConstraintLayout freshDeclarationInfo = ViewBindings.findChildViewById(rootView, id);
      if (freshDeclarationInfo == null) {
        break missingId;
      }

      id = R.id.fresh_declaration_info_icon;
      ImageView freshDeclarationInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (freshDeclarationInfoIcon == null) {
        break missingId;
      }

      id = R.id.fresh_declaration_info_text;
      TextView freshDeclarationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (freshDeclarationInfoText == null) {
        break missingId;
      }

      id = R.id.fresh_edit_brutto_worth_value;
      EditText freshEditBruttoWorthValue = ViewBindings.findChildViewById(rootView, id);
      if (freshEditBruttoWorthValue == null) {
        break missingId;
      }

      id = R.id.fresh_edit_netto_worth_value;
      EditText freshEditNettoWorthValue = ViewBindings.findChildViewById(rootView, id);
      if (freshEditNettoWorthValue == null) {
        break missingId;
      }

      id = R.id.fresh_round_close;
      ImageView freshRoundClose = ViewBindings.findChildViewById(rootView, id);
      if (freshRoundClose == null) {
        break missingId;
      }

      id = R.id.netto_worth;
      TextView nettoWorth = ViewBindings.findChildViewById(rootView, id);
      if (nettoWorth == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException instead of the missing-view error.
      return new DialogFreshEditDeclatationBinding((ConstraintLayout) rootView, bruttoWorth,
          clearFocusDialog, closeButton, closeIcon, deluxeEditRecycler, editDeclaration,
          freshBottomViews, freshDeclarationInfo, freshDeclarationInfoIcon, freshDeclarationInfoText,
          freshEditBruttoWorthValue, freshEditNettoWorthValue, freshRoundClose, nettoWorth, view7);
    }
    // Reachable only through a break. getResourceName turns the int id into its package:id/name
    // form, so a missing close_button yields a name ending in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus that name makes a layout that drops a required view fail at bind time
    // with the view named. Callers never receive a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
