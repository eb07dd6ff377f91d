/*
 * Binds the template_office_complaints layout, whose root is a ConstraintLayout, to fifteen typed
 * child views. These include count and header texts, a button, icons, arrow and dot views, nested
 * containers and a view pager. inflate builds the tree from the layout resource and passes its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind resolves the
 * children in a fixed order and stops at the first absent id, so one NullPointerException names
 * that id and no partly filled binding is returned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.SlideShow.DotsView;
import com.mivivik.library.Pages.bargainZonePage.BargainViewPager;
import com.mivivik.library.R;

public final class TemplateOfficeComplaintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout arrowContainer;

  @NonNull
  public final ConstraintLayout cardViewInnerContainer;

  @NonNull
  public final TextView complaintCount;

  @NonNull
  public final TextView complaintCountDescription;

  @NonNull
  public final Button complaintNewButton;

  @NonNull
  public final ConstraintLayout complaintsInformation;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView fileIconNoComplaint;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView lArrow;

  @NonNull
  public final DotsView lDots;

  @NonNull
  public final TextView noComplaintText;

  @NonNull
  public final ConstraintLayout noComplaintsContainer;

  /**
   * Typed as plain View, so any widget that carries the separator id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final BargainViewPager viewPager;

  private TemplateOfficeComplaintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout arrowContainer, @NonNull ConstraintLayout cardViewInnerContainer,
      @NonNull TextView complaintCount, @NonNull TextView complaintCountDescription,
      @NonNull Button complaintNewButton, @NonNull ConstraintLayout complaintsInformation,
      @NonNull ImageView fileIcon, @NonNull ImageView fileIconNoComplaint,
      @NonNull TextView headerText, @NonNull ImageView lArrow, @NonNull DotsView lDots,
      @NonNull TextView noComplaintText, @NonNull ConstraintLayout noComplaintsContainer,
      @NonNull View separator, @NonNull BargainViewPager viewPager) {
    this.rootView = rootView;
    this.arrowContainer = arrowContainer;
    this.cardViewInnerContainer = cardViewInnerContainer;
    this.complaintCount = complaintCount;
    this.complaintCountDescription = complaintCountDescription;
    this.complaintNewButton = complaintNewButton;
    this.complaintsInformation = complaintsInformation;
    this.fileIcon = fileIcon;
    this.fileIconNoComplaint = fileIconNoComplaint;
    this.headerText = headerText;
    this.lArrow = lArrow;
    this.lDots = lDots;
    this.noComplaintText = noComplaintText;
    this.noComplaintsContainer = noComplaintsContainer;
    this.separator = separator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOfficeComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to turn them into layout
    // parameters. The view is also left unattached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfficeComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters at this step. Attaching
    // happens just below and dereferences parent, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.template_office_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is scoped to rootView. So ids such as view_pager or separator, which other
   * bindings also use, resolve only to views inside this tree and not to views elsewhere on
   * screen.
   */
  @NonNull
  public static TemplateOfficeComplaintsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_container;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another class throws ClassCastException instead of
      // reaching the null check.
      FrameLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.card_view_inner_container;
      ConstraintLayout cardViewInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInnerContainer == null) {
        break missingId;
      }

      id = R.id.complaint_count;
      TextView complaintCount = ViewBindings.findChildViewById(rootView, id);
      if (complaintCount == null) {
        break missingId;
      }

      id = R.id.complaint_count_description;
      TextView complaintCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (complaintCountDescription == null) {
        break missingId;
      }

      id = R.id.complaint_new_button;
      Button complaintNewButton = ViewBindings.findChildViewById(rootView, id);
      if (complaintNewButton == null) {
        break missingId;
      }

      id = R.id.complaints_information;
      ConstraintLayout complaintsInformation = ViewBindings.findChildViewById(rootView, id);
      if (complaintsInformation == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_icon_no_complaint;
      ImageView fileIconNoComplaint = ViewBindings.findChildViewById(rootView, id);
      if (fileIconNoComplaint == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.l_arrow;
      ImageView lArrow = ViewBindings.findChildViewById(rootView, id);
      if (lArrow == null) {
        break missingId;
      }

      id = R.id.l_dots;
      DotsView lDots = ViewBindings.findChildViewById(rootView, id);
      if (lDots == null) {
        break missingId;
      }

      id = R.id.no_complaint_text;
      TextView noComplaintText = ViewBindings.findChildViewById(rootView, id);
      if (noComplaintText == null) {
        break missingId;
      }

      id = R.id.no_complaints_container;
      ConstraintLayout noComplaintsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noComplaintsContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BargainViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout therefore
      // fails here with ClassCastException, even after all fifteen lookups have succeeded.
      return new TemplateOfficeComplaintsBinding((ConstraintLayout) rootView, arrowContainer,
          cardViewInnerContainer, complaintCount, complaintCountDescription, complaintNewButton,
          complaintsInformation, fileIcon, fileIconNoComplaint, headerText, lArrow, lDots,
          noComplaintText, noComplaintsContainer, separator, viewPager);
    }
    // Only the first failed check is reported. For example, if both l_arrow and l_dots are absent,
    // the message names l_arrow, because its check runs first and leaves the block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
