/*
 * Binds template_office_for_you, whose root is a RelativeLayout, to typed references for six child
 * views, among them a DotsView and a SlideShowViewPager. inflate turns the layout into views and
 * passes the root to bind. bind resolves the children in a fixed order and throws a
 * NullPointerException that names the first id it cannot find. A binding is never returned with a
 * missing child.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.SlideShow.DotsView;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;

public final class TemplateOfficeForYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout arrowContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView lArrow;

  @NonNull
  public final DotsView lDots;

  @NonNull
  public final SlideShowViewPager productViewPager;

  /**
   * Declared as plain View, so any widget type with the separator id satisfies this field.
   */
  @NonNull
  public final View separator;

  private TemplateOfficeForYouBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout arrowContainer, @NonNull TextView headerText, @NonNull ImageView lArrow,
      @NonNull DotsView lDots, @NonNull SlideShowViewPager productViewPager,
      @NonNull View separator) {
    this.rootView = rootView;
    this.arrowContainer = arrowContainer;
    this.headerText = headerText;
    this.lArrow = lArrow;
    this.lDots = lDots;
    this.productViewPager = productViewPager;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOfficeForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfficeForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching happens below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_office_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only inside rootView. So the shared ids arrow_container, header_text, l_arrow,
   * l_dots and separator pick this tree's views even when other inflated templates with the same
   * ids are on screen.
   */
  @NonNull
  public static TemplateOfficeForYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_container;
      FrameLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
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

      id = R.id.product_view_pager;
      // The assignment casts the found view to SlideShowViewPager. A view with this id of another
      // class throws ClassCastException rather than failing the null check.
      SlideShowViewPager productViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productViewPager == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout fails here after all
      // six lookups succeeded.
      return new TemplateOfficeForYouBinding((RelativeLayout) rootView, arrowContainer, headerText,
          lArrow, lDots, productViewPager, separator);
    }
    // If header_text and separator are both absent, only header_text is reported, because its
    // check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
