/*
 * Gives typed access to the seven identified views of template_collapsible_8 under its FrameLayout
 * root: text views for description, author, date and title, an image, a plain View and a
 * StarsView. The inflate methods inflate the layout and pass the result to bind. bind resolves
 * every child by id in a fixed order and builds the binding only when all seven are found. All
 * references are fixed in the private constructor and never change afterwards.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public final class TemplateCollapsible8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final TextView lDateOne;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lShadowBar;

  /**
   * The lookup in bind assigns to a StarsView, so a view at l_stars of another class throws
   * ClassCastException there.
   */
  @NonNull
  public final StarsView lStars;

  @NonNull
  public final TextView title;

  private TemplateCollapsible8Binding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView lAuthor,
      @NonNull TextView lDateOne, @NonNull View lShadowBar, @NonNull StarsView lStars,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.lAuthor = lAuthor;
    this.lDateOne = lDateOne;
    this.lShadowBar = lShadowBar;
    this.lStars = lStars;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCollapsible8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCollapsible8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_collapsible_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCollapsible8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, when a lookup returns null and the break leaves the
    // block, it still holds the id that failed. For example, if description and image are found
    // but l_author is absent, id equals R.id.l_author, the remaining lookups are skipped, and the
    // exception names that id.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_author;
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.l_date_one;
      TextView lDateOne = ViewBindings.findChildViewById(rootView, id);
      if (lDateOne == null) {
        break missingId;
      }

      id = R.id.l_shadow_bar;
      View lShadowBar = ViewBindings.findChildViewById(rootView, id);
      if (lShadowBar == null) {
        break missingId;
      }

      id = R.id.l_stars;
      StarsView lStars = ViewBindings.findChildViewById(rootView, id);
      if (lStars == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new TemplateCollapsible8Binding((FrameLayout) rootView, description, image, lAuthor,
          lDateOne, lShadowBar, lStars, title);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
